/*
 * Drives the control screen end to end under Robolectric against a ModbusSlave, reached either
 * over local TCP or through CH34xUARTDriver's static device hook. Each test builds a DeviceBean
 * with register(...) and device(...) and starts the screen with open(...). Reads arrive in the
 * background, so the test polls the rendered rows or the toolbar text with await(...) while
 * pumping the main looper. rows(...) and value(...) flatten the RecyclerView into one
 * space-separated string of what is visible. The controller and slave fields are shared with the
 * @After method, which tears both down.
 */
package com.example.modbusassistant.mvvm.control_activity.view;

import static com.example.enumutil.ModBusTypeEnum.保持寄存器;
import static com.example.enumutil.ModBusTypeEnum.离散输入;
import static com.example.enumutil.ModBusTypeEnum.线圈;
import static com.example.enumutil.ModBusTypeEnum.输入寄存器;
import static com.example.enumutil.RegTypeEnum.开关;
import static com.example.enumutil.RegTypeEnum.无符号16位;
import static com.example.enumutil.RegTypeEnum.有符号16位;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.example.enumutil.DeviceTypeEnum;
import com.example.enumutil.ModBusTypeEnum;
import com.example.enumutil.RegTypeEnum;
import com.example.main.MyApplication;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.IPBean;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.add_activity.model.SerialPortBean;
import com.example.modbusassistant.mvvm.control_activity.tcp.TcpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;
import stubs.ModbusSlave;

@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    /**
     * Only the TCP tests start a slave here; the serial test keeps its slave in a local, so this
     * stays null and teardown checks for that.
     */
    private ModbusSlave slave;
    /**
     * Set by open and cleared by leave, so teardown only destroys a screen the test has not
     * already left.
     */
    private ActivityController<ControlActivity> controller;

    @After
    public void closeScreenAndSlave() throws Exception {
        leave();
        if (slave != null) slave.stop();
        // The static hook outlives the test instance, so it is cleared here; otherwise a later
        // test would still talk to this test's stub.
        CH34xUARTDriver.device = null;
    }

    /** Leaves the screen (destroying it closes the connection). */
    private void leave() {
        // Runs pause, stop and destroy in that order. Nulling the controller afterwards makes a
        // second call a no-op, which happens when a test has already left and teardown calls
        // again.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    private static Register register(ModBusTypeEnum type, int address, RegTypeEnum regType) {
        Register register = new Register();
        register.setModBusTypeEnum(type);
        register.setRegType(regType);
        // Each name is the enum constant plus the address, for example 保持寄存器10, so every row gets
        // a distinct name.
        register.setName(type.name() + address);
        register.setAddress(address);
        return register;
    }

    private static DeviceBean device(DeviceTypeEnum type, int port, Register... registers) {
        DeviceBean device = new DeviceBean();
        device.setDeviceName("stand");
        // Slave address 7 matches the unit id that each ModbusSlave in these tests is created
        // with.
        device.setSlaveAddress(7);
        device.setDeviceTypeEnum(type);
        IPBean ip = new IPBean();
        ip.setUrl("127.0.0.1");
        ip.setPort(port);
        device.setIPConfig(ip);
        // Both the IP and the serial settings are filled whatever the type, so one helper serves
        // both the TCP and the USB tests; the serial test passes port 0.
        SerialPortBean serial = new SerialPortBean();
        serial.setBaudRate(9600);
        serial.setDataBits((byte) 8);
        serial.setStopBits((byte) 1);
        device.setConfig(serial);
        // Arrays.asList returns a fixed-size view, so the registers are copied into a list that
        // can grow.
        device.setRegisters(new ArrayList<>(Arrays.asList(registers)));
        return device;
    }

    /** Opens the control screen for a device, with the intent DeviceListPresenter.getRegister sends. */
    private ControlActivity open(DeviceBean device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlActivity.class).putExtra("单个设备对象", device);
        // setup() takes the activity through create, start and resume, so the screen is live
        // before the test reads it.
        controller = Robolectric.buildActivity(ControlActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs posted work until the value is as expected or 10 s have passed (the poller reads every second). */
    private static String await(String expected, Supplier<String> shown) throws InterruptedException {
        String now = shown.get();
        // 200 tries of 50 ms give the 10 s bound, and the loop stops early once the value matches.
        // The last value is returned so that, on a timeout, assertEquals reports what was actually
        // shown.
        for (int i = 0; i < 200 && !expected.equals(now); i++) {
            Thread.sleep(50);
            // Sleeping alone would not run updates posted to the main thread; idling the looper
            // delivers them.
            ShadowLooper.idleMainLooper();
            now = shown.get();
        }
        return now;
    }

    private static RecyclerView list(ControlActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_controlActivity_register);
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create and place
        // its row views, which the readers then walk by child index.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Each row's value as a person sees it: its visible switch (on/off) or its value text. */
    private static String rows(ControlActivity activity) {
        RecyclerView list = list(activity);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) s.append(value(list.getChildAt(i)));
        // Each piece ends in a space, so the trim removes only the last one; two switches give "on
        // off".
        return s.toString().trim();
    }

    private static String value(View view) {
        // A hidden view yields nothing, and neither does anything under it, so only the widget a
        // row actually shows counts toward its value.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof Switch) return ((Switch) view).isChecked() ? "on " : "off ";
        // Value texts are matched by id, so other text views in a row are not read as values.
        if (view.getId() == R.id.tv_registerItem_ReadOnlyRegister_value || view.getId() == R.id.tv_registerItem_ReadWriteRegister_value)
            return ((TextView) view).getText() + " ";
        StringBuilder s = new StringBuilder();
        // Any other view is searched recursively, and its children's values are joined in child
        // order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(value(((ViewGroup) view).getChildAt(i)));
        return s.toString();
    }

    private static void tap(ControlActivity activity, int row, int id) {
        // Row is the child index in the laid-out list; in these tests it follows the order in
        // which the registers were passed to device(...).
        list(activity).getChildAt(row).findViewById(id).performClick();
    }

    private static String toolbar(ControlActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_control_toolbar_log)).getText().toString();
    }

    @Test
    public void ipDeviceShowsAndWritesTheSlavesRegisters() throws Exception {
        slave = new ModbusSlave(7);
        // Screen addresses are one-based and the slave arrays zero-based: coil 3 reads coils[2],
        // discrete input 1 reads discreteInputs[0], input register 5 reads inputRegisters[4].
        slave.coils[2] = true;
        slave.discreteInputs[0] = true;
        slave.inputRegisters[4] = -12;
        // 40000 does not fit a short, so the cast stores 40000 − 65536 = −25536. The same bits
        // show as −25536 for the signed register 10 and as 40000 for the unsigned register 11.
        slave.holdingRegisters[9] = (short) 40000;
        slave.holdingRegisters[10] = (short) 40000;
        // Holding register 12 is shown as a switch, and the value 1 reads as on.
        slave.holdingRegisters[11] = 1;
        ControlActivity activity = open(device(DeviceTypeEnum.IP设备, slave.start(), register(线圈, 3, 开关), register(离散输入, 1, 开关),
                register(输入寄存器, 5, 有符号16位), register(保持寄存器, 10, 有符号16位), register(保持寄存器, 11, 无符号16位), register(保持寄存器, 12, 开关)));
        // Expected values follow the register order: coil on, discrete input on, input register
        // −12, signed −25536, unsigned 40000, switch on.
        assertEquals("on on -12 -25536 40000 on", await("on on -12 -25536 40000 on", () -> rows(activity)));
        assertEquals("连接成功", toolbar(activity));

        // These taps turn off the coil in row 0 and the holding-register switch in row 5, then
        // open the edit dialog for the signed register in row 3.
        tap(activity, 0, R.id.sw_registerItem_coil_value);
        tap(activity, 5, R.id.sw_registerItem_ReadWriteRegister_value);
        tap(activity, 3, R.id.tv_registerItem_ReadWriteRegister_value);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = firstEditText(dialog.getWindow().getDecorView());
        // The first EditText found in the dialog's window is taken as the value field.
        input.setText("-300");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("off on -12 -300 40000 off", await("off on -12 -300 40000 off", () -> rows(activity)));
        // All three writes reach the slave: coils[2] becomes false, holdingRegisters[9] becomes
        // −300, and the switch register holdingRegisters[11] becomes 0 for off.
        assertEquals(Arrays.asList(false, (short) -300, (short) 0),
                Arrays.asList(slave.coils[2], slave.holdingRegisters[9], slave.holdingRegisters[11]));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus the CONNECTIVITY_ACTION broadcast makes the screen see the
        // network as gone. The toolbar then shows Control_NetworkDisconnect without waiting for
        // the socket.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.Control_NetworkDisconnect), toolbar(activity));

        // the slave goes away: the screen says the connection is gone
        slave.stop();
        assertEquals("连接已断开", await("连接已断开", () -> toolbar(activity)));
    }

    private static EditText firstEditText(View view) {
        // Depth-first search that returns the first EditText in child order, or null when the tree
        // has none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Opens an IP device whose one holding register (40001) holds value on the slave, and waits for the row to show it. */
    private void opensAndShows(int port, int value) throws InterruptedException {
        // Holding register 1 on the screen is holdingRegisters[0] on the slave.
        slave.holdingRegisters[0] = (short) value;
        ControlActivity activity = open(device(DeviceTypeEnum.IP设备, port, register(保持寄存器, 1, 无符号16位)));
        assertEquals(String.valueOf(value), await(String.valueOf(value), () -> rows(activity)));
        // Leaving before returning lets the next call open a new screen on the same port. The
        // distinct values 54, 55 and 56 show that each new screen reads the current value.
        leave();
    }

    @Test
    public void eachDeviceWaitsForItsConnectionAndUnreachablePortShowsNetworkAnomaly() throws Exception {
        slave = new ModbusSlave(7);
        int port = slave.start();
        opensAndShows(port, 54);
        opensAndShows(port, 55);

        int closedPort;
        // Binding port 0 makes the system pick a free port. Closing the socket right away leaves
        // that port with nothing listening, so the connect attempt fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ControlActivity unreachable = open(device(DeviceTypeEnum.IP设备, closedPort, register(保持寄存器, 1, 无符号16位)));
        assertEquals("网络异常", await("网络异常", () -> toolbar(unreachable)));
        leave();

        // A reachable device opened after the failed one must still connect and show its value.
        opensAndShows(port, 56);
        // After the last leave, the shared TcpManager reports no connection.
        assertFalse(TcpManager.getTcpManager().isConnected());
    }

    @Test
    public void serialDeviceReadsThroughTheUsbAdapter() throws Exception {
        // The slave is plugged in as CH34xUARTDriver.device, so serial traffic reaches it instead
        // of a TCP socket; input register 2 reads inputRegisters[1].
        ModbusSlave wired = new ModbusSlave(7);
        wired.inputRegisters[1] = 321;
        CH34xUARTDriver.device = wired;
        ControlActivity activity = open(device(DeviceTypeEnum.串口设备, 0, register(输入寄存器, 2, 无符号16位)));
        assertEquals("321", await("321", () -> rows(activity)));
        // The baud rate from the device's SerialPortBean reaches the driver.
        assertEquals(9600, MyApplication.driver.baudRate);
        leave();
        // Leaving the screen closes the serial port.
        assertFalse(MyApplication.driver.isConnected());
    }
}
