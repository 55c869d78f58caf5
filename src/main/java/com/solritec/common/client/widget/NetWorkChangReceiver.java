/*
 * On each broadcast, reads the active network and reports a type label to one listener, plus the
 * subtype name for mobile networks. No network or a disconnected one gives the no-network label,
 * Wi-Fi gives its own label, and mobileType maps mobile subtypes.
 */
package com.solritec.common.client.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.solritec.common.client.inter.NetStatusListener;

/**
 * 网络变化广播：把当前网络类型（WIFI、5G、4G、3G、2G 或 无网络）和移动网络的制式名交给 NetStatusListener。
 */
public class NetWorkChangReceiver extends BroadcastReceiver {
    private NetStatusListener listener;

    public void setListener(NetStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns before touching the system service when no listener is set, so broadcasts that
        // arrive before setListener are dropped.
        if (listener == null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            listener.netType("无网络", "");
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            listener.netType("WIFI", "");
        } else {
            listener.netType(mobileType(info.getSubtype()), info.getSubtypeName());
        }
    }

    private static String mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            // Any subtype not listed, including unknown ones, is reported as 3G; for example,
            // NETWORK_TYPE_UMTS gives "3G".
            default:
                return "3G";
        }
    }
}
