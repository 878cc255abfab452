/*
 * A LitePal model for one saved device: its name, master number and register JSON, read and
 * written through the getters and setters, while the id can only be read.
 */
package com.example.data_base;

import org.litepal.crud.LitePalSupport;

/**
 * One saved device (table devicedatabase). regJson holds the Gson JSON of a DeviceBean.
 */
public class DeviceDataBase extends LitePalSupport {
    /**
     * No setter exists, and the code here only reads this value.
     */
    private int id;
    private String deviceName;
    private int deviceMaster;
    private String regJson;

    public DeviceDataBase() {
    }

    public int getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceMaster() {
        return deviceMaster;
    }

    public void setDeviceMaster(int deviceMaster) {
        this.deviceMaster = deviceMaster;
    }

    public String getRegJson() {
        return regJson;
    }

    public void setRegJson(String regJson) {
        this.regJson = regJson;
    }
}
