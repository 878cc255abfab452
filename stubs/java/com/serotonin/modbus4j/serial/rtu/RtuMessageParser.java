// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.serial.rtu;

import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.msg.ModbusResponse;
import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

/**
 * Reads one RTU frame from the head of a queue. A master parses the replies of slaves; this
 * stand-in parses nothing else. A short frame or a wrong CRC throws.
 */
public class RtuMessageParser {
    private final boolean master;

    public RtuMessageParser(boolean master) {
        this.master = master;
    }

    public RtuMessageResponse parseMessage(ByteQueue queue) throws Exception {
        if (!master) throw new ModbusTransportException("Only replies (master side) are parsed");
        ByteQueue body = new ByteQueue(queue.peekAll());
        ModbusResponse response;
        try {
            response = ModbusResponse.createModbusResponse(body);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ModbusTransportException("Frame too short: " + queue.size() + " bytes");
        }
        if (body.size() < 2) throw new ModbusTransportException("Frame too short: no CRC");
        byte[] frame = queue.pop(queue.size() - body.size() + 2);
        if (RtuMessageRequest.crc(frame) != 0) throw new ModbusTransportException("CRC mismatch");
        return new RtuMessageResponse(response);
    }
}
