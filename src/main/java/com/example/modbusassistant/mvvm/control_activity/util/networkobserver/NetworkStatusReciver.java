/*
 * Turns connectivity broadcasts into connect or disconnect calls on a NetWorkStatusLinstener. On
 * each broadcast it asks ConnectivityManager for the active network.
 */
package com.example.modbusassistant.mvvm.control_activity.util.networkobserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStatusReciver extends BroadcastReceiver {
   NetWorkStatusLinstener netWorkStatus;

    public NetWorkStatusLinstener getNetWorkStatus() {
        return netWorkStatus;
    }

    /**
     * Must be set before the first broadcast arrives, because onReceive calls it without a null
     * check.
     */
    public void setNetWorkStatus(NetWorkStatusLinstener netWorkStatus) {
        this.netWorkStatus = netWorkStatus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Having no active network counts the same as an unavailable one: both report a
            // disconnect.
            if (info != null && info.isAvailable()) {
                netWorkStatus.NetWorkConnect();
                Log.e("已连接网络","已连接网络");
            } else {
                netWorkStatus.NetWorkDisconnect();
                Log.e("当前网络处于断网状态","当前网络处于断网状态");
            }

    }
}
