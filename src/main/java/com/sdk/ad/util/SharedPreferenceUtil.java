/*
 * Static helpers that read and write int and long values in the private "ad_data"
 * SharedPreferences file, which holds the day index and cache update time used by StrategyManager.
 * Each write uses commit(), which writes synchronously before returning.
 */
package com.sdk.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static final String FILE_NAME = "ad_data";
    public static final String KEY_CURRENT_DAY = "current_day";
    public static final String KEY_CACHE_TIEM = "cache_time";

    public static int getInt(Context context, String key, int defaultValue) {
        return getSP(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSP(context).getLong(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSP(context).edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        getSP(context).edit().putLong(key, value).commit();
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
