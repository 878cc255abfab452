// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.msg;

import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.sero.util.queue.ByteQueue;

/** A request PDU addressed to one slave: function code and body bytes. */
public abstract class ModbusRequest {
    private final int slaveId;
    private final byte functionCode;
    private final byte[] body;

    ModbusRequest(int slaveId, int functionCode, byte[] body) throws ModbusTransportException {
        this.slaveId = check(slaveId, 0, 255, "slave id");
        this.functionCode = (byte) functionCode;
        this.body = body;
    }

    public int getSlaveId() {
        return slaveId;
    }

    public byte getFunctionCode() {
        return functionCode;
    }

    /** Slave id, function code and body, without any checksum. */
    public void write(ByteQueue queue) {
        queue.push(slaveId);
        queue.push(functionCode);
        queue.push(body);
    }

    static int check(int value, int min, int max, String what) throws ModbusTransportException {
        if (value < min || value > max)
            throw new ModbusTransportException("Invalid " + what + ": " + value + " (allowed " + min + ".." + max + ")");
        return value;
    }

    /** Offset and count (or value) as two big-endian 16-bit words. */
    static byte[] words(int first, int second) {
        return new byte[]{(byte) (first >> 8), (byte) first, (byte) (second >> 8), (byte) second};
    }

    /** Offset, quantity, byte count and the packed values (functions 15 and 16). */
    static byte[] multiple(int offset, int quantity, byte[] values) {
        ByteQueue queue = new ByteQueue(words(offset, quantity));
        queue.push(values.length);
        queue.push(values);
        return queue.peekAll();
    }
}
