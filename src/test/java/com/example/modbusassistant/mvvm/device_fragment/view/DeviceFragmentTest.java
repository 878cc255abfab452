/*
 * Checks the device list on the main screen against rows stored in DeviceDataBase. The first test
 * writes the rows directly; the second creates and edits a device through AddActivity's dialogs.
 * rows(...) lays the list out and returns its row views, and row(...) builds the texts a row
 * should show, compared through MainActivityTest.visibleTexts. Taps are checked through the
 * intents they start, read back with getNextStartedActivity. In the second test the main screen is
 * stopped while the add screen runs and restarted afterwards, so the list must be current when it
 * returns.
 */
package com.example.modbusassistant.mvvm.device_fragment.view;

import static com.example.main.MainActivityTest.launch;
import static com.example.main.MainActivityTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.data_base.DeviceDataBase;
import com.example.enumutil.DeviceTypeEnum;
import com.example.main.MainActivity;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.IPBean;
import com.example.modbusassistant.mvvm.add_activity.model.SerialPortBean;
import com.example.modbusassistant.mvvm.add_activity.view.AddActivity;
import com.example.modbusassistant.mvvm.control_activity.view.ControlActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    /** Saves a device as AddActivity does: a DeviceDataBase row holding the DeviceBean's JSON. */
    private static void saveDevice(String name, int slave, SerialPortBean serial, IPBean ip) {
        DeviceBean bean = new DeviceBean();
        // The device type follows from which config is given: a serial config makes a 串口设备,
        // otherwise it is an IP设备.
        bean.setDeviceTypeEnum(serial != null ? DeviceTypeEnum.串口设备 : DeviceTypeEnum.IP设备);
        bean.setConfig(serial);
        bean.setIPConfig(ip);
        bean.setSlaveAddress(slave);
        bean.setDeviceName(name);
        DeviceDataBase row = new DeviceDataBase();
        row.setDeviceName(name);
        // The slave address is stored both in its own column and inside the bean serialized on the
        // next line.
        row.setDeviceMaster(slave);
        row.setRegJson(new Gson().toJson(bean));
        // If save() returns false, no row was written, so the test fails here rather than later on
        // an empty list.
        assertTrue(row.save());
    }

    /** The list's row views after a layout pass. */
    private static List<View> rows(Activity activity) {
        // Posted work runs first, so the adapter holds any newly loaded devices before the layout
        // pass creates the row views.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_deviceFragment_device);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> row(Activity activity, String name, String slave, String config) {
        // The expected visible texts, in order: the name, the label_slave string, the slave
        // address, then the connection config.
        return Arrays.asList(name, activity.getString(R.string.label_slave), slave, config);
    }

    @Test
    public void listShowsSavedDevicesAndOpensThem() throws Exception {
        SerialPortBean serial = new SerialPortBean();
        serial.setBaudRate(9600);
        serial.setStopBits((byte) 1);
        serial.setDataBits((byte) 8);
        serial.setParity((byte) 2);
        saveDevice("Pump", 3, serial, null);
        IPBean ip = new IPBean();
        ip.setUrl("127.0.0.1");
        ip.setPort(1502);
        saveDevice("Meter", 17, null, ip);

        AppCompatActivity activity = launch();
        List<View> rows = rows(activity);
        assertEquals(2, rows.size());
        // Rows appear in save order. The serial device shows its config as baud/stop bits/data
        // bits/parity, here 9600/1/8/2; the IP device shows host:port.
        assertEquals(row(activity, "Pump", "3", "9600/1/8/2"), visibleTexts(rows.get(0)));
        assertEquals(row(activity, "Meter", "17", "127.0.0.1:1502"), visibleTexts(rows.get(1)));

        // a tap on a row opens the control screen for that device
        rows.get(1).performClick();
        Intent control = shadowOf(activity).getNextStartedActivity();
        assertEquals(ControlActivity.class.getName(), control.getComponent().getClassName());
        // The tapped row's device is carried as a Serializable extra under the same key
        // ControlActivityTest uses.
        DeviceBean device = (DeviceBean) control.getSerializableExtra("单个设备对象");
        assertEquals("Meter", device.getDeviceName());
        assertEquals("127.0.0.1:1502", device.getIPConfig().toString());

        // the row's button opens the add screen in edit mode for that device
        rows.get(0).findViewById(R.id.iv_deviceitem_device).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), edit.getComponent().getClassName());
        // Type 1 marks edit mode; −1 is only the default that would come back if the extra were
        // missing.
        assertEquals(1, edit.getIntExtra("Type", -1));
        device = (DeviceBean) edit.getSerializableExtra("单个设备对象");
        assertEquals("Pump", device.getDeviceName());
        assertEquals(3, device.getSlaveAddress());
        assertEquals("9600/1/8/2", device.getConfig().toString());
    }

    private static View dialog(AppCompatActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        // A DialogFragment is shown through a fragment transaction that runs later, so the looper
        // is idled before the fragment is looked up by its tag.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Opens the add screen with this intent and fills its name / slave address / type dialog. */
    private static AddActivity fillDeviceDialog(Intent intent, String name, String slave, int type) {
        // setup() brings the add screen to resumed before its device row is tapped to open the
        // dialog.
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        add.findViewById(R.id.STV_AddActivity_Device).performClick();
        View dialog = dialog(add, "deviceDialog");
        type(dialog, R.id.ti_et_dialog_deviceDeviceName, name);
        type(dialog, R.id.ti_et_dialog_deviceMaster, slave);
        ((Spinner) dialog.findViewById(R.id.sp_dialog_devicetype)).setSelection(type);
        // Idling after the save button lets the dialog's result reach the add screen before the
        // caller continues.
        dialog.findViewById(R.id.bt_dialog_deviceDialog_save).performClick();
        ShadowLooper.idleMainLooper();
        return add;
    }

    /**
     * Choosing the save item in the bottom navigation stores the device. The screen must then be
     * finishing, which the assertion checks.
     */
    private static void save(AddActivity add) {
        ((BottomNavigationView) add.findViewById(R.id.BNV_AddActivity_nav_view)).setSelectedItemId(R.id.navigation_save);
        ShadowLooper.idleMainLooper();
        assertTrue("the add screen closes after save", add.isFinishing());
    }

    @Test
    public void listIsUpToDateAfterAddAndEdit() throws Exception {
        // Storage write permission is granted before launch, so the app sees it as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package's launcher intent starts MainActivity the way the system does.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Nothing has been saved in this test yet, so the list starts empty.
        assertEquals(0, rows(main.get()).size());

        // add an IP device through the add screen, as a person does
        shadowOf(main.get()).clickMenuItem(R.id.action_add);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Pausing and stopping the main screen matches it going behind the add screen.
        main.pause().stop();
        AddActivity add = fillDeviceDialog(intent, "Boiler", "5", 1);
        add.findViewById(R.id.STV_AddActivity_IPConfig).performClick();
        View dialog = dialog(add, "ipConfigDialog");
        type(dialog, R.id.ti_et_dialog_ip, "127.0.0.1");
        type(dialog, R.id.ti_et_dialog_port, "1502");
        dialog.findViewById(R.id.bt_dialog_ipconfigDialog_save).performClick();
        ((BottomNavigationView) add.findViewById(R.id.BNV_AddActivity_nav_view)).setSelectedItemId(R.id.navigation_add);
        dialog = dialog(add, "deviceDialog");
        type(dialog, R.id.et_regDialog_regName, "Temp");
        type(dialog, R.id.et_regDialog_regAddress, "1");
        dialog.findViewById(R.id.bt_dialog_RegisterDialog_save).performClick();
        save(add);
        // Back in front, the main screen must show the device that was added while it was stopped.
        main.restart().start().resume();
        List<View> rows = rows(main.get());
        assertEquals(1, rows.size());
        assertEquals(row(main.get(), "Boiler", "5", "127.0.0.1:1502"), visibleTexts(rows.get(0)));

        // edit it through the row's button: the list shows the new name and slave address
        rows.get(0).findViewById(R.id.iv_deviceitem_device).performClick();
        intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        // Editing changes the name to Boiler 2 and the slave to 6 and keeps the IP config. Exactly
        // one row must remain, updated rather than duplicated.
        save(fillDeviceDialog(intent, "Boiler 2", "6", 1));
        main.restart().start().resume();
        rows = rows(main.get());
        assertEquals(1, rows.size());
        assertEquals(row(main.get(), "Boiler 2", "6", "127.0.0.1:1502"), visibleTexts(rows.get(0)));
    }
}
