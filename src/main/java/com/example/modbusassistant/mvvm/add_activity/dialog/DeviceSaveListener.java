package com.example.modbusassistant.mvvm.add_activity.dialog;

import com.example.enumutil.DeviceTypeEnum;

/**
 * Called by DeviceDialog on save with the trimmed name, an address no greater than 255 and the
 * chosen type.
 */
public interface DeviceSaveListener {
    public void onDevcieClick(String name, int master, DeviceTypeEnum type);
}
