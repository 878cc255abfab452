// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;

/** Function 15: write consecutive coils, packed eight to a byte, lowest bit first. */
public class WriteCoilsRequest extends ModbusRequest {
    public WriteCoilsRequest(int slaveId, int startOffset, boolean[] bdata) throws ModbusTransportException {
        super(slaveId, 15, multiple(check(startOffset, 0, 65535, "offset"), check(bdata.length, 1, 1968, "count"), pack(bdata)));
    }

    private static byte[] pack(boolean[] bits) {
        byte[] bytes = new byte[(bits.length + 7) / 8];
        for (int i = 0; i < bits.length; i++)
            if (bits[i]) bytes[i / 8] |= 1 << (i % 8);
        return bytes;
    }
}
