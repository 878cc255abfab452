/*
 * Receives the trimmed address and port text IPConfigDialog collected on Save.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

public interface IPConfigSaveLinstener {
    public void setIPConfig(String ip, String port);
}
