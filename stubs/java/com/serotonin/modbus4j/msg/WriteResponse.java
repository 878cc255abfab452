// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

/** Reply to functions 5, 6, 15 and 16: offset and a second word (value or quantity). */
abstract class WriteResponse extends ModbusResponse {
    int offset;
    int word;

    @Override
    void readResponse(ByteQueue queue) {
        offset = queue.popU2B();
        word = queue.popU2B();
    }
}
