/*
 * Collects one device's settings on a single screen, either to add a new device or to edit an
 * existing one, and saves them to the database. Dialogs gather the device name, slave address and
 * type, the serial or IP settings, and the registers. Their callbacks write into the AddViewModel
 * LiveData. Observers copy each LiveData value back into the text rows and the register list, so
 * the rows always show the current state and seed the next dialog. Saving checks the required
 * fields, then either updates the row found by name in edit mode or, after a duplicate-name and
 * permission check, asks the view model to insert.
 */
package com.example.modbusassistant.mvvm.add_activity.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.data_base.DeviceDataBase;
import com.example.enumutil.DeviceTypeEnum;
import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.ActivityBrvahBinding;
import com.example.modbusassistant.mvvm.add_activity.adapter.MyDemoAdapter;
import com.example.modbusassistant.mvvm.add_activity.dialog.ConfigDialog;
import com.example.modbusassistant.mvvm.add_activity.dialog.ConfigSaveListener;
import com.example.modbusassistant.mvvm.add_activity.dialog.DeviceDialog;
import com.example.modbusassistant.mvvm.add_activity.dialog.DeviceSaveListener;
import com.example.modbusassistant.mvvm.add_activity.dialog.IPConfigDialog;
import com.example.modbusassistant.mvvm.add_activity.dialog.IPConfigSaveLinstener;
import com.example.modbusassistant.mvvm.add_activity.dialog.RegisterItemDialog;
import com.example.modbusassistant.mvvm.add_activity.dialog.RegisterItemSaveListener;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.IPBean;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.add_activity.model.SerialPortBean;
import com.example.modbusassistant.mvvm.add_activity.viewmodel.AddViewModel;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

import pub.devrel.easypermissions.EasyPermissions;

public class AddActivity extends AppCompatActivity implements View.OnClickListener, DeviceSaveListener, ConfigSaveListener,
  IPConfigSaveLinstener {
  /**
   * Layout binding; the strings of its text rows also serve as the values passed back into dialogs
   * when they reopen.
   */
  ActivityBrvahBinding binding;
  /**
   * Created lazily by the first register list emission, so it stays null until
   * registerListSetValue runs.
   */
  MyDemoAdapter addActivity_adapter;
  /**
   * Indexed directly by the parity byte in serialPortSetValue, so parity must be 0, 1 or 2.
   */
  String[] arrayParityType = {"None", "Odd", "Even"};
  /**
   * 设备名称弹出框
   */
  DeviceDialog deviceDialog;
  /**
   * 串口配置弹出框
   */
  ConfigDialog configDialog;
  /**
   * IP设备配置弹出框
   */
  IPConfigDialog ipConfigDialog;
  /**
   * 寄存器添加弹出框
   */
  RegisterItemDialog registerItemDialog;
  /**
   * ViewModel
   */
  AddViewModel addViewModel;
  /**
   * 设备数据类
   */
  DeviceBean deviceBean;
  /**
   * 数据库主键
   */
  int dataBaseId;
  /**
   * 查询权限数组
   */
  String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
  /**
   * Activity来源标签
   * 添加界面 0
   * 编辑界面 1
   */
  int mType;

  @SuppressLint("RVaPaAM")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The device object is read only on the edit path, so in add mode it may be absent.
    deviceBean = (DeviceBean) getIntent().getSerializableExtra("单个设备对象");
    mType = getIntent().getIntExtra("Type", -1);
    //注册ViewModel
    addViewModel = ViewModelProviders.of(this).get(AddViewModel.class);
    //实现数据绑定
    binding = DataBindingUtil.setContentView(this, R.layout.activity_brvah);
    //注册ViewModelBinging
    binding.setAddviewmodel(addViewModel);
    // Needed so layout expressions bound to LiveData refresh with this activity's lifecycle.
    binding.setLifecycleOwner(this);
    //添加监听器
    addViewModel.getDeviceMasterLiveData().observe(this, new deviceMasterSetChange());
    addViewModel.getDeviceNameLiveData().observe(this, new deviceNameSetValue());
    addViewModel.getSerialPortLiveData().observe(this, new serialPortSetValue());
    addViewModel.getDataBaseLiveData().observe(this, new dataBaseSaveChange());
    addViewModel.getRegisterLiveData().observe(this, new registerListSetValue());
    addViewModel.getDeviceTypeEnumLiveData().observe(this, new deviceTypeEnumSetValue());
    addViewModel.getIpBeanLiveData().observe(this, new ipConfigSetValue());
    initView();
  }

  /**
   * 初始化View
   */
  private void initView() {
    // An exception anywhere here shows a load-error toast, and any listener wiring after the
    // failing step is skipped.
    try {
      //如果是编辑的话
      if (mType == 1) {
        setSTVDevice();
        setSTVConfig();
        setRegisterList();
        //获取SQL查询主键执行结果
        Iterator<DeviceDataBase> it = LitePal.select("id").where("deviceName=?", deviceBean.getDeviceName())
          .find(DeviceDataBase.class).iterator();
        while (it.hasNext()) {
          DeviceDataBase deviceDataBase = it.next();
          dataBaseId = deviceDataBase.getId();
        }
      }
      //设置标题栏
      setSupportActionBar(binding.AddActivityToolbarBack);
      //给左上角图标的左边加上一个返回的图标
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      //使左上角图标是可点击的
      getSupportActionBar().setHomeButtonEnabled(true);
      // All three rows share onClick, which branches on the view id.
      binding.STVAddActivityDevice.setOnSuperTextViewClickListener(this::onClick);
      binding.STVAddActivityConfig.setOnSuperTextViewClickListener(this::onClick);
      binding.STVAddActivityIPConfig.setOnSuperTextViewClickListener(this::onClick);
      binding.BNVAddActivityNavView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    } catch (Exception exception) {
      Toast(R.string.Toast_LoadError);
    }

  }

  /**
   * 设置设备
   */
  private void setSTVDevice() {
    // Loading the device into the view model triggers the observers, which fill the device row and
    // toggle the config rows.
    addViewModel.setDeviceMasterLiveData(deviceBean.getSlaveAddress());
    addViewModel.setDeviceNameLiveData(deviceBean.getDeviceName());
    addViewModel.setDeviceTypeEnumLiveData(deviceBean.getDeviceTypeEnum());
  }

  /**
   * 设置串口配置
   */
  private void setSTVConfig() {
    // A serial device loads its serial settings; any other type loads its IP settings, with the
    // port turned into a String for the view model.
    if (deviceBean.getDeviceTypeEnum() == DeviceTypeEnum.串口设备) {
      SerialPortBean serialPortBean = deviceBean.getConfig();
      addViewModel.setSerialPortLiveData(serialPortBean.getBaudRate(), serialPortBean.getStopBits(),
        serialPortBean.getDataBits(), serialPortBean.getParity());
    } else {
      IPBean ipBean = deviceBean.getIPConfig();
      addViewModel.setIpBeanLiveData(ipBean.getUrl(), String.valueOf(ipBean.getPort()));
    }
  }

  /**
   * 设置寄存器列表
   */
  private void setRegisterList() {
    addViewModel.setRegisterLiveData(deviceBean.getRegisters());
  }

  /**
   * 监听器点击事件
   */
  @Override
  public void onClick(View v) {
    // Each dialog is rebuilt through newInstance on every click, seeded with the row's current
    // text, so it opens showing the current values.
    switch (v.getId()) {
      case R.id.STV_AddActivity_Device:
        //设置设备名称
        if (deviceDialog == null) {
          deviceDialog = new DeviceDialog();
        }
        deviceDialog = deviceDialog.newInstance(binding.STVAddActivityDevice.getCenterTopString(),
          binding.STVAddActivityDevice.getCenterString(),
          TextUtils.isEmpty(binding.STVAddActivityDevice.getCenterBottomString()) ? 0 : addViewModel.getDeviceTypeEnumLiveData().getValue().ordinal());
        deviceDialog.setDeviceSaveListener(this::onDevcieClick);
        deviceDialog.show(getSupportFragmentManager(), "deviceDialog");
        break;
      case R.id.STV_AddActivity_Config:
        //配置参数
        if (configDialog == null) {
          configDialog = new ConfigDialog();
        }
        // Reads the row back in the layout serialPortSetValue writes: top holds the baud rate
        // (parsed as an int), bottom the stop bits, center the data bits and right the parity
        // text.
        configDialog = configDialog.newInstance(Integer.parseInt(binding.STVAddActivityConfig.getCenterTopString()),
          binding.STVAddActivityConfig.getCenterBottomString(), binding.STVAddActivityConfig.getCenterString(),
          binding.STVAddActivityConfig.getRightString());
        configDialog.setConfigSaveListener(this::setConfig);
        configDialog.show(getSupportFragmentManager(), "configDialog");
        break;
      case R.id.STV_AddActivity_IPConfig:
        if (ipConfigDialog == null) {
          ipConfigDialog = new IPConfigDialog();
        }
        // URL comes from the top string and port from the bottom, matching what ipConfigSetValue
        // writes.
        ipConfigDialog = ipConfigDialog.newInstance(binding.STVAddActivityIPConfig.getCenterTopString(), binding.STVAddActivityIPConfig.getCenterBottomString());
        ipConfigDialog.setIpConfigSaveLinstener(this::setIPConfig);
        ipConfigDialog.show(getSupportFragmentManager(), "ipConfigDialog");
        break;
      default:
        break;
    }

  }

  /**
   * 按钮底部导航视图监听
   */
  private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
    = new BottomNavigationView.OnNavigationItemSelectedListener() {
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
      // Every branch returns false, so the bottom navigation never marks a tapped item as
      // selected.
      switch (item.getItemId()) {
        case R.id.navigation_add:
          //添加一个寄存器信息
          if (registerItemDialog == null) {
            registerItemDialog = new RegisterItemDialog();
          }
          // Opens a blank dialog: empty name, address -1 and index 0 for both type choices.
          registerItemDialog = registerItemDialog.newInstance("", -1, 0, 0);
          registerItemDialog.setRegisterItemSaveListener(new RegisterItemSaveListener() {
            @Override
            public void onRegisterItem(String name, int startAddress, int modBusTypeEnum, int regType) {
              // Hands the new register's fields to the view model; the resulting list change
              // reaches registerListSetValue.
              addViewModel.setRegisterLiveData(name, startAddress, modBusTypeEnum, regType);
            }
          });
          registerItemDialog.show(getSupportFragmentManager(), "deviceDialog");
          return false;
        case R.id.navigation_save:
          Log.e("点击", "保存");
          //校验必填项
          if (addViewModel.isNullserialPortLiveData() && addViewModel.isNullIpBeanLiveData()) {
            Toast(R.string.Toast_Config);
          } else if (addViewModel.isNulldeviceMasterLiveData()) {
            Toast(R.string.Toast_SlaveAddress);
          } else if (addViewModel.isNulldeviceNameLiveData()) {
            Toast(R.string.Add_Activity_EditText_DeviceName);
          } else if (addViewModel.isNullRegisterLiveData()) {
            Toast(R.string.Toast_AddResouse);
          } else {
            //如果是编辑
            if (mType == 1) {
              try {
                //存入设备数据类
                Gson gson = new Gson();
                DeviceBean bean = new DeviceBean();
                bean.setDeviceTypeEnum(addViewModel.getDeviceTypeEnumLiveData().getValue());
                // Both the serial and the IP config are copied, whichever of them holds a value.
                bean.setConfig(addViewModel.getSerialPortLiveData().getValue());
                bean.setIPConfig(addViewModel.getIpBeanLiveData().getValue());
                bean.setSlaveAddress(addViewModel.getDeviceMasterLiveData().getValue());
                bean.setDeviceName(addViewModel.getDeviceNameLiveData().getValue());
                bean.setRegisters(addViewModel.getRegisterLiveData().getValue());
                //数据库更新数据
                DeviceDataBase deviceDataBase = new DeviceDataBase();
                deviceDataBase.setDeviceMaster(addViewModel.getDeviceMasterLiveData().getValue());
                deviceDataBase.setDeviceName(addViewModel.getDeviceNameLiveData().getValue());
                deviceDataBase.setRegJson(gson.toJson(bean));
                deviceDataBase.update(dataBaseId);
                Toast(R.string.Toast_SuccessfullyModified);
                // Leaves the screen only after the update call returns without an exception.
                onBackPressed();
              } catch (Exception exception) {
                Toast(R.string.Toast_FailToEdit);
              }

            } else {
              try {
                //如果存在重复名称
                if (LitePal.select("DeviceName").where("DeviceName= ? ", addViewModel.getDeviceNameLiveData().getValue()).
                  find(DeviceDataBase.class).size() > 0) {
                  BToast.normal(AddActivity.this).text(getResources().getText(R.string.Add_Activity_DeviceName_Exist)
                    + addViewModel.getDeviceNameLiveData().getValue()
                    + getResources().getText(R.string.Add_Activity_DeviceName_Exist1)).tag(1).show();
                } else {
                  // Insertion proceeds only when external storage write permission is granted;
                  // otherwise it requests that permission with request code 0.
                  if (EasyPermissions.hasPermissions(AddActivity.this, perms)) {
                    // A new value on the database LiveData reaches dataBaseSaveChange, which
                    // reports success and goes back.
                    addViewModel.setDataBaseLiveData();
                  } else {
                    EasyPermissions.requestPermissions(AddActivity.this,
                      getString(R.string.Add_Activity_GetPermission),
                      0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
          return false;
        default:
          return false;
      }

    }
  };

  /**
   * @param DeviceName  设备名称
   * @param SlaveAddress 从机ID
   * @param DeviceType: 设备类型枚举类
   *                    0: 串口设备
   *                    1: IP设备
   */
  @Override
  public void onDevcieClick(String DeviceName, int SlaveAddress, DeviceTypeEnum DeviceType) {
    // Dialog callback; writing the three LiveData values updates the device row and switches which
    // config row is visible.
    addViewModel.setDeviceMasterLiveData(SlaveAddress);
    addViewModel.setDeviceNameLiveData(DeviceName);
    addViewModel.setDeviceTypeEnumLiveData(DeviceType);
  }

  @Override
  public void setConfig(int baudRate, byte stopBits, byte dataBits, byte parity) {
    // Forwards the serial settings; serialPortSetValue then rewrites the config row.
    addViewModel.setSerialPortLiveData(baudRate, stopBits, dataBits, parity);
  }

  /**
   * @param url IP
   * @param port 端口
   */
  @Override
  public void setIPConfig(String url, String port) {
    // The port stays a String here, as the IP dialog returns it.
    addViewModel.setIpBeanLiveData(url, port);
  }

  /**
   * 处理从机地址修改实现
   * 双线绑定 getDeviceMasterLiveData
   */
  private class deviceMasterSetChange implements Observer<Integer> {
    @Override
    public void onChanged(@Nullable Integer integer) {
      // A null value is ignored, so the row keeps its previous text.
      if (integer != null) {
        binding.STVAddActivityDevice.setCenterString(String.valueOf(integer));
      }
    }
  }

  /**
   * 处理设备名称修改实现
   * 双线绑定 getDeviceNameLiveData
   */
  private class deviceNameSetValue implements Observer<String> {
    @Override
    public void onChanged(@Nullable String s) {
      if (s != null) {
        binding.STVAddActivityDevice.setCenterTopString(s);
      }
    }
  }

  /**
   * 处理串口设置修改实现
   * 双线绑定 getSerialPortLiveData
   */
  private class serialPortSetValue implements Observer<SerialPortBean> {
    @Override
    public void onChanged(@Nullable SerialPortBean serialPortBean) {
      // Writes the four fields into the row positions that onClick later reads back when reopening
      // ConfigDialog.
      binding.STVAddActivityConfig.setCenterTopString(String.valueOf(serialPortBean.getBaudRate()));
      binding.STVAddActivityConfig.setCenterString(String.valueOf(serialPortBean.getDataBits()));
      binding.STVAddActivityConfig.setCenterBottomString(String.valueOf(serialPortBean.getStopBits()));
      binding.STVAddActivityConfig.setRightString(arrayParityType[serialPortBean.getParity()]);
    }
  }

  /**
   * 处理设备配置增改变化
   * 双线绑定 getRegisterLiveData
   */
  private class registerListSetValue implements Observer<List<Register>> {
    @SuppressLint("RvAddActivity_adapter")
    @Override
    public void onChanged(@Nullable List<Register> registers) {
      // The first emission builds the adapter over the LiveData's current list and sets up the
      // RecyclerView once; later emissions only call notifyDataSetChanged, so the adapter keeps
      // the list it was built with.
      if (null == addActivity_adapter) {
        addActivity_adapter = new MyDemoAdapter(AddActivity.this, R.layout.item_adapter_add_brvah, addViewModel.getRegisterLiveData().getValue());
        binding.recvcle.addItemDecoration(new DividerItemDecoration(AddActivity.this, DividerItemDecoration.VERTICAL));
        binding.recvcle.setLayoutManager(new LinearLayoutManager(AddActivity.this));
        binding.recvcle.setAdapter(addActivity_adapter);
        //设置点击事件
        addActivity_adapter.setOnItemChildClickListener(new onItemClick());
      } else {
        addActivity_adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * RecycleView的Item的点击事件
   * 点击实现设计寄存器数据
   * 删除实现删除指定Item
   */
  private class onItemClick implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      switch (view.getId()) {
        case R.id.content:
          Log.e("点击了", addActivity_adapter.getItem(position).getName());
          //编辑寄存器信息
          if (registerItemDialog == null) {
            registerItemDialog = new RegisterItemDialog();
          }
          // The address is reduced modulo 10000 before editing, e.g. 40001 becomes 1 and 30005
          // becomes 5.
          registerItemDialog = registerItemDialog.newInstance(addActivity_adapter.getItem(position).getName(), addActivity_adapter.getItem(position).getAddress() % 10000,
            addActivity_adapter.getItem(position).getModBusTypeEnum().ordinal(), addActivity_adapter.getItem(position).getRegType().ordinal());
          // The save callback captures this position, so the edit replaces the item at that index
          // through setRegisterItem.
          registerItemDialog.setRegisterItemSaveListener((name, startAddress, modBusTypeEnum, regType) ->
            addViewModel.setRegisterItem(position, name, startAddress, modBusTypeEnum, regType));
          registerItemDialog.show(getSupportFragmentManager(), "deviceDialog");
          break;
        case R.id.item_delete:
          Log.e("点击了", "删除" + position);
          // Removal goes through the adapter, which updates the RecyclerView itself.
          addActivity_adapter.remove(position);
          break;
        default:
          break;
      }
    }
  }


  /**
   * SQL添加事件处理
   */
  private class dataBaseSaveChange implements Observer<DeviceDataBase> {
    @Override
    public void onChanged(@Nullable DeviceDataBase deviceDataBase) {
      // Any emission, whatever its value, shows the success toast and leaves the screen.
      BToast.normal(AddActivity.this).text(R.string.Toast_DeviceAddedSuccessfully).tag(7).show();
      onBackPressed();
    }
  }

  /**
   * 类型修改监听
   */
  private class deviceTypeEnumSetValue implements Observer<DeviceTypeEnum> {
    @Override
    public void onChanged(@Nullable DeviceTypeEnum deviceTypeEnum) {
      if (deviceTypeEnum != null) {
        // Ordinal 0 is labelled a serial device and anything else an IP device; only the config
        // row matching the type stays visible.
        binding.STVAddActivityDevice.setCenterBottomString(deviceTypeEnum.ordinal() == 0 ? getResources().getText(R.string.Add_Activity_SerialDevice) : getResources().getText(R.string.Add_Activity_IPDevice));
        if (deviceTypeEnum == DeviceTypeEnum.串口设备) {
          findViewById(R.id.STV_AddActivity_Config).setVisibility(View.VISIBLE);
          findViewById(R.id.STV_AddActivity_IPConfig).setVisibility(View.GONE);
        } else {
          findViewById(R.id.STV_AddActivity_IPConfig).setVisibility(View.VISIBLE);
          findViewById(R.id.STV_AddActivity_Config).setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * IP配置监听
   */
  private class ipConfigSetValue implements Observer<IPBean> {
    @Override
    public void onChanged(@Nullable IPBean ipBean) {
      // The port is shown in the bottom string and the URL in the top string, as onClick reads
      // them for IPConfigDialog.
      binding.STVAddActivityIPConfig.setCenterBottomString(String.valueOf(ipBean.getPort()));
      binding.STVAddActivityIPConfig.setCenterTopString(String.valueOf(ipBean.getUrl()));
    }
  }


  /**
   * Shared toast helper; every message sent through it uses tag 1.
   */
  private void Toast(int lid) {
    BToast.normal(AddActivity.this).text(lid).tag(1).show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // 处理Toolbar的返回事件
        finish();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
