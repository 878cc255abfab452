// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.serial.rtu;

import com.serotonin.modbus4j.msg.ModbusResponse;

/** A reply frame read off the wire by RtuMessageParser. */
public class RtuMessageResponse {
    private final ModbusResponse response;

    RtuMessageResponse(ModbusResponse response) {
        this.response = response;
    }

    public ModbusResponse getModbusResponse() {
        return response;
    }
}
