// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.serial.rtu;

import com.serotonin.modbus4j.msg.ModbusRequest;
import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

/** A request framed for Modbus RTU: slave id, function code, body, CRC-16 (low byte first). */
public class RtuMessageRequest {
    private final ModbusRequest request;

    public RtuMessageRequest(ModbusRequest request) {
        this.request = request;
    }

    public byte[] getMessageData() {
        ByteQueue queue = new ByteQueue();
        request.write(queue);
        int crc = crc(queue.peekAll());
        queue.push(crc);
        queue.push(crc >> 8);
        return queue.peekAll();
    }

    /** CRC-16/Modbus: start 0xFFFF, reflected polynomial 0xA001. */
    static int crc(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        return crc;
    }
}
