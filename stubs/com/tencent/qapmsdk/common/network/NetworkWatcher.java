// Stand-in for the QAPM SDK's NetworkWatcher (Tencent, not served): reads the active network from ConnectivityManager.
package com.tencent.qapmsdk.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.qapmsdk.base.meta.BaseInfo;

public enum NetworkWatcher {
    INSTANCE;

    public boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public NetworkState getNetworkState() {
        if (BaseInfo.app == null) {
            return NetworkState.NETWORK_UNKNOWN;
        }
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }

    public String getOperator() {
        try {
            TelephonyManager tm = (TelephonyManager) BaseInfo.app.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null || name.isEmpty() ? null : name;
        } catch (Throwable t) {
            return null;
        }
    }

    private static NetworkInfo activeNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseInfo.app.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable t) {
            return null;
        }
    }
}
