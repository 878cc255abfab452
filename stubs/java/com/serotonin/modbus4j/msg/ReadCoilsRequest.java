// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 1: read coils, up to 2000 from startOffset. */
public class ReadCoilsRequest extends ModbusRequest {
    public ReadCoilsRequest(int slaveId, int startOffset, int count) throws ModbusTransportException {
        super(slaveId, 1, words(check(startOffset, 0, 65535, "offset"), check(count, 1, 2000, "count")));
    }
}
