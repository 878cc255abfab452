/*
 * Holds the fields of a device being added, each in a lazily created CheckNullLiveData whose
 * isNull flag the getters raise on creation and the setters clear; the database holder gets no
 * flag. A caller must fetch a holder through its getter before calling its plain setter or isNull
 * check, because those use the field directly. Only the two register setters create their holder
 * themselves. registerList and the register holder share one list object, which the edit and add
 * methods change in place. setDataBaseLiveData then reads every holder into a DeviceBean, stores
 * it as Gson JSON in a DeviceDataBase row and publishes the row once it saves.
 */
package com.example.modbusassistant.mvvm.add_activity.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.example.data_base.DeviceDataBase;
import com.example.enumutil.DeviceTypeEnum;
import com.example.enumutil.ModBusTypeEnum;
import com.example.enumutil.RegTypeEnum;
import com.example.extend.CheckNullLiveData;
import com.example.modbusassistant.mvvm.add_activity.model.DeviceBean;
import com.example.modbusassistant.mvvm.add_activity.model.IPBean;
import com.example.modbusassistant.mvvm.add_activity.model.Register;
import com.example.modbusassistant.mvvm.add_activity.model.SerialPortBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddViewModel extends ViewModel {

    private CheckNullLiveData<DeviceTypeEnum> deviceTypeEnumLiveData;
    private CheckNullLiveData<Integer> deviceMasterLiveData;
    private CheckNullLiveData<String> deviceNameLiveData;
    private CheckNullLiveData<List<Register>> registerLiveData;
    private CheckNullLiveData<SerialPortBean> serialPortLiveData;
    private CheckNullLiveData<IPBean> ipBeanLiveData;
    private CheckNullLiveData<DeviceDataBase> dataBaseLiveData;
    private CheckNullLiveData<DeviceBean> deviceBeanLiveData;
    /**
     * This is the same list object the register holder carries, so the edit and add methods change
     * it in place and then set it on the holder again.
     */
    public List<Register> registerList;


    public CheckNullLiveData<DeviceDataBase> getDataBaseLiveData() {
        if (dataBaseLiveData == null)
            dataBaseLiveData = new CheckNullLiveData<>();
        return dataBaseLiveData;
    }

    /**
     * The first call creates the holder flagged null. Later calls return it as it is, so isNull
     * stays true until a value is set. The serial port, master, name and device bean getters
     * follow the same rule.
     */
    public CheckNullLiveData<List<Register>> getRegisterLiveData() {
        if (registerLiveData == null) {
            registerLiveData = new CheckNullLiveData<>();
            registerLiveData.setNull(true);
            return registerLiveData;
        }
        return registerLiveData;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits and additions
     * through this class also change that list. The holder is created here if no getter has run
     * yet.
     */
    public void setRegisterLiveData(List<Register> list) {
        if (registerList == null)
            registerList = new ArrayList<>();
        if (registerLiveData == null)
            registerLiveData = new CheckNullLiveData<>();
        registerList = list;
        registerLiveData.setNull(false);
        registerLiveData.setValue(registerList);
    }

    /**
     * Edits the register at list index _ID in place. The two int arguments are ordinals into
     * ModBusTypeEnum and RegTypeEnum, so 0 picks each enum's first constant and a value past the
     * end throws ArrayIndexOutOfBoundsException. A register list must already be set, and the list
     * is not re-sorted after an address change.
     */
    public void setRegisterItem(int _ID, String name, int Address, int ModbusTypeEnum, int RegType) {
        registerList.get(_ID).setName(name);
        registerList.get(_ID).setModBusTypeEnum(ModBusTypeEnum.values()[ModbusTypeEnum]);
        registerList.get(_ID).setAddress(Address);
        registerList.get(_ID).setRegType(RegTypeEnum.values()[RegType]);
        registerLiveData.setValue(registerList);
    }

    /**
     * Like the other isNull checks, this reads the field directly, so the holder must already
     * exist from its getter or a register setter.
     */
    public boolean isNullRegisterLiveData() {
        return registerLiveData.isNull();
    }

    /**
     * As with the register getter, repeated calls leave the null flag as it is; the device type
     * getter behaves the same way.
     */
    public CheckNullLiveData<IPBean> getIpBeanLiveData() {
        if (ipBeanLiveData == null) {
            ipBeanLiveData = new CheckNullLiveData<>();
            ipBeanLiveData.setNull(true);
        }
        return ipBeanLiveData;
    }

    /**
     * port must be a decimal integer string, e.g. "502" becomes 502; anything else throws
     * NumberFormatException before the holder is touched.
     */
    public void setIpBeanLiveData(String url, String port) {
        IPBean ipBean = new IPBean();
        ipBean.setPort(Integer.parseInt(port));
        ipBean.setUrl(url);
        ipBeanLiveData.setNull(false);
        ipBeanLiveData.setValue(ipBean);
    }

    public boolean isNullIpBeanLiveData() {
        return ipBeanLiveData.isNull();
    }

    public CheckNullLiveData<SerialPortBean> getSerialPortLiveData() {
        if (serialPortLiveData == null) {
            serialPortLiveData = new CheckNullLiveData<>();
            serialPortLiveData.setNull(true);
            return serialPortLiveData;
        }
        return serialPortLiveData;
    }

    public boolean isNullserialPortLiveData() {
        return serialPortLiveData.isNull();
    }

    public CheckNullLiveData<Integer> getDeviceMasterLiveData() {
        if (deviceMasterLiveData == null) {
            deviceMasterLiveData = new CheckNullLiveData<>();
            deviceMasterLiveData.setNull(true);
            return deviceMasterLiveData;
        }
        return deviceMasterLiveData;
    }

    public boolean isNulldeviceMasterLiveData() {
        return deviceMasterLiveData.isNull();
    }

    public CheckNullLiveData<String> getDeviceNameLiveData() {
        if (deviceNameLiveData == null) {
            deviceNameLiveData = new CheckNullLiveData<>();
            deviceNameLiveData.setNull(true);
            return deviceNameLiveData;
        }
        return deviceNameLiveData;
    }

    public boolean isNulldeviceNameLiveData() {
        return deviceNameLiveData.isNull();
    }

    public CheckNullLiveData<DeviceTypeEnum> getDeviceTypeEnumLiveData() {
        if (deviceTypeEnumLiveData == null) {
            deviceTypeEnumLiveData = new CheckNullLiveData<>();
            deviceTypeEnumLiveData.setNull(true);
        }
        return deviceTypeEnumLiveData;
    }

    public void setDeviceTypeEnumLiveData(DeviceTypeEnum type) {
        deviceTypeEnumLiveData.setValue(type);
        deviceTypeEnumLiveData.setNull(false);
    }

    public boolean isDeviceTypeEnumLiveData() {
        return deviceTypeEnumLiveData.isNull();
    }

    /**
     * Compares constant names: any set type other than DeviceTypeEnum.串口设备 counts as IP, and a
     * holder with no value yet gives false.
     */
    public boolean isDeviceIP() {
        if (deviceTypeEnumLiveData.getValue() != null)
            return !deviceTypeEnumLiveData.getValue().name().equals(DeviceTypeEnum.串口设备.name());
        return false;
    }

    public CheckNullLiveData<DeviceBean> getDeviceBeanLiveData() {
        if (deviceBeanLiveData == null) {
            deviceBeanLiveData = new CheckNullLiveData<>();
            deviceBeanLiveData.setNull(true);
            return deviceBeanLiveData;
        }
        return deviceBeanLiveData;
    }

    public boolean isNulldeviceBeanLiveData() {
        return deviceBeanLiveData.isNull();
    }


    public void setDeviceMasterLiveData(Integer deviceMaster) {
        deviceMasterLiveData.setValue(deviceMaster);
        deviceMasterLiveData.setNull(false);
    }

    public void setDeviceNameLiveData(String deviceName) {
        deviceNameLiveData.setValue(deviceName);
        deviceNameLiveData.setNull(false);
    }

    /**
     * The ints are ordinals, as in setRegisterItem, and an out-of-range one throws before the list
     * changes. After each append the whole list is re-sorted by Register's compareTo, so a new
     * register can land ahead of existing ones.
     */
    public void setRegisterLiveData(String name, int address, int modbusTypeEnum, int regType) {
        if (registerList == null)
            registerList = new ArrayList<>();
        Register register = new Register();
        register.setModBusTypeEnum(ModBusTypeEnum.values()[modbusTypeEnum]);
        register.setRegType(RegTypeEnum.values()[regType]);
        register.setName(name);
        register.setAddress(address);
        registerList.add(register);
        Collections.sort(registerList);
        if (registerLiveData == null) {
            registerLiveData = new CheckNullLiveData<>();
        }
        registerLiveData.setValue(registerList);
        registerLiveData.setNull(false);
    }


    public void setSerialPortLiveData(int baudRate, byte stopBits, byte dataBits, byte parity) {
        SerialPortBean serialPortBean = new SerialPortBean();
        serialPortBean.setBaudRate(baudRate);
        serialPortBean.setStopBits(stopBits);
        serialPortBean.setDataBits(dataBits);
        serialPortBean.setParity(parity);
        serialPortLiveData.setValue(serialPortBean);
        serialPortLiveData.setNull(false);
    }

    /**
     * Takes a snapshot of every holder's current value. Gson turns the whole bean, registers and
     * IP or serial config included, into the regJson string, while master and name also go into
     * their own fields.
     */
    public void setDataBaseLiveData() {
        Gson gson = new Gson();
        DeviceBean deviceBean = null;
        // An exception here, such as from a holder no getter has created, is printed, and the
        // partly filled bean is still serialized below.
        try {
            deviceBean = new DeviceBean();
            deviceBean.setSlaveAddress(deviceMasterLiveData.getValue());
            deviceBean.setDeviceName(deviceNameLiveData.getValue());
            deviceBean.setDeviceTypeEnum(deviceTypeEnumLiveData.getValue());
            deviceBean.setIPConfig(ipBeanLiveData.getValue());
            deviceBean.setConfig(serialPortLiveData.getValue());
            deviceBean.setRegisters(registerLiveData.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These reads sit outside any try, so a missing master or name holder ends the method with
        // an exception.
        DeviceDataBase dataBase = new DeviceDataBase();
        dataBase.setDeviceMaster(deviceMasterLiveData.getValue());
        dataBase.setDeviceName(deviceNameLiveData.getValue());
        dataBase.setRegJson(gson.toJson(deviceBean));
        // The row is published only when save() returns true. A failed save, or a database holder
        // not yet created, is printed and leaves that holder unchanged.
        try {
            if (dataBase.save())
                dataBaseLiveData.setValue(dataBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
