// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 6: write one holding register (a signed or unsigned 16-bit value). */
public class WriteRegisterRequest extends ModbusRequest {
    public WriteRegisterRequest(int slaveId, int writeOffset, int writeValue) throws ModbusTransportException {
        super(slaveId, 6, words(check(writeOffset, 0, 65535, "offset"), check(writeValue, -32768, 65535, "value")));
    }
}
