// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 16: write consecutive holding registers, each big-endian. */
public class WriteRegistersRequest extends ModbusRequest {
    public WriteRegistersRequest(int slaveId, int startOffset, short[] sdata) throws ModbusTransportException {
        super(slaveId, 16, multiple(check(startOffset, 0, 65535, "offset"), check(sdata.length, 1, 123, "count"), pack(sdata)));
    }

    private static byte[] pack(short[] values) {
        byte[] bytes = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            bytes[i * 2] = (byte) (values[i] >> 8);
            bytes[i * 2 + 1] = (byte) values[i];
        }
        return bytes;
    }
}
