/*
 * Callback the register dialog calls with the validated name, address and spinner positions.
 */
package com.example.modbusassistant.mvvm.add_activity.dialog;

public interface RegisterItemSaveListener {
    void onRegisterItem(String name, int address, int modbusType, int registerType);
}
