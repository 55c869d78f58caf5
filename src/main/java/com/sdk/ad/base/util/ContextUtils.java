/*
 * Stores the application context at init for the rest of the SDK; getApplicationContext returns
 * null until init has run.
 */
package com.sdk.ad.base.util;

import android.app.Application;
import android.content.Context;

/**
 * 保存宿主的 Application context
 */
public class ContextUtils {
    private static Context sAppContext;

    public static void init(Context context) {
        // Only the application context is kept, so passing an Activity here does not keep that
        // Activity alive.
        sAppContext = context.getApplicationContext();
        // 记录当前显示的 Activity，供 AndroidUtilsCompat.getCurrentActivity 使用
        if (sAppContext instanceof Application) {
            AndroidUtilsCompat.watch((Application) sAppContext);
        }
    }

    public static Context getApplicationContext() {
        return sAppContext;
    }
}
