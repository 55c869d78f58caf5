/*
 * Reads screen size, density and orientation from the application resources on every call, so the
 * values follow configuration changes. Each method needs ContextUtils.init to have run first;
 * otherwise the null context throws.
 */
package com.sdk.ad.base.util;

import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、密度与方向，取自宿主 Application 的资源
 */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return ContextUtils.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    public static float getDeviceDensity() {
        return metrics().density;
    }

    public static int getOrientation() {
        // Returns a Configuration orientation constant, such as ORIENTATION_PORTRAIT.
        return ContextUtils.getApplicationContext().getResources().getConfiguration().orientation;
    }
}
