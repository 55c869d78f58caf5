/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.utils.SLog), an outside share
 * service that is not rebuilt here.
 */
package com.umeng.socialize.utils;

import android.util.Log;

/**
 * 分享 SDK 的日志
 */
public class SLog {

    private static final String TAG = "umengsocial";

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
