/*
 * Receives the serial settings ConfigDialog collected when Save is pressed.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

public interface ConfigSaveListener {
    public void setConfig(int baudRate, byte stopBit, byte data, byte parity);
}
