/*
 * Lazily created singleton over one SharedPreferences file named by PREF_NAME, opened from the
 * application object in multi-process mode. A single Editor is created in the constructor and
 * reused by every write. The put methods commit synchronously, while remove applies
 * asynchronously. Reads pass through the caller's default, except getString, which supplies "" for
 * a missing key.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbeno.comicapp.NEWSApplication;

import java.util.Set;

public class PrefsManager {

    private static PrefsManager instance;
    private SharedPreferences preferences;
    /**
     * Shared by all write methods, so each put or remove stages its change into this same editor
     * before it is written.
     */
    private SharedPreferences.Editor prefsEditor;
    private static final String PREF_NAME = "IReader_pref";

    private PrefsManager() {
        this.preferences = NEWSApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
        this.prefsEditor = this.preferences.edit();
    }

    public static PrefsManager getInstance() {
        // Checked once without the lock and again inside it, so concurrent first calls build only
        // one instance.
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key and a key stored as "" both return "", so use contains to tell them apart.
        return this.preferences.getString(key, "");
    }

    /**
     * 删除某个数据
     *
     * @param key
     */
    public void remove(String key) {
        // apply writes to disk in the background and returns at once, unlike the commit used by
        // the put methods below.
        this.prefsEditor.remove(key).apply();
    }

    /**********
     * 存储某个数据
     **********/


    // Integer
    public void putInt(String key, int position) {
        this.prefsEditor.putInt(key, position);
        // commit blocks until the file is written.
        this.prefsEditor.commit();
    }

    // boolean
    public void putBoolean(String key, boolean isOn) {
        this.prefsEditor.putBoolean(key, isOn);
        this.prefsEditor.commit();
    }

    // stringSet
    public void putStringSet(String key, Set<String> stringSet) {
        this.prefsEditor.putStringSet(key, stringSet);
        prefsEditor.commit();
    }

    // string
    public void putString(String key, String value) {
        this.prefsEditor.putString(key, value);
        this.prefsEditor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }
}
