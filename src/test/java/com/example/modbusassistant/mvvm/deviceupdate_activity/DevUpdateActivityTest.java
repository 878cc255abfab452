/*
 * Tests the firmware update screen: the HTTPS download, the checking of the Intel-HEX file, and
 * sending it frame by frame through the USB serial adapter. serve(...) runs a local HTTPS server
 * with the test key. device(...) plugs a lambda into CH34xUARTDriver's static hook that records
 * every write in written and answers like the device. startUpdate(...) presses download, read and
 * open port in that order, then injects the device's hello. frames() turns the recorded writes
 * back into frame numbers so tests can check order and resends.
 */
package com.example.modbusassistant.mvvm.deviceupdate_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.main.MainActivityTest;
import com.example.main.MyApplication;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.control_activity.util.CRC;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

@RunWith(RobolectricTestRunner.class)
public class DevUpdateActivityTest {
    /**
     * The path the screen downloads to and reads from; tests also create, delete or block it
     * directly.
     */
    private static final File FIRMWARE = new File("/sdcard/DZ_K037_100.txt");
    private static final String DATA0 = "000102030405060708090A0B0C0D0E0F", DATA1 = "DEADBEEF";
    /** The frames' 16 payload bytes: the records' data, padded with 0xFF. */
    private static final String[] PAYLOAD = {DATA0, DATA1 + "FFFFFFFFFFFFFFFFFFFFFFFF", "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"};
    private HttpsServer server;
    /**
     * Synchronized because the stub records writes on the exchange's thread while the test thread
     * reads them.
     */
    private final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        // Makes sure the folder exists and removes any leftover file, so download and read start
        // with no firmware present.
        new File("/sdcard").mkdirs();
        FIRMWARE.delete();
    }

    @After
    public void tearDown() {
        // The static hook and the driver outlive the test instance, so both are reset here.
        CH34xUARTDriver.device = null;
        if (MyApplication.driver != null) MyApplication.driver.CloseDevice();
        // A zero delay stops the server at once and frees port 443 for the next test.
        if (server != null) server.stop(0);
        FIRMWARE.delete();
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        // Two hex digits make one byte; an odd trailing digit would be dropped by the integer
        // division.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** One Intel-HEX line: ':' + record + the checksum byte that makes the record's sum 0 mod 256. */
    private static String hexLine(String record) {
        byte[] b = bytes(record);
        int sum = 0;
        // Bytes are summed as signed values, which gives the same result mod 256. For example,
        // "00000001" sums to 1, and −1 & 0xFF = 0xFF, giving ":00000001FF".
        for (byte x : b) sum += x;
        return String.format(":%s%02X", record, -sum & 0xFF);
    }

    /** Waits (bounded) for the background exchange to post text to the log; returns the log. */
    private static String waitForLog(Activity activity, String text) throws InterruptedException {
        TextView log = activity.findViewById(R.id.log);
        // Polls up to 200 × 50 ms and pumps the main looper so posted log updates land.
        for (int i = 0; i < 200 && !log.getText().toString().contains(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The failure message includes the log, so a timeout shows what was written instead.
        assertTrue("log: " + log.getText(), log.getText().toString().contains(text));
        return log.getText().toString();
    }

    private static String firmware() {
        // Three Intel-HEX records: 16 data bytes at address 0, 4 data bytes at address 0x0010,
        // then the end-of-file record.
        return hexLine("10000000" + DATA0) + "\n" + hexLine("04001000" + DATA1) + "\n" + hexLine("00000001") + "\n";
    }

    /** firmware.example (127.0.0.1 through the test hosts file) serves the file over HTTPS with the test key. */
    private void serve(String file) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/firmware.p12")) { keys.load(in, password); }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Only this one path is served; removing the context later turns requests into 404s.
        server.createContext("/update/KZ-DK16-MA.txt", exchange -> {
            byte[] body = file.getBytes(StandardCharsets.US_ASCII);
            // The exact body length is sent as the content length, so the client reads the whole
            // file.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
    }

    /** The device acknowledges each frame with a valid CRC by its number and answers the finish frame; frame dropOnce goes unanswered once. */
    private void device(int dropOnce) {
        // A one-element array lets the lambda change the flag.
        boolean[] dropped = {false};
        CH34xUARTDriver.device = w -> {
            written.add(w);
            // The 4-byte finish frame gets its fixed reply.
            if (Arrays.equals(w, bytes("FEEFEFFE"))) return bytes("EFFEFEEF");
            // Anything other than a 22-byte frame that passes CrcCheck gets no answer. That
            // includes the 5-byte start frame, whose hello reply startUpdate injects instead.
            if (w.length != 22 || !CRC.CrcCheck(w)) return null;
            // Only the frame number's low byte is compared, and it is masked to 0–255, so
            // device(−1) never drops a frame.
            if ((w[2] & 0xFF) == dropOnce && !dropped[0]) {
                dropped[0] = true;
                return null;
            }
            // The reply echoes the two frame-number bytes after its header, with a CRC added.
            return CRC.AddCrc(new byte[]{(byte) 0xEF, (byte) 0xFE, w[2], w[3]});
        };
    }

    /** Downloads and reads the file, opens the port and lets the device say hello. */
    private Activity startUpdate(Intent intent) throws Exception {
        serve(firmware());
        Activity activity = Robolectric.buildActivity(DevUpdateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The buttons must go in this order, because reading needs the downloaded file and opening
        // the port comes after the frames are read. Each wait lets that background step finish.
        activity.findViewById(R.id.button).performClick();
        waitForLog(activity, "文件下载成功");
        activity.findViewById(R.id.button2).performClick();
        waitForLog(activity, "文件读取完成共3帧");
        activity.findViewById(R.id.button3).performClick();
        waitForLog(activity, "串口打开请开启设备");
        // The device's hello bytes arrive as if received from the adapter, which starts the
        // transfer.
        CH34xUARTDriver.deviceSends(bytes("effe7f41b5"));
        return activity;
    }

    /** The frame numbers written after the start frame (-1 for the finish frame), each frame checked. */
    private List<Integer> frames() {
        // The first write is the start frame; each later write is either a 22-byte frame or the
        // 4-byte finish frame.
        assertArrayEquals(bytes("FEEF7F1DE0"), written.get(0));
        List<Integer> order = new ArrayList<>();
        for (byte[] w : written.subList(1, written.size())) {
            if (w.length == 4) {
                assertArrayEquals(bytes("FEEFEFFE"), w);
                order.add(-1);
                continue;
            }
            assertEquals(22, w.length);
            assertEquals((byte) 0xFE, w[0]);
            assertEquals((byte) 0xEF, w[1]);
            assertTrue(CRC.CrcCheck(w));
            // The frame number is little-endian in bytes 2 and 3; bytes 01 00 give frame 1.
            int n = (w[2] & 0xFF) | (w[3] & 0xFF) << 8;
            // Bytes 4 to 19 must equal that frame's PAYLOAD entry.
            assertArrayEquals(bytes(PAYLOAD[n]), Arrays.copyOfRange(w, 4, 20));
            order.add(n);
        }
        return order;
    }

    @Test
    public void downloadsChecksAndSendsFirmwareOverSerial() throws Exception {
        device(-1);
        // About tab → device update row, as a person reaches the screen
        Activity main = MainActivityTest.launch();
        ((BottomNavigationView) main.findViewById(R.id.main_nav)).setSelectedItemId(R.id.nav_about);
        // Idling lets the tab switch show the about page before its row is tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.STV_AboutFragment_DeviceUpdate).performClick();
        // The intent started by the about row opens the update screen, following the path a person
        // takes.
        Activity activity = startUpdate(shadowOf(main).getNextStartedActivity());
        waitForLog(activity, "升级结束，关闭串口");

        // each frame goes out once, in order, then the finish frame
        assertEquals(Arrays.asList(0, 1, 2, -1), frames());
        ProgressBar progress = activity.findViewById(R.id.progress_horizontal);
        // A maximum and progress of 3 each means all three frames were counted.
        assertEquals(3, progress.getMax());
        assertEquals(3, progress.getProgress());
        // The port can close just after the log line, so this waits up to 1 s for it.
        for (int i = 0; i < 20 && MyApplication.driver.isConnected(); i++) Thread.sleep(50);
        assertFalse("the port is closed at the end", MyApplication.driver.isConnected());
    }

    @Test
    public void unansweredFrameIsSentAgainAfterFiveSeconds() throws Exception {
        device(1);
        // A null intent is enough when the screen is built directly.
        Activity activity = startUpdate(null);
        // Waits up to 2 s for the start frame, frame 0 and frame 1 to be written; frame 1 then
        // goes unanswered.
        for (int i = 0; i < 200 && written.size() < 3; i++) Thread.sleep(10);
        assertEquals(Arrays.asList(0, 1), frames());
        // Advances the looper's clock by 5 s, so the resend timeout fires without a real wait.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitForLog(activity, "设备未响应，正在重新发送第1帧");
        waitForLog(activity, "升级结束，关闭串口");
        // Frame 1 appears twice, first dropped and then resent, before frame 2 and the finish
        // frame.
        assertEquals(Arrays.asList(0, 1, 1, 2, -1), frames());
    }

    @Test
    public void updateWithoutFileAndConnectWithoutAdapterAreReported() throws Exception {
        // No device hook is set, so opening the port must fail.
        Activity activity = Robolectric.buildActivity(DevUpdateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.button2).performClick();
        // Reading before any download is refused with a toast.
        assertEquals("文件不存在，请下载", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button3).performClick();
        waitForLog(activity, "串口打开失败，请重新插拔OTG线");

        // the file can't be written (its path is taken by a folder): no success, no file
        assertTrue(FIRMWARE.mkdir());
        serve(firmware());
        activity.findViewById(R.id.button).performClick();
        String log = waitForLog(activity, "文件下载失败");
        assertFalse(log, log.contains("文件下载成功"));
        assertFalse(FIRMWARE.exists());
        // the server has no such file (404): no success, no file
        server.removeContext("/update/KZ-DK16-MA.txt");
        ((TextView) activity.findViewById(R.id.log)).setText("");
        // The log was cleared just before, so the next wait only matches this new failure.
        activity.findViewById(R.id.button).performClick();
        log = waitForLog(activity, "文件下载失败");
        assertFalse(log, log.contains("文件下载成功"));
        assertFalse(FIRMWARE.exists());

        // a line that fails its checksum is reported and the file is read again
        try (FileWriter out = new FileWriter(FIRMWARE)) { out.write(":10000000FF\n"); }
        // The single line's checksum does not match its bytes, so the screen reports it by toast
        // and reads the file again.
        activity.findViewById(R.id.button2).performClick();
        // Polls the latest toast the same bounded way waitForLog polls the log.
        for (int i = 0; i < 200 && !"校验失败正在重新校验文件".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("校验失败正在重新校验文件", ShadowToast.getTextOfLatestToast());
        // a good file takes its place (the first read still holds the old one open)
        File good = new File("/sdcard/good.txt");
        try (FileWriter out = new FileWriter(good)) { out.write(firmware()); }
        // Writing the good file under another name and renaming it puts the whole file in place at
        // once for the retry.
        assertTrue(good.renameTo(FIRMWARE));
        // The retry reads the good file and finds its 3 frames.
        waitForLog(activity, "文件读取完成共3帧");
    }
}
