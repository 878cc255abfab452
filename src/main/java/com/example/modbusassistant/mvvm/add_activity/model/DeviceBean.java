/*
 * An observable data-binding model for one device: its name, slave address, device type, serial or
 * IP settings, and list of registers. It is also Serializable, so it can be passed whole.
 * setDeviceTypeEnum also sets ipDevice, so the two flags stay in step. fromJson builds a new bean
 * from the JSON string stored in a DeviceDataBase record.
 */
package com.example.modbusassistant.mvvm.add_activity.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.example.data_base.DeviceDataBase;
import com.example.enumutil.DeviceTypeEnum;
import com.example.modbusassistant.BR;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Device model for data binding. Each setter notifies observers with its property's BR id.
 */
public class DeviceBean extends BaseObservable implements Serializable {
    //true为ip，false为串口
    @Expose
    private boolean ipDevice=false;

    @Bindable
    public boolean isIpDevice() {
        return ipDevice;
    }

    public void setIpDevice(boolean ipDevice) {
        this.ipDevice = ipDevice;
        // Each setter notifies the BR id of its @Bindable getter's property, or bound views will
        // not refresh.
        notifyPropertyChanged(BR.ipDevice);
    }


    private DeviceTypeEnum deviceTypeEnum;

    @Bindable
    public DeviceTypeEnum getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    /**
     * Only 串口设备 sets ipDevice to false; every other value, including null, sets it to true.
     * ipDevice is set and notified before deviceTypeEnum is stored, so an observer reacting to
     * ipDevice still reads the old type.
     */
    public void setDeviceTypeEnum(DeviceTypeEnum deviceTypeEnum) {
        if (deviceTypeEnum == DeviceTypeEnum.串口设备){
            setIpDevice(false);
        }else {
            setIpDevice(true);

        }
        this.deviceTypeEnum = deviceTypeEnum;
        notifyPropertyChanged(BR.deviceTypeEnum);
    }



    private int SlaveAddress;

    @Bindable
    public int getSlaveAddress() {
        return SlaveAddress;
    }

    public void setSlaveAddress(int slaveAddress) {
        SlaveAddress = slaveAddress;
        notifyPropertyChanged(BR.slaveAddress);
    }

    private String DeviceName;


    @Bindable
    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
        notifyPropertyChanged(BR.deviceName);
    }

    private SerialPortBean Config;

    @Bindable
    public SerialPortBean getConfig() {
        return Config;
    }

    public void setConfig(SerialPortBean config) {
        Config = config;
        notifyPropertyChanged(BR.config);
    }

    private IPBean IPConfig;

    @Bindable
    public IPBean getIPConfig() {
        return IPConfig;
    }

    public void setIPConfig(IPBean IPConfig) {
        this.IPConfig = IPConfig;
        notifyPropertyChanged(BR.iPConfig);
    }

    private List<Register> Registers;

    @Bindable
    public List<Register> getRegisters() {
        return Registers;
    }

    public void setRegisters(List<Register> registers) {
        Registers = registers;
        notifyPropertyChanged(BR.registers);
    }

    public DeviceBean fromJson(DeviceDataBase deviceDataBase) {
        return new Gson().fromJson(deviceDataBase.getRegJson(), DeviceBean.class);
    }


}
