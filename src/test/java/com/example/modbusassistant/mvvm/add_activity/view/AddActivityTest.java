package com.example.modbusassistant.mvvm.add_activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.example.data_base.DeviceDataBase;
import com.example.enumutil.DeviceTypeEnum;
import com.example.enumutil.ModBusTypeEnum;
import com.example.enumutil.RegTypeEnum;
import com.example.main.MainActivity;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.add_activity.adapter.Add_Activity_Adapter;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {
    private ActivityController<AddActivity> controller;
    private AddActivity activity;

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens AddActivity from the main screen's add action, as a person does. */
    private AddActivity startAdd() {
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_add);
        return start(shadowOf(main).getNextStartedActivity());
    }

    private AddActivity start(Intent intent) {
        controller = Robolectric.buildActivity(AddActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A click on a screen row or a bottom-bar item. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Fills the dialog shown under tag (EditText id, text / Spinner id, position pairs) and presses button. */
    private void fill(String tag, int button, Object... pairs) {
        View d = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        for (int i = 0; i < pairs.length; i += 2) {
            View v = d.findViewById((Integer) pairs[i]);
            if (v instanceof Spinner) ((Spinner) v).setSelection((Integer) pairs[i + 1]);
            else ((EditText) v).setText((String) pairs[i + 1]);
            idle();
        }
        d.findViewById(button).performClick();
        idle();
    }

    private void device(String name, String slave, int type) {
        tap(R.id.STV_AddActivity_Device);
        fill("deviceDialog", R.id.bt_dialog_deviceDialog_save, R.id.ti_et_dialog_deviceDeviceName, name,
                R.id.ti_et_dialog_deviceMaster, slave, R.id.sp_dialog_devicetype, type);
    }

    private void register(String name, String address, int modbusType, int regType) {
        tap(R.id.navigation_add);
        fill("deviceDialog", R.id.bt_dialog_RegisterDialog_save, R.id.et_regDialog_regName, name,
                R.id.et_regDialog_regAddress, address, R.id.sp_regDialog_regType, modbusType, R.id.sp_regDialog_Type, regType);
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recvcle);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<DeviceDataBase> rows() {
        return LitePal.findAll(DeviceDataBase.class);
    }

    private static DeviceBean bean(DeviceDataBase row) {
        return new DeviceBean().fromJson(row);
    }

    private static void check(Register r, String name, int address, ModBusTypeEnum mt, RegTypeEnum rt) {
        assertEquals(name, r.getName());
        assertEquals(address, r.getAddress());
        assertEquals(mt, r.getModBusTypeEnum());
        assertEquals(rt, r.getRegType());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void assertToast(int res) {
        assertEquals(activity.getString(res), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addSerialAndIpDevicesThenEditOne() {
        startAdd();
        grantStorage();
        device("Pump", "17", 0);
        tap(R.id.STV_AddActivity_Config);
        fill("configDialog", R.id.bt_dialog_configDialog_save, R.id.sp_configDialog_baudRate, 7,
                R.id.sp_configDialog_dataBits, 3, R.id.sp_configDialog_stopBits, 1, R.id.sp_configDialog_parity, 2);
        register("Temp", "5", 3, 1);
        register("Run", "2", 0, 0);
        // rows are sorted by encoded address: Run (10002) first, then Temp (40005)
        assertEquals("Run", text(row(0), R.id.item_add_regName));
        row(1).findViewById(R.id.content).performClick();
        idle();
        fill("deviceDialog", R.id.bt_dialog_RegisterDialog_save, R.id.et_regDialog_regName, "Level",
                R.id.et_regDialog_regAddress, "9", R.id.sp_regDialog_regType, 2, R.id.sp_regDialog_Type, 2);
        assertEquals("30009", text(row(1), R.id.item_add_regAddress));
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_DeviceAddedSuccessfully);
        assertTrue(activity.isFinishing());
        DeviceDataBase row = rows().get(0);
        assertEquals("Pump", row.getDeviceName());
        assertEquals(17, row.getDeviceMaster());
        DeviceBean saved = bean(row);
        assertEquals("Pump", saved.getDeviceName());
        assertEquals(17, saved.getSlaveAddress());
        assertEquals(DeviceTypeEnum.串口设备, saved.getDeviceTypeEnum());
        assertEquals("115200/2/8/2", saved.getConfig().toString());
        assertEquals(2, saved.getRegisters().size());
        check(saved.getRegisters().get(0), "Run", 10002, ModBusTypeEnum.线圈, RegTypeEnum.开关);
        check(saved.getRegisters().get(1), "Level", 30009, ModBusTypeEnum.输入寄存器, RegTypeEnum.无符号16位);

        startAdd();
        device("Meter", "3", 1);
        assertEquals(View.GONE, activity.findViewById(R.id.STV_AddActivity_Config).getVisibility());
        tap(R.id.STV_AddActivity_IPConfig);
        fill("ipConfigDialog", R.id.bt_dialog_ipconfigDialog_save, R.id.ti_et_dialog_ip, "meter.local", R.id.ti_et_dialog_port, "502");
        register("Power", "12", 3, 2);
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_DeviceAddedSuccessfully);
        assertEquals(2, rows().size());
        saved = bean(rows().get(1));
        assertTrue(saved.isIpDevice());
        assertEquals("meter.local", saved.getIPConfig().getUrl());
        assertEquals(502, saved.getIPConfig().getPort());
        check(saved.getRegisters().get(0), "Power", 40012, ModBusTypeEnum.保持寄存器, RegTypeEnum.无符号16位);

        // edit: the device list's edit button opens AddActivity with the device and Type 1
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.rv_deviceFragment_device);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_deviceitem_device).performClick();
        start(shadowOf(main).getNextStartedActivity());
        SuperTextView dev = activity.findViewById(R.id.STV_AddActivity_Device);
        assertEquals("Meter", dev.getCenterTopString());
        assertEquals("3", dev.getCenterString());
        assertEquals(activity.getString(R.string.Add_Activity_IPDevice), dev.getCenterBottomString());
        assertEquals("meter.local", ((SuperTextView) activity.findViewById(R.id.STV_AddActivity_IPConfig)).getCenterTopString());
        assertEquals("Power", text(row(0), R.id.item_add_regName));
        device("Meter 2", "4", 1);
        tap(R.id.STV_AddActivity_IPConfig);
        fill("ipConfigDialog", R.id.bt_dialog_ipconfigDialog_save, R.id.ti_et_dialog_port, "1502");
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_SuccessfullyModified);
        assertTrue(activity.isFinishing());
        assertEquals(2, rows().size());
        assertEquals("Pump", rows().get(0).getDeviceName());
        assertEquals("Meter 2", rows().get(1).getDeviceName());
        assertEquals(4, rows().get(1).getDeviceMaster());
        saved = bean(rows().get(1));
        assertEquals("Meter 2", saved.getDeviceName());
        assertEquals("meter.local", saved.getIPConfig().getUrl());
        assertEquals(1502, saved.getIPConfig().getPort());
        assertEquals(1, saved.getRegisters().size());
    }

    @Test
    public void saveRefusesIncompleteDevice() {
        startAdd();
        grantStorage();
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_Config);
        tap(R.id.STV_AddActivity_Config);
        fill("configDialog", R.id.bt_dialog_configDialog_save);
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_SlaveAddress);
        device("Pump", "1", 0);
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_AddResouse);
        // the screen is recreated (turned): the form keeps its state, still without registers
        activity = controller.recreate().get();
        idle();
        tap(R.id.navigation_save);
        assertToast(R.string.Toast_AddResouse);
        assertTrue(rows().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerAdapterShowsTheNameInItsRow() {
        Register run = new Register();
        run.setName("Run");
        RecyclerView.Adapter adapter = new Add_Activity_Adapter(0, new ArrayList<>(Collections.singletonList(run))) {
            @Override
            protected View getItemView(int layoutResId, ViewGroup parent) {
                return new SuperTextView(parent.getContext());
            }
        };
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        ArrayList<View> found = new ArrayList<>();
        holder.itemView.findViewsWithText(found, "Run", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void saveRefusesDuplicateNameAndAsksForPermission() {
        startAdd();
        device("Pump", "1", 0);
        tap(R.id.STV_AddActivity_Config);
        fill("configDialog", R.id.bt_dialog_configDialog_save);
        register("Run", "1", 0, 0);
        tap(R.id.navigation_save);
        assertTrue(rows().isEmpty());
        assertFalse(activity.isFinishing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage();
        tap(R.id.navigation_save);
        assertEquals(1, rows().size());

        startAdd();
        device("Pump", "2", 1);
        tap(R.id.STV_AddActivity_IPConfig);
        fill("ipConfigDialog", R.id.bt_dialog_ipconfigDialog_save, R.id.ti_et_dialog_ip, "pump.local", R.id.ti_et_dialog_port, "502");
        register("Run", "1", 0, 0);
        tap(R.id.navigation_save);
        assertEquals(activity.getText(R.string.Add_Activity_DeviceName_Exist) + "Pump"
                + activity.getText(R.string.Add_Activity_DeviceName_Exist1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dialogsRefuseMissingOrOutOfRangeFields() {
        startAdd();
        SuperTextView dev = activity.findViewById(R.id.STV_AddActivity_Device);
        tap(R.id.STV_AddActivity_Device);
        fill("deviceDialog", R.id.bt_dialog_deviceDialog_save, R.id.ti_et_dialog_deviceMaster, "5");
        assertToast(R.string.Add_Activity_EditText_DeviceName);
        fill("deviceDialog", R.id.bt_dialog_deviceDialog_save, R.id.ti_et_dialog_deviceDeviceName, "Pump", R.id.ti_et_dialog_deviceMaster, "");
        assertToast(R.string.Toast_SlaveMaster);
        fill("deviceDialog", R.id.bt_dialog_deviceDialog_save, R.id.ti_et_dialog_deviceMaster, "256");
        assertToast(R.string.Toast_SlaveAddress255);
        assertEquals("", dev.getCenterTopString());
        fill("deviceDialog", R.id.bt_dialog_deviceDialog_save, R.id.ti_et_dialog_deviceMaster, "255", R.id.sp_dialog_devicetype, 1);
        assertEquals("255", dev.getCenterString());

        tap(R.id.STV_AddActivity_IPConfig);
        fill("ipConfigDialog", R.id.bt_dialog_ipconfigDialog_save, R.id.ti_et_dialog_port, "502");
        assertToast(R.string.Toast_IP);
        fill("ipConfigDialog", R.id.bt_dialog_ipconfigDialog_save, R.id.ti_et_dialog_ip, "pump.local", R.id.ti_et_dialog_port, "");
        assertToast(R.string.Toast_Port);
        assertEquals("", ((SuperTextView) activity.findViewById(R.id.STV_AddActivity_IPConfig)).getCenterTopString());

        tap(R.id.navigation_add);
        fill("deviceDialog", R.id.bt_dialog_RegisterDialog_save, R.id.et_regDialog_regAddress, "3");
        assertToast(R.string.Toast_ResourcesName);
        fill("deviceDialog", R.id.bt_dialog_RegisterDialog_save, R.id.et_regDialog_regName, "Run", R.id.et_regDialog_regAddress, "");
        assertToast(R.string.Toast_ResourcesAddress);
        assertNull(((RecyclerView) activity.findViewById(R.id.recvcle)).getAdapter());
    }

    @Test
    public void swipeThenDeleteRemovesRow() {
        startAdd();
        register("Run", "1", 0, 0);
        register("Temp", "2", 2, 1);
        View item = row(0);
        long t = SystemClock.uptimeMillis();
        float y = item.getHeight() / 2f;
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 0; x -= 40) item.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 0, y, 0));
        assertTrue("the swipe shows the delete button", item.getScrollX() > 0);
        item.findViewById(R.id.item_delete).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recvcle);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Temp", text(row(0), R.id.item_add_regName));
        grantStorage();
        device("Pump", "1", 0);
        tap(R.id.STV_AddActivity_Config);
        fill("configDialog", R.id.bt_dialog_configDialog_save);
        tap(R.id.navigation_save);
        List<Register> saved = bean(rows().get(0)).getRegisters();
        assertEquals(1, saved.size());
        assertEquals("Temp", saved.get(0).getName());
    }
}
