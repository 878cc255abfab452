// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 3: read holding registers, up to 125 from startOffset. */
public class ReadHoldingRegistersRequest extends ModbusRequest {
    public ReadHoldingRegistersRequest(int slaveId, int startOffset, int count) throws ModbusTransportException {
        super(slaveId, 3, words(check(startOffset, 0, 65535, "offset"), check(count, 1, 125, "count")));
    }
}
