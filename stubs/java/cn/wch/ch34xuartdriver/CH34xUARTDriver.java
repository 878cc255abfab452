// Stand-in for the WCH CH34x USB-to-serial adapter driver (cn.wch.ch34xuartdriver, vendor jar,
// not served here); written from its callers. The adapter and whatever is wired to it are played
// by the static hook `device`: null means no adapter is attached.
package cn.wch.ch34xuartdriver;

import android.content.Context;
import android.hardware.usb.UsbManager;

import java.util.ArrayDeque;
import java.util.Arrays;

public class CH34xUARTDriver {
    /** Whoever sits behind the adapter: gets the bytes written, returns its answer (null: none). */
    public interface Device {
        byte[] answer(byte[] written);
    }

    /** The attached adapter's device; null when no adapter is plugged in. */
    public static Device device;

    /** Bytes the device sent and nobody has read yet, one entry per answer. */
    private static final ArrayDeque<byte[]> received = new ArrayDeque<>();

    /** Lets the device speak without being asked (it is read like an answer). */
    public static void deviceSends(byte[] bytes) {
        synchronized (received) {
            received.add(bytes.clone());
        }
    }

    private boolean open;
    /** The last SetConfig, as recorded. */
    public int baudRate;
    public byte dataBit, stopBit, parity, flowControl;

    public CH34xUARTDriver(UsbManager manager, Context context, String appName) {
    }

    /** 0 when an adapter is attached (and is then opened), -1 when none is. */
    public int ResumeUsbList() {
        open = device != null;
        return open ? 0 : -1;
    }

    public boolean UartInit() {
        return isConnected();
    }

    public boolean SetConfig(int baudRate, byte dataBit, byte stopBit, byte parity, byte flowControl) {
        if (!isConnected()) return false;
        this.baudRate = baudRate;
        this.dataBit = dataBit;
        this.stopBit = stopBit;
        this.parity = parity;
        this.flowControl = flowControl;
        return true;
    }

    public boolean isConnected() {
        return open && device != null;
    }

    /** Closes the port; unread bytes are dropped. */
    public void CloseDevice() {
        open = false;
        synchronized (received) {
            received.clear();
        }
    }

    /** Hands the first length bytes to the device and keeps its answer for ReadData. */
    public int WriteData(byte[] buf, int length) {
        if (!isConnected()) return -1;
        byte[] answer = device.answer(Arrays.copyOf(buf, length));
        if (answer != null && answer.length > 0) deviceSends(answer);
        return length;
    }

    /** Copies the oldest unread answer (at most length bytes of it) into data; 0 when none. */
    public int ReadData(byte[] data, int length) {
        if (!isConnected()) return -1;
        synchronized (received) {
            byte[] next = received.poll();
            if (next == null) return 0;
            int n = Math.min(length, next.length);
            System.arraycopy(next, 0, data, 0, n);
            if (n < next.length) received.addFirst(Arrays.copyOfRange(next, n, next.length));
            return n;
        }
    }
}
