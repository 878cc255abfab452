// Stand-in for modbus4j (com.serotonin.modbus4j), not served here; written from its callers.
package com.serotonin.modbus4j.sero.util.queue;

import java.util.Arrays;

/** Bytes pushed at the tail and popped from the head. */
public class ByteQueue {
    private byte[] data;
    private int head;
    private int tail;

    public ByteQueue() {
        this(new byte[0]);
    }

    public ByteQueue(byte[] bytes) {
        data = bytes.clone();
        tail = bytes.length;
    }

    public int size() {
        return tail - head;
    }

    public void push(int b) {
        if (tail == data.length) data = Arrays.copyOf(data, data.length * 2 + 16);
        data[tail++] = (byte) b;
    }

    public void push(byte[] bytes) {
        for (byte b : bytes) push(b);
    }

    public byte pop() {
        if (size() == 0) throw new ArrayIndexOutOfBoundsException("queue is empty");
        return data[head++];
    }

    public int popU1B() {
        return pop() & 0xff;
    }

    public int popU2B() {
        return popU1B() << 8 | popU1B();
    }

    public byte[] pop(int length) {
        if (length > size()) throw new ArrayIndexOutOfBoundsException("queue holds " + size() + " bytes, not " + length);
        byte[] result = Arrays.copyOfRange(data, head, head + length);
        head += length;
        return result;
    }

    public byte[] peekAll() {
        return Arrays.copyOfRange(data, head, tail);
    }
}
