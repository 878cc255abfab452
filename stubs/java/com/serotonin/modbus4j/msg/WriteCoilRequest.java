// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 5: write one coil (on is sent as 0xFF00, off as 0x0000). */
public class WriteCoilRequest extends ModbusRequest {
    public WriteCoilRequest(int slaveId, int writeOffset, boolean writeValue) throws ModbusTransportException {
        super(slaveId, 5, words(check(writeOffset, 0, 65535, "offset"), writeValue ? 0xFF00 : 0));
    }
}
