/*
 * Wraps android.util.Log with static d, e, i and w methods, each of which writes only while the
 * private static flag is true; the overloads without a tag use "KLog". flag starts false and
 * nothing in this class assigns it, so as written no call here produces output.
 */
package com.solritec.common.client.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class KLog {
    private static boolean flag;

    public static void d(String tag, String msg) {
        if (flag)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (flag) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (flag)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (flag)
            Log.w(tag, msg);
    }

    public static void d(String msg) {
        if (flag)
            Log.d("KLog", msg);
    }

    public static void e(String msg) {
        if (flag)
            Log.e("KLog", msg);
    }

    public static void i(String msg) {
        if (flag)
            Log.i("KLog", msg);
    }

    public static void w(String msg) {
        if (flag)
            Log.w("KLog", msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (flag)
            Log.e(tag, msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (flag)
            Log.i(tag, msg, tr);
    }
    /**
     * 输出异常信息
     *
     * @param e 异常
     */
    public static void e(Exception e) {
        // Logs only the exception's message under the tag "KLog", without its stack trace.
        if (flag && e != null)
            Log.e("KLog", e.getMessage());
    }
}
