/*
 * Reports whether the active network is connected, using the context stored by ContextUtils.
 */
package com.sdk.ad.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    public static boolean isConnected() {
        Context context = ContextUtils.getApplicationContext();
        // Before ContextUtils.init there is no context, so the answer is false instead of a crash.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the info is null and the result is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
