// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 2: read discrete inputs, up to 2000 from startOffset. */
public class ReadDiscreteInputsRequest extends ModbusRequest {
    public ReadDiscreteInputsRequest(int slaveId, int startOffset, int count) throws ModbusTransportException {
        super(slaveId, 2, words(check(startOffset, 0, 65535, "offset"), check(count, 1, 2000, "count")));
    }
}
