// Stand-in for the Modbus device the app talks to (a Modbus RTU slave, reached as RTU frames over
// TCP on 127.0.0.1, or through the CH34x adapter hook); not part of the app.
package stubs;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import com.example.modbusassistant.mvvm.control_activity.util.CRC;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps coils, discrete inputs, input registers and holding registers in memory (offsets 0..9999,
 * settable directly) and answers functions 1, 2, 3, 4, 5, 6, 15 and 16 addressed to its slave id.
 * Frames with a wrong CRC or another slave id get no answer, like on a real bus.
 */
public class ModbusSlave implements CH34xUARTDriver.Device {
    public static final int SIZE = 10000;

    public final int slaveId;
    public final boolean[] coils = new boolean[SIZE];
    public final boolean[] discreteInputs = new boolean[SIZE];
    public final short[] inputRegisters = new short[SIZE];
    public final short[] holdingRegisters = new short[SIZE];

    private ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();

    public ModbusSlave(int slaveId) {
        this.slaveId = slaveId;
    }

    /** The reply frame for one request frame, or null when the slave stays silent. */
    @Override
    public synchronized byte[] answer(byte[] frame) {
        if (frame == null || frame.length < 4 || !CRC.CrcCheck(frame)) return null;
        // Frames for address 0 are answered only when slaveId is 0, and are otherwise ignored in
        // this stub. A Modbus slave under the standard instead carries out broadcast writes sent
        // to address 0 and never replies to them.
        if ((frame[0] & 0xff) != slaveId) return null;
        int function = frame[1] & 0xff;
        int length = frame.length - 2; // without the CRC
        if (function < 1 || function > 6 && function != 15 && function != 16) return exception(function, 1);
        if (length < 6) return exception(function, 3);
        int offset = word(frame, 2);
        int count = word(frame, 4);
        switch (function) {
            case 1:
            case 2: {
                if (count < 1 || count > 2000) return exception(function, 3);
                if (offset + count > SIZE) return exception(function, 2);
                boolean[] bits = function == 1 ? coils : discreteInputs;
                byte[] data = new byte[(count + 7) / 8];
                for (int i = 0; i < count; i++)
                    if (bits[offset + i]) data[i / 8] |= 1 << (i % 8);
                return readReply(function, data);
            }
            case 3:
            case 4: {
                if (count < 1 || count > 125) return exception(function, 3);
                if (offset + count > SIZE) return exception(function, 2);
                short[] registers = function == 3 ? holdingRegisters : inputRegisters;
                byte[] data = new byte[count * 2];
                for (int i = 0; i < count; i++) {
                    data[i * 2] = (byte) (registers[offset + i] >> 8);
                    data[i * 2 + 1] = (byte) registers[offset + i];
                }
                return readReply(function, data);
            }
            case 5:
                if (count != 0xFF00 && count != 0) return exception(function, 3);
                if (offset >= SIZE) return exception(function, 2);
                coils[offset] = count == 0xFF00;
                return CRC.AddCrc(Arrays.copyOf(frame, 6));
            case 6:
                if (offset >= SIZE) return exception(function, 2);
                holdingRegisters[offset] = (short) count;
                return CRC.AddCrc(Arrays.copyOf(frame, 6));
            default: { // 15, 16
                int byteCount = length > 6 ? frame[6] & 0xff : -1;
                int needed = function == 15 ? (count + 7) / 8 : count * 2;
                int max = function == 15 ? 1968 : 123;
                if (count < 1 || count > max || byteCount != needed || length != 7 + byteCount)
                    return exception(function, 3);
                if (offset + count > SIZE) return exception(function, 2);
                for (int i = 0; i < count; i++) {
                    if (function == 15) coils[offset + i] = (frame[7 + i / 8] >> (i % 8) & 1) != 0;
                    else holdingRegisters[offset + i] = (short) word(frame, 7 + i * 2);
                }
                return CRC.AddCrc(Arrays.copyOf(frame, 6));
            }
        }
    }

    /** Serves RTU frames on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    synchronized (clients) {
                        clients.add(client);
                    }
                    Thread t = new Thread(() -> serve(client), "ModbusSlave client");
                    t.setDaemon(true);
                    t.start();
                }
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }, "ModbusSlave accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return getPort();
    }

    public int start() throws IOException {
        return start(0);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket client : clients) client.close();
            clients.clear();
        }
    }

    /** Each read is taken as one request frame. */
    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] buf = new byte[512];
            int n;
            // Each read is handled as one whole request frame in this stub. A request split across
            // two reads, or two requests arriving in one read, is therefore not reassembled or
            // separated. A Modbus RTU slave instead delimits frames by a silent interval of 3.5
            // character times on the line.
            while ((n = in.read(buf)) != -1) {
                byte[] reply = answer(Arrays.copyOf(buf, n));
                if (reply != null) {
                    client.getOutputStream().write(reply);
                    client.getOutputStream().flush();
                }
            }
        } catch (IOException closed) {
            // connection ended
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private byte[] readReply(int function, byte[] data) {
        byte[] reply = new byte[3 + data.length];
        reply[0] = (byte) slaveId;
        reply[1] = (byte) function;
        reply[2] = (byte) data.length;
        System.arraycopy(data, 0, reply, 3, data.length);
        return CRC.AddCrc(reply);
    }

    private byte[] exception(int function, int code) {
        return CRC.AddCrc(new byte[]{(byte) slaveId, (byte) (function | 0x80), (byte) code});
    }

    private static int word(byte[] b, int at) {
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }
}
