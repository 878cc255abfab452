/*
 * Runs the control screen for the one device passed in the intent. A background thread opens TCP
 * or the CH34x serial port, then once a second builds read frames for the four data areas and
 * sends each through exchange. It writes the decoded bits or words into the matching Register
 * objects on the UI thread, where the rows show them. Tapping a coil switch, a holding-register
 * switch or a value text builds a write frame, which another thread sends through the same
 * exchange. open and exchange are synchronized on the activity, so the poller and writers take
 * turns on the link.
 */
package com.example.modbusassistant.mvvm.control_activity.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.enumutil.RegTypeEnum;
import com.example.main.MyApplication;
import com.example.modbus.ReadModBusResonseTool;
import com.example.modbus.WriteModBusRequestTool;
import com.example.modbus.WriteModBusResponseTool;
import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.ActivityControlBinding;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.add_activity.model.SerialPortBean;
import com.example.modbusassistant.mvvm.control_activity.adapter.RegisterAdapter;
import com.example.modbusassistant.mvvm.control_activity.model.RTURequestModels;
import com.example.modbusassistant.mvvm.control_activity.tcp.ConnectLinstener;
import com.example.modbusassistant.mvvm.control_activity.tcp.TcpManager;
import com.example.modbusassistant.mvvm.control_activity.util.ModbusRequest;
import com.example.modbusassistant.mvvm.control_activity.util.networkobserver.NetWorkStatusLinstener;
import com.example.modbusassistant.mvvm.control_activity.util.networkobserver.NetworkStatusReciver;
import com.example.modbusassistant.mvvm.control_activity.viewmodel.ControlViewModel;

import java.io.ByteArrayOutputStream;
import java.util.List;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

/**
 * 设备控制界面: shows the registers of one device, reads them every second over TCP (IP device) or
 * the CH34x adapter (serial device), and writes coils and holding registers.
 */
public class ControlActivity extends AppCompatActivity implements ConnectLinstener, NetWorkStatusLinstener {
  ActivityControlBinding binding;
  ControlViewModel controlViewModel;
  RegisterAdapter registerAdapter;
  NetworkStatusReciver networkStatusReciver;
  /**
   * 设备数据类
   */
  DeviceBean deviceBean;
  /**
   * 设备寄存器列表 (held by the ViewModel)
   */
  List<Register> registers;
  /**
   * 轮询标志，onDestroy清除
   */
  volatile boolean polling = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every later step reads this device: its name, its type, its slave address and its registers.
    deviceBean = (DeviceBean) getIntent().getSerializableExtra("单个设备对象");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_control);
    //设置标题栏
    setSupportActionBar(binding.TBControlActivityToolBar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(deviceBean.getDeviceName());
    //注册ViewModel
    controlViewModel = ViewModelProviders.of(this).get(ControlViewModel.class);
    // The ViewModel outlives recreation, so the register list is taken from the intent only the
    // first time, and after a rebuild the list holding the last polled values is reused.
    if (controlViewModel.getListLiveData().getValue() == null) {
      controlViewModel.setListLiveData(deviceBean.getRegisters());
    }
    // The adapter and setValues share this same list, so the values the poller writes appear in
    // the rows.
    registers = controlViewModel.getListLiveData().getValue();
    registerAdapter = new RegisterAdapter(this, registers);
    binding.rvControlActivityRegister.setLayoutManager(new LinearLayoutManager(this));
    binding.rvControlActivityRegister.setAdapter(registerAdapter);
    registerAdapter.setOnItemChildClickListener(new onItemClick());
    // Observed with this activity as owner, so redraws stop once it is destroyed.
    controlViewModel.getListLiveData().observe(this, list -> registerAdapter.notifyDataSetChanged());
    //网络状态监听
    networkStatusReciver = new NetworkStatusReciver();
    networkStatusReciver.setNetWorkStatus(this);
    // Registered here and unregistered in onDestroy, matching this activity's lifetime.
    registerReceiver(networkStatusReciver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    // The driver lives in the application's static field, so it is created once and later serial
    // screens reuse it; IP devices never create it.
    if (!deviceBean.isIpDevice() && MyApplication.driver == null) {
      MyApplication.driver = new CH34xUARTDriver((UsbManager) getSystemService(USB_SERVICE), this,
        "cn.wch.wchusbdriver.USB_PERMISSION");
    }
    //连接设备并轮询
    new Thread(this::poll).start();
  }

  /**
   * 连接设备，然后每秒读取一次全部寄存器
   */
  private void poll() {
    // If the connection cannot be opened the thread ends at once and no values are read.
    if (!open()) return;
    // polling is volatile, so the false written by onDestroy on the main thread is seen here and
    // the loop stops after its current round.
    while (polling) {
      // getModels returns what this call leaves in ModbusRequest, so the two calls must stay
      // together and in this order; the frames are rebuilt each round.
      ModbusRequest.makeModBusRTURuquest(deviceBean);
      RTURequestModels models = ModbusRequest.getModels();
      // The areas are read one after another, and each read waits for all of its replies before
      // the next starts.
      read(Register.COIL, models.getCoil());
      read(Register.DiscreteInput, models.getDiscreteInput());
      read(Register.ReadOnlyRegister, models.getReadOnlyRegister());
      read(Register.ReadWriteRegister, models.getReadWriteRegister());
      try {
        // An interrupt during the pause ends polling.
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  /**
   * 打开TCP连接或串口
   */
  private synchronized boolean open() {
    if (deviceBean.isIpDevice()) {
      // The listener is set before connecting, so the connection's status messages reach onSuccess
      // and onError. The result is whether the link is up once initTCP returns.
      TcpManager.getTcpManager().setConnectLinstener(this);
      TcpManager.getTcpManager().initTCP(deviceBean.getIPConfig().getUrl(), deviceBean.getIPConfig().getPort());
      return TcpManager.getTcpManager().isConnected();
    }
    SerialPortBean config = deviceBean.getConfig();
    // Serial setup stops at the first failing step: ResumeUsbList must return 0, then UartInit and
    // SetConfig must succeed, with the saved baud rate, data bits, stop bits and parity.
    return MyApplication.driver.ResumeUsbList() == 0 && MyApplication.driver.UartInit()
      && MyApplication.driver.SetConfig(config.getBaudRate(), config.getDataBits(), config.getStopBits(), config.getParity(), (byte) 0);
  }

  /**
   * 发送一帧并返回应答 (poller and writes take turns here)
   */
  private synchronized byte[] exchange(byte[] frame) {
    if (deviceBean.isIpDevice()) {
      // The write and the read happen inside the lock, so no other frame is sent between this
      // request and its reply.
      TcpManager.getTcpManager().write(frame);
      return TcpManager.getTcpManager().read();
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      MyApplication.driver.WriteData(frame, frame.length);
      byte[] buffer = new byte[4096];
      // Waits at most about one second; the reply ends when a read after some bytes brings none.
      for (int i = 0; i < 100; i++) {
        // Example: bytes in the first two reads and none in the third end the loop after about 20
        // ms of sleep. With no answer at all, 100 empty reads take about a second and an empty
        // array is returned.
        int length = MyApplication.driver.ReadData(buffer, buffer.length);
        if (length > 0) out.write(buffer, 0, length);
        else if (out.size() > 0) break;
        Thread.sleep(10);
      }
    } catch (Exception e) {
      // Any failure, an interrupted sleep included, returns the bytes that arrived so far.
      e.printStackTrace();
    }
    return out.toByteArray();
  }

  /**
   * 读取一种类型的寄存器; type is the Register item type (1 coil, 2 discrete input, 3 input register, 4 holding register)
   */
  private void read(int type, List<byte[]> frames) {
    // A null list means there are no frames for this area.
    if (frames == null) return;
    ReadModBusResonseTool tool = new ReadModBusResonseTool();
    for (byte[] frame : frames) {
      byte[] data;
      try {
        byte[] reply = exchange(frame);
        // The reply is decoded by the tool method for this area; an exception skips only this
        // frame and the rest are still read.
        data = type == Register.COIL ? tool.ReadCoilsResponseData(reply)
          : type == Register.DiscreteInput ? tool.ReadDiscreteInputsResponseData(reply)
          : type == Register.ReadOnlyRegister ? tool.ReadInputRegistersResponseData(reply) : tool.ReadHoldingRegistersResponseData(reply);
      } catch (Exception e) {
        Log.e("读取失败", e.toString());
        continue;
      }
      // Request frame: slave, function, start offset (2 bytes), count (2 bytes), CRC.
      int start = (frame[2] & 0xFF) << 8 | frame[3] & 0xFF;
      // Example: a frame starting 01 03 00 0A 00 04 gives start 10 and count 4.
      int count = (frame[4] & 0xFF) << 8 | frame[5] & 0xFF;
      // Coils and discrete inputs pack 8 points per byte, so 10 coils need (10 + 7) / 8 = 2 bytes;
      // registers take 2 bytes each, so 4 need 8. A shorter reply is dropped so that setValues
      // never reads past the data.
      if (data == null || data.length < (type <= Register.DiscreteInput ? (count + 7) / 8 : count * 2)) continue;
      // The Register objects are changed only on the UI thread, where the rows read them.
      runOnUiThread(() -> setValues(type, data, start, count));
    }
  }

  /**
   * 将应答数据写入寄存器
   */
  private void setValues(int type, byte[] data, int start, int count) {
    for (Register register : registers) {
      // An address holds the area in its ten-thousands digit and counts from 1: with start 10,
      // address 40012 gives 12 - 1 - 10 = 1, the second point of the reply.
      int index = register.getAddress() % 10000 - 1 - start;
      // Registers of another area, or outside this frame's range, are left to the frame that
      // covers them.
      if (register.getItemType() != type || index < 0 || index >= count) continue;
      if (type <= Register.DiscreteInput) {
        // Bits run from least significant first within each byte, so index 9 reads bit 1 of
        // data[1].
        register.setOpen((data[index / 8] >> (index % 8) & 1) == 1);
      } else {
        // Words are big-endian: bytes 0xFF 0xFE give raw 65534, which a signed 16-bit register
        // shows as -2 through the short cast.
        int raw = (data[index * 2] & 0xFF) << 8 | data[index * 2 + 1] & 0xFF;
        register.setValue(register.getRegType() == RegTypeEnum.有符号16位 ? (int) (short) raw : raw);
        // A switch-type holding register counts as on for any nonzero word.
        if (register.isSwitch()) register.setOpen(raw != 0);
      }
    }
  }

  /**
   * 后台发送写请求并检查应答; the next poll refreshes the row
   */
  private void write(byte[] frame, boolean coil) {
    // A null frame from the request tool means nothing is sent.
    if (frame == null) return;
    // Each write gets its own thread, so the UI never waits while exchange waits for the poller to
    // release the lock.
    new Thread(() -> {
      try {
        byte[] reply = exchange(frame);
        // A coil request carries its value in byte 4 (0xFF on, 0x00 off).
        boolean success = coil ? new WriteModBusResponseTool().WriteCoilResponseData(reply) == (frame[4] != 0)
          : new WriteModBusResponseTool().WriteRegisterResponseData(reply) == 0;
        // A failure is only logged; the next poll shows the state the device really holds.
        if (!success) Log.e("写入失败", deviceBean.getDeviceName());
      } catch (Exception e) {
        Log.e("写入失败", e.toString());
      }
    }).start();
  }

  /**
   * RecycleView的Item的点击事件: coil switch, holding register switch and value
   */
  private class onItemClick implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      int slave = deviceBean.getSlaveAddress();
      // Converts the register's address to its 0-based offset in the area: 40005 gives 4.
      int offset = registerAdapter.getItem(position).getAddress() % 10000 - 1;
      switch (view.getId()) {
        case R.id.sw_registerItem_coil_value:
          // The switch's new checked state is sent as the coil value.
          write(WriteModBusRequestTool.Instance().WriteCoilRequestData(slave, offset, ((CompoundButton) view).isChecked()), true);
          break;
        case R.id.sw_registerItem_ReadWriteRegister_value:
          // A holding register shown as a switch is written as 1 when checked and 0 when not.
          write(WriteModBusRequestTool.Instance().WriteRegisterRequestData(slave, offset, ((CompoundButton) view).isChecked() ? 1 : 0), false);
          break;
        case R.id.tv_registerItem_ReadWriteRegister_value:
          EditText editText = new EditText(ControlActivity.this);
          // The keyboard offers digits and a sign; text that parseInt rejects, empty or too large,
          // is logged and nothing is written.
          editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
          new AlertDialog.Builder(ControlActivity.this).setTitle(R.string.Control_WriteValue).setView(editText)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
              try {
                write(WriteModBusRequestTool.Instance().WriteRegisterRequestData(slave, offset,
                  Integer.parseInt(editText.getText().toString())), false);
              } catch (NumberFormatException e) {
                Log.e("写入失败", e.toString());
              }
            })
            .setNegativeButton(android.R.string.cancel, null).show();
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onSuccess(int resId) {
    // The status text is set through runOnUiThread, so these callbacks work whatever thread calls
    // them.
    runOnUiThread(() -> binding.tvControlToolbarLog.setText(getString(resId)));
  }

  @Override
  public void onReceiveData(byte[] data) {
  }

  @Override
  public void onError(int resId) {
    runOnUiThread(() -> binding.tvControlToolbarLog.setText(getString(resId)));
  }

  @Override
  public void NetWorkConnect() {
    // Unlike onSuccess, this sets the text directly, so it must be called on the main thread.
    binding.tvControlToolbarLog.setText(R.string.Control_NetworkConnect);
  }

  @Override
  public void NetWorkDisconnect() {
    binding.tvControlToolbarLog.setText(R.string.Control_NetworkDisconnect);
  }

  @Override
  protected void onDestroy() {
    // Stops the poll loop after its current round; the link is then closed and the receiver
    // removed without waiting for the thread.
    polling = false;
    if (deviceBean.isIpDevice()) {
      TcpManager.getTcpManager().destryTCP();
    } else {
      // The shared driver is closed but kept in MyApplication, so the next serial screen reuses
      // the same object and reopens it in open.
      MyApplication.driver.CloseDevice();
    }
    unregisterReceiver(networkStatusReciver);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow, enabled in onCreate, just finishes this screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
