// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

/** Reply to functions 1-4: a byte count and that many data bytes. */
abstract class ReadResponse extends ModbusResponse {
    private byte[] data;

    /** The data bytes after the byte count; null for an exception reply. */
    public byte[] getData() {
        return data;
    }

    @Override
    void readResponse(ByteQueue queue) {
        data = queue.pop(queue.popU1B());
    }
}
