/*
 * Static SharedPreferences helpers, plus the key constants the app stores under them. Most methods
 * open the file named by CLEAN_DATA_PREF_NAME. saveVersionCode and getVersionCode use a separate
 * "SP_VERSION" file, and getDefaultValue reads the app's default preferences file. Types are
 * chosen at run time: putValue dispatches on the value's class and getValueFromPrefs on the
 * default's class. The clean_data writes other than saveVersionCode go through ApplyCompat, which
 * prefers apply and falls back to commit.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences数据的工具类
 * 可以对数据进行增删改查，或者删除全部数据
 */
public class SpUtils {
    private SpUtils() {
        // Throwing here blocks instantiation even through reflection, not only through the private
        // modifier.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Every constant below is a key with the "SP_" prefix, except CLEAN_DATA_PREF_NAME, which
     * names a preferences file.
     */
    public static final String SD_PUSH_TIME = "SP_SD_PUSH_TIME";
    public static final String WIFI_PUSH_TIME = "SP_WIFI_PUSH_TIME";
    public static final String NOW_PUSH_TIME = "SP_NOW_PUSH_TIME";//记录推送时间
    public static final String NEWEST_PUSH_VIEW_ID = "SP_NEWEST_PUSH_VIEW_ID";//记录推送锁屏测试ID
    public static final String NEWEST_PUSH_VIEW_STR = "SP_NEWEST_PUSH_VIEW_STR";//记录推送锁屏测试内容
    public static final String NEWEST_PUSH_VIEW_ISOPEN = "SP_NEWEST_PUSH_VIEW_ISOPEN";//记录推送锁屏测试广告是否可显示
    public static final String NEWEST_PUSH_VIEW_ISHAVE = "SP_NEWEST_PUSH_VIEW_ISHAVE";//记录推送锁屏测试是否仍有新广告
    public static final String NOW_PUSH_VIEW_TIME = "SP_NOW_PUSH_VIEW_TIME";//记录推送锁屏测试最新时间
    public static final String PUSH_START_TIME = "SP_PUSH_START_TIME";//推送广告的每日可推送开始时间
    public static final String PUSH_END_TIME = "SP_PUSH_END_TIME";//推送广告的每日可推送结束时间
    public static final String PUSH_SCAN_NUM = "SP_PUSH_SCAN_NUM";//推送广告扫描次数
    public static final String PUSH_SHOW_ISHOME = "SP_PUSH_SHOW_ISHOME";
    public static final String LOCKSCREE_OPEN_START_TIME = "SP_LOCKSCREE_OPEN_START_TIME";//锁屏广告开启时间
    public static final String LOCKSCREE_OPEN_END_TIME = "SP_LOCKSCREE_OPEN_END_TIME";//锁屏广告结束时间
    public static final String LOCKSCREE_MAX_NUM = "SP_LOCKSCREE_MAX_NUM";//锁屏广告最大次数
    public static final String LOCKSCREE_IS_OFF = "SP_LOCKSCREE_IS_OFF";//锁屏广告开关
    public static final String LOCKSCREE_OPENNUM = "SP_LOCKSCREE_OPENNUM";//锁屏广告打开次数
    public static final String LOCKSCREE_OPEN_TIME = "SP_LOCKSCREE_OPEN_TIME";//锁屏广告打开时间
    public static final String LOCKSCREE_UNLOCK_TIME = "SP_LOCKSCREE_UNLOCK_TIME";//锁屏广告解锁时间
    public static final String SMALL_VIDEO_CLEAN_TIME = "SP_SMALL_VIDEO_CLEAN_TIME";//小视频清理时间
    public static final String NOTIFCATION_IS_OPEN = "SP_NOTIFCATION_IS_OPEN";//是否开启常驻通知栏
    public static final String PACKAGE_LIST_JSON = "SP_PACKAGE_LIST_JSON";//APP包名集合

    public static final String CLEANUP_RESULT_JUMP_0 = "SP_CLEANUP_RESULT_JUMP_0";//清理完成跳转记录
    public static final String CLEANUP_RESULT_JUMP_1 = "SP_CLEANUP_RESULT_JUMP_1";
    public static final String CLEANUP_RESULT_JUMP_2 = "SP_CLEANUP_RESULT_JUMP_2";
    public static final String CLEANUP_RESULT_JUMP_3 = "SP_CLEANUP_RESULT_JUMP_3";
    /**
     * This is a file name, not a key. Each clean_data helper opens it, and getAll2 opens the same
     * file through the literal "clean_data".
     */
    public static final String CLEAN_DATA_PREF_NAME = "clean_data";
    public static final String CLEANUP_RESULT_JUMP_4 = "SP_CLEANUP_RESULT_JUMP_4";
    public static final String CHECK_PERMISSION = "SP_CHECK_PERMISSION";//是否检测权限
    public static final String READ_PHONE_STATE = "SP_READ_PHONE_STATE";
    public static final String FIRST_INTO = "SP_FIRST_INTO";
    public static final String FREE_AD_STATE = "SP_FREE_AD_STATE";//广告关闭的状态
    public static final String FIRST_INTO2 = "SP_FIRST_INTO2";
    public static final String NOTIF_DIALOG = "SP_NOTIF_DIALOG";
    public static final String CLEAN_TIME = "SP_CLEAN_TIME";//清理时间
    public static final String FIRST_CLICK_START_SCAN = "SP_FIRST_CLICK_START_SCAN";//首次点击开始扫描
    public static final String MEM_CLEAN_TIME = "SP_MEM_CLEAN_TIME";//内存清理时间
    public static final String LAST_COMIC_DATA = "SP_LAST_COMIC_DATA";
    public static final String AUTO_START_TIME = "SP_AUTO_START_TIME";
    public static final String AUTO_UPGRADE_TIME = "SP_AUTO_UPGRADE_TIME";
    public static final String QUILK_TIME = "SP_QUILK_TIME";
    public static final String SD_TIME = "SP_SD_TIME";
    public static final String PERIOD_TIME = "SP_PERIOD_TIME";
    public static final String INTERNAL_STORAGE_CONFIG1 = "SP_INTERNAL_STORAGE_CONFIG1";
    public static final String INTERNAL_STORAGE_CONFIG2 = "SP_INTERNAL_STORAGE_CONFIG2";
    public static final String AUTO_SCAN_TIME = "SP_AUTO_SCAN_TIME";//自动扫描时间
    public static final String AUTO_SCAN_START_TIME = "SP_AUTO_SCAN_START_TIME";//自动扫描的开始时间
    public static final String AUTO_SCAN_END_TIME = "SP_AUTO_SCAN_END_TIME";//自动扫描的结束时间
    public static final String NEXT_SCAN_TIME = "SP_NEXT_SCAN_TIME";// 下次自动扫描时间
    public static final String IS_OPENED_DIALOG = "SP_IS_OPENED_DIALOG";//是否显示过对话框
    public static final String IF_CLEAN_APK_INSTALL = "SP_IF_CLEAN_APK_INSTALL";
    public static final String CLEAN_APK_INSTALL_NUM = "SP_CLEAN_APK_INSTALL_NUM";
    public static final String CLEAN_APK_USER = "SP_CLEAN_APK_USER";
    public static final String CLEAN_CLICK_NUM = "SP_CLEAN_CLICK_NUM";//点击清理按钮次数

    public static final String AUTO_CLEAN_TIME = "SP_AUTO_CLEAN_TIME";//自动清理的时间
    public static final String USER_CREATE_APK_TIME = "SP_USER_CREATE_APK_TIME";
    public static final String AUTO_CLEAN_TYPE = "SP_AUTO_CLEAN_TYPE";//自动清理开关
    public static final String WX_PUSH_TIME = "SP_WX_PUSH_TIME";


    //放进去一个版本code
    public static void saveVersionCode(Context context, int versionCode) {
        SharedPreferences pref = context.getSharedPreferences("SP_VERSION", Context.MODE_PRIVATE);
        // commit writes synchronously before returning.
        pref.edit().putInt("KEY_VERSION_INT", versionCode).commit();
    }

    /**
     * 从默认的SharedPreferences中获取数据
     *
     * @param context      Application的上下文
     * @param key          数据的key
     * @param defaultValue 默认值的类型
     * @return
     */
    public static Object getDefaultValue(Context context, String key, Object defaultValue) {
        // Reads the default preferences file, not clean_data, so values stored with putValue are
        // not seen here.
        return getValueFromPrefs(context, key, defaultValue, true);
    }

    //拿出一个版本code
    public static int getVersionCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("SP_VERSION", Context.MODE_PRIVATE);
        // Returns 0 when no version code has been saved yet.
        return pref.getInt("KEY_VERSION_INT", 0);
    }

    /**
     * 删除Sp值对应的数据
     *
     * @param context Application的上下文
     * @param key     数据的key
     */
    public static void removeValue(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CLEAN_DATA_PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.remove(key);
        // Removes the key only from clean_data. A missing key is a no-op.
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 将数据保存到sp
     *
     * @param context Application的上下文
     * @param value   可以支持String,Integer,Boolean,Float,Long
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CLEAN_DATA_PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        // Checks run in this order. A null value matches none of them and reaches value.toString()
        // below, which throws NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value));
        } else {
            // Other types are stored as text. A Double 1.5 is saved as "1.5", so reading it back
            // with a Double default returns null and with a String default returns "1.5".
            editor.putString(key, value.toString());
        }
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 获取Sp对应的数据
     *
     * @param context Application的上下文
     * @param key     要获取的数据对应的key值
     * @return
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        return getValueFromPrefs(context, key, defaultValue, false);
    }

    /**
     * 从不同的SharedPreferences中获取数据
     *
     * @param context           Application的上下文
     * @param key               数据的key
     * @param defaultValue      数据的默认值
     * @param isDefaultPrefsKey 是否默认的prefs
     * @return
     */
    public static Object getValueFromPrefs(Context context, String key, Object defaultValue, boolean isDefaultPrefsKey) {
        SharedPreferences prefs;
        if (isDefaultPrefsKey) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(CLEAN_DATA_PREF_NAME, Context.MODE_PRIVATE);
        }
        // The default's class decides which getter runs. If the stored value has another type, the
        // getter throws ClassCastException: a key saved as Integer 3 and read with default "0"
        // fails.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        // Reached for a null default or any unsupported type. The file is opened but the key is
        // not read.
        return null;
    }

    /**
     * 获取所有偏好的的数据
     *
     * @param context Application的上下文
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("clean_data", Context.MODE_PRIVATE);
        // Returns every entry of clean_data, each boxed as its stored type.
        return prefs.getAll();
    }

    /**
     * 清空所有的偏好数据
     *
     * @param context Application的上下文
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CLEAN_DATA_PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.clear();
        // Empties clean_data only. The SP_VERSION and default preference files are untouched.
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 检测SP中是否存在该值
     *
     * @param context Application的上下文
     * @param key     数据对应的key
     * @return
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(CLEAN_DATA_PREF_NAME, Context.MODE_PRIVATE);
        // Only looks in clean_data, whatever file the key was written to.
        return prefs.contains(key);
    }

    //优先使用apply，不可用或出错时使用commit
    private static class ApplyCompat {
        /**
         * Looked up once, when ApplyCompat is first used. Null means apply could not be found.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // 方法没找到，忽略
            }
            return null;
        }

        /**
         * apply returns at once and writes in the background, while commit blocks until the write
         * finishes.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor); // 优先调用apply方法
                } else {
                    editor.commit();
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                // 出错不抛异常,再次重试commit方法
                e.printStackTrace();
                // After a failed reflective call, the exception is printed and commit writes the
                // edits still staged in the same editor.
                editor.commit();
            }
        }
    }

    /**
     * 获取Set<String>类型的value
     *
     * @param context Application的上下文
     * @param key     数据对应的key
     * @return
     */
    public static Set<String> getStringSet2(Context context, String key, Set<String> defaultString) {
        SharedPreferences prefs = context.getSharedPreferences(CLEAN_DATA_PREF_NAME, Context.MODE_PRIVATE);
        // Returns defaultString when the key is absent.
        return prefs.getStringSet(key, defaultString);
    }
}
