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
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

@RunWith(RobolectricTestRunner.class)
public class DevUpdateActivityTest {
    private static final File FIRMWARE = new File("/sdcard/DZ_K037_100.txt");
    private HttpServer server;

    @Before
    public void setUp() {
        new File("/sdcard").mkdirs();
        FIRMWARE.delete();
    }

    @After
    public void tearDown() {
        CH34xUARTDriver.device = null;
        if (MyApplication.driver != null) MyApplication.driver.CloseDevice();
        if (server != null) server.stop(0);
        FIRMWARE.delete();
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** One Intel-HEX line: ':' + record + the checksum byte that makes the record's sum 0 mod 256. */
    private static String hexLine(String record) {
        byte[] b = bytes(record);
        int sum = 0;
        for (byte x : b) sum += x;
        return String.format(":%s%02X", record, -sum & 0xFF);
    }

    /** Waits (bounded) for the background exchange to post text to the log; returns the log. */
    private static String waitForLog(Activity activity, String text) throws InterruptedException {
        TextView log = activity.findViewById(R.id.log);
        for (int i = 0; i < 200 && !log.getText().toString().contains(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("log: " + log.getText(), log.getText().toString().contains(text));
        return log.getText().toString();
    }

    @Test
    public void downloadsChecksAndSendsFirmwareOverSerial() throws Exception {
        String data0 = "000102030405060708090A0B0C0D0E0F", data1 = "DEADBEEF";
        String file = hexLine("10000000" + data0) + "\n" + hexLine("04001000" + data1) + "\n" + hexLine("00000001") + "\n";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/update/KZ-DK16-MA.txt", exchange -> {
            byte[] body = file.getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // the device: acknowledges each frame with a valid CRC by its number, answers the finish frame
        List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
        CH34xUARTDriver.device = w -> {
            written.add(w);
            if (Arrays.equals(w, bytes("FEEFEFFE"))) return bytes("EFFEFEEF");
            if (w.length == 22 && CRC.CrcCheck(w)) return CRC.AddCrc(new byte[]{(byte) 0xEF, (byte) 0xFE, w[2], w[3]});
            return null;
        };

        // About tab → device update row, as a person reaches the screen
        Activity main = MainActivityTest.launch();
        ((BottomNavigationView) main.findViewById(R.id.main_nav)).setSelectedItemId(R.id.nav_about);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.STV_AboutFragment_DeviceUpdate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(DevUpdateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.button).performClick();
        waitForLog(activity, "文件下载成功");
        activity.findViewById(R.id.button2).performClick();
        waitForLog(activity, "文件读取完成共3帧");
        activity.findViewById(R.id.button3).performClick();
        waitForLog(activity, "串口打开请开启设备");
        CH34xUARTDriver.deviceSends(bytes("effe7f41b5"));
        waitForLog(activity, "升级结束，关闭串口");

        assertArrayEquals(bytes("FEEF7F1DE0"), written.get(0));
        String[] payload = {data0, data1 + "FFFFFFFFFFFFFFFFFFFFFFFF", "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"};
        LinkedHashSet<Integer> order = new LinkedHashSet<>();
        int finish = -1;
        for (int i = 1; i < written.size(); i++) {
            byte[] w = written.get(i);
            if (w.length == 4) {
                assertArrayEquals(bytes("FEEFEFFE"), w);
                if (finish < 0) finish = i;
                continue;
            }
            assertTrue("no frame after the finish frame", finish < 0);
            assertEquals(22, w.length);
            assertEquals((byte) 0xFE, w[0]);
            assertEquals((byte) 0xEF, w[1]);
            assertTrue(CRC.CrcCheck(w));
            int n = (w[2] & 0xFF) | (w[3] & 0xFF) << 8;
            assertArrayEquals(bytes(payload[n]), Arrays.copyOfRange(w, 4, 20));
            order.add(n);
        }
        assertTrue("the finish frame is sent", finish > 0);
        assertEquals(Arrays.asList(0, 1, 2), new ArrayList<>(order));
        ProgressBar progress = activity.findViewById(R.id.progress_horizontal);
        assertEquals(3, progress.getMax());
        assertEquals(3, progress.getProgress());
        for (int i = 0; i < 20 && MyApplication.driver.isConnected(); i++) Thread.sleep(50);
        assertFalse("the port is closed at the end", MyApplication.driver.isConnected());
    }

    @Test
    public void updateWithoutFileAndConnectWithoutAdapterAreReported() throws Exception {
        Activity activity = Robolectric.buildActivity(DevUpdateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.button2).performClick();
        assertEquals("文件不存在，请下载", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button3).performClick();
        waitForLog(activity, "串口打开失败，请重新插拔OTG线");
    }
}
