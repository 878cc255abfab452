/*
 * Callbacks for when the active network becomes available or unavailable.
 */
package com.example.modbusassistant.mvvm.control_activity.util.networkobserver;

public interface NetWorkStatusLinstener {
    void NetWorkConnect();
    void NetWorkDisconnect();
}
