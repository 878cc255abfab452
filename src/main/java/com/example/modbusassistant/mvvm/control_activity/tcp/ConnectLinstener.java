/*
 * Callbacks that TcpManager uses to report a connection, received bytes and errors.
 */
package com.example.modbusassistant.mvvm.control_activity.tcp;

public interface ConnectLinstener {
    void onSuccess(int resId);
    void onReceiveData(byte[] data);
    void onError(int resId);
}
