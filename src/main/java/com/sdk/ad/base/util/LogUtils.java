/*
 * Writes SDK logs under one tag; debug lines are written only when AdConstant.USE_DEBUG_LOG is
 * set, while errors are always written.
 */
package com.sdk.ad.base.util;

import android.util.Log;

import com.sdk.ad.base.AdConstant;

/**
 * 广告SDK日志，debug日志只在 init 传入 debug 时输出
 */
public class LogUtils {
    private static final String TAG = "AdSdk";

    public static void d(String msg) {
        if (AdConstant.USE_DEBUG_LOG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
