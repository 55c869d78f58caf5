/*
 * Static checks of the running API level, plus a device-id read that turns every failure into an
 * empty string.
 */
package com.welbeno.comicapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 系统版本判断与设备标识
 */
public class BuildUtils {

    public static boolean isLollipopOrLater() {
        // Compares SDK_INT with a version constant; on API 26, for example, both checks return
        // true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 没有权限或取不到时为 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getDeviceId() : null;
            // A missing telephony service, a null id, or any thrown exception such as a missing
            // permission all yield "" rather than null.
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }
}
