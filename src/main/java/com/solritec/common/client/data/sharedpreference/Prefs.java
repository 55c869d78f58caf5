/*
 * Wraps one SharedPreferences file held in a static field. init opens it in private mode, and
 * every getter and setter then reads or writes that same file, so init must run before any other
 * call. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.solritec.common.client.data.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preference file opened by init; PrefsHelper keeps the keys. A missing string reads as null,
 * a missing int as 0.
 */
public class Prefs {
    /**
     * Null until init runs; every other method dereferences it.
     */
    private static SharedPreferences preferences;

    public static void init(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
