/*
 * Static helpers around Android SharedPreferences, mostly on the private "clean_data" file,
 * together with the shared key names that callers pass in. put picks the typed editor method from
 * the value's runtime type, and get picks the typed getter from the default's type, so a key must
 * be read with a default of the type it was written with. Writes go through
 * SharedPreferencesCompat, which calls Editor.apply, found once by reflection, and falls back to
 * commit. getFromDefaultPref reads the app's default preferences file instead, and the version
 * helpers use a third file, "SP_VERSION".
 */
package com.solritec.common.client.data.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public class SPUtils {
    /**
     * Throwing here blocks instances even when the constructor is reached through reflection;
     * every member is static.
     */
    private SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * The file opened by put, get without defaultPref, remove, clear, contains, getAll and
     * getStringSet.
     */
    public static final String FILE_NAME = "clean_data";

    /**
     * This class attaches no type to these keys; each key's type is set by the value put under it
     * and must be matched by the default used to read it.
     */
    public final static String SP_FIRST_INTO= "SP_FIRST_INTO";// 第一次启动app
    public final static String SP_FIRST_INTO2= "SP_FIRST_INTO2";// 第一次启动app
    public final static String SP_QUILK_TIME= "SP_QUILK_TIME";
    public final static String SP_IS_OPENED_DIALOG= "SP_IS_OPENED_DIALOG";// 是否打开后台扫描dialog
    //推屏
    public final static String SP_PUSH_START_TIME= "SP_PUSH_START_TIME";// app开始时间
    public final static String SP_PUSH_END_TIME= "SP_PUSH_END_TIME";// app结束时间
    public final static String SP_PUSH_SCAN_NUM= "SP_PUSH_SCAN_NUM";// 扫描次数
    public final static String SP_NOW_PUSH_VIEW_TIME= "SP_NOW_PUSH_VIEW_TIME";// 当前扫描时间
    public final static String SP_NEWEST_PUSH_VIEW_STR= "SP_NEWEST_PUSH_VIEW_STR";// 最新tag
    public final static String SP_NEWEST_PUSH_VIEW_ISOPEN= "SP_NEWEST_PUSH_VIEW_ISOPEN";// 推屏权限
    public final static String SP_NEWEST_PUSH_VIEW_ISHAVE= "SP_NEWEST_PUSH_VIEW_ISHAVE";// 推屏view有没有
    public final static String SP_NEWEST_PUSH_VIEW_ID= "SP_NEWEST_PUSH_VIEW_ID";// 推屏view的id
    public final static String SP_PERIOD_TIME= "SP_PERIOD_TIME";// 周期清理，时长
    public final static String SP_AUTO_SCAN_TIME= "SP_AUTO_SCAN_TIME";// 后台扫描
    public final static String SP_AUTO_SCAN_START_TIME= "SP_AUTO_SCAN_START_TIME";// 后台扫描开始时间
    public final static String SP_AUTO_SCAN_END_TIME= "SP_AUTO_SCAN_END_TIME";// 后台扫描结束时间
    public final static String SP_AUTO_UPGRADE_TIME= "SP_AUTO_UPGRADE_TIME";// 后台升级时间
    public final static String SP_AUTO_CLEAN_TIME= "SP_AUTO_CLEAN_TIME";// 后台清理时间
    public final static String SP_AUTO_CLEAN_TYPE= "SP_AUTO_CLEAN_TYPE";// 后台清理类型
    public final static String SP_AUTO_START_TIME= "SP_AUTO_START_TIME";//自启动时间
    public final static String SP_CLEAN_TIME= "SP_CLEAN_TIME";//清理缓存时间
    public final static String SP_MEM_CLEAN_TIME= "SP_MEM_CLEAN_TIME";
    public final static String SP_SMALL_VIDEO_CLEAN_TIME= "SP_SMALL_VIDEO_CLEAN_TIME";//小视频清理时间
    public final static String SP_NOW_PUSH_TIME= "SP_NOW_PUSH_TIME";
    public final static String SP_NEXT_SCAN_TIME= "SP_NEXT_SCAN_TIME";//下一次扫描时间
    public final static String SP_WIFI_PUSH_TIME= "SP_WIFI_PUSH_TIME";
    public final static String SP_CHECK_PERMISSION= "SP_CHECK_PERMISSION";//权限
    public final static String SP_WX_PUSH_TIME= "SP_WX_PUSH_TIME";
    public final static String SP_SD_PUSH_TIME= "SP_SD_PUSH_TIME";
    public final static String SP_PACKAGE_LIST_JSON= "SP_PACKAGE_LIST_JSON";//扫描结果数据
    public final static String SP_READ_PHONE_STATE= "SP_READ_PHONE_STATE";//是否同意read phone state权限
    public final static String SP_CLEANUP_RESULT_JUMP_0= "SP_CLEANUP_RESULT_JUMP_0";//清理完成后跳转推荐页面
    public final static String SP_CLEANUP_RESULT_JUMP_1= "SP_CLEANUP_RESULT_JUMP_1";//清理完成后跳转推荐页面
    public final static String SP_CLEANUP_RESULT_JUMP_2= "SP_CLEANUP_RESULT_JUMP_2";//清理完成后跳转推荐页面
    public final static String SP_CLEANUP_RESULT_JUMP_3= "SP_CLEANUP_RESULT_JUMP_3";//清理完成后跳转推荐页面
    public final static String SP_CLEANUP_RESULT_JUMP_4= "SP_CLEANUP_RESULT_JUMP_4";//清理完成后跳转推荐页面
    public final static String SP_NOTIF_DIALOG= "SP_NOTIF_DIALOG";//通知栏弹窗
    public final static String SP_FREE_AD_STATE= "SP_FREE_AD_STATE";//打开关闭广告
    public final static String SP_LAST_COMIC_DATA= "SP_LAST_COMIC_DATA";//上次漫画瘦身扫描结果数据缓存
    public final static String SP_LOCKSCREE_OPENNUM= "SP_LOCKSCREE_OPENNUM";//关闭锁屏时的打开次数
    public final static String SP_LOCKSCREE_OPEN_TIME= "SP_LOCKSCREE_OPEN_TIME";//打开锁屏距离现在的时间
    public final static String SP_PUSH_SHOW_ISHOME= "SP_PUSH_SHOW_ISHOME";//推屏是否在主页弹出
    public final static String SP_LOCKSCREE_OPEN_START_TIME= "SP_LOCKSCREE_OPEN_START_TIME";
    public final static String SP_LOCKSCREE_OPEN_END_TIME= "SP_LOCKSCREE_OPEN_END_TIME";
    public final static String SP_LOCKSCREE_UNLOCK_TIME= "SP_LOCKSCREE_UNLOCK_TIME";//上次解锁距离现在的时间
    public final static String SP_LOCKSCREE_MAX_NUM= "SP_LOCKSCREE_MAX_NUM";//当天最大检查数
    public final static String SP_LOCKSCREE_IS_OFF= "SP_LOCKSCREE_IS_OFF";//锁屏是否打开
    public final static String SP_INTERNAL_STORAGE_CONFIG1= "SP_INTERNAL_STORAGE_CONFIG1";//内部存储配置数据1
    public final static String SP_INTERNAL_STORAGE_CONFIG2= "SP_INTERNAL_STORAGE_CONFIG2";//内部存储配置数据2
    public final static String SP_NOTIFCATION_IS_OPEN= "SP_NOTIFCATION_IS_OPEN";//检测通知栏是否开启
    public final static String SP_FIRST_CLICK_START_SCAN= "SP_FIRST_CLICK_START_SCAN";//第一次进入点击扫描
    public final static String SP_USER_CREATE_APK_TIME= "SP_USER_CREATE_APK_TIME";//用户安装apk记录时间


    public final static String SP_CLEAN_CLICK_NUM="SP_CLEAN_CLICK_NUM";  //记录用户点击清理次数
    public final static String SP_CLEAN_APK_USER="SP_CLEAN_APK_USER";  //短视频用户通道
    public final static String SP_CLEAN_APK_INSTALL_NUM="SP_CLEAN_APK_INSTALL_NUM";  //短视频安装记录
    public final static String SP_IF_CLEAN_APK_INSTALL="SP_IF_CLEAN_APK_INSTALL";

   


    /**
     * Dispatches on the runtime type of object: String, Integer, Boolean, Float and Long map to
     * their typed setters. Anything else is stored as its toString() text, so a Double 1.5 is
     * saved as the string "1.5" and must be read back with a String default. A null object matches
     * no instanceof test, reaches toString() and throws NullPointerException.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        // When apply is available the write is asynchronous: reads made right after still see the
        // new value in memory, but the disk write may not have finished yet.
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * Reads from clean_data, the same file that put writes to.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject, false);
    }

    /**
     * Reads the default preferences file from PreferenceManager, which put never writes, so keys
     * stored with put are not found here and the default comes back.
     */
    public static Object getFromDefaultPref(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject, true);
    }

    /**
     * The default's type chooses both the getter and the boxed return type, so get(ctx,
     * SP_CLEAN_CLICK_NUM, 0) returns an Integer: the stored int, or 0 when the key is absent. If
     * the stored value has another type, the SharedPreferences getter throws ClassCastException. A
     * null default, or one of any other type such as Double or Set, returns null.
     */
    public static Object get(Context context, String key, Object defaultObject, boolean defaultPref) {
        SharedPreferences sp;
        if (defaultPref)
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        else
            sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * The removal is queued on a new editor and written the same way as put.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Empties only clean_data; the default preferences file and SP_VERSION keep their contents.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * True when any value is stored under the key, whatever its type.
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Each value comes back boxed, so an int stored by put appears as an Integer in the map.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Resolves Editor.apply once, when the class is first used, and caches it in sApplyMethod. If
     * apply cannot be found the field stays null, and every write falls back to the synchronous
     * commit.
     */
    private static class SharedPreferencesCompat {

        private static final Method sApplyMethod = findApplyMethod();

        /**
         * NoSuchMethodException is caught and ignored, so a missing method yields null rather than
         * failing class initialisation.
         */
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * Returns right after a successful reflective apply. If the method is null, or invoking it
         * throws one of the three caught exceptions, the stack trace is printed and commit writes
         * the same editor synchronously, so the pending change is still written.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();

        }
    }

    /**
     * Returns defaultValue when the key is absent. A Set passed to put is stored as its toString()
     * text, and reading that key here throws ClassCastException.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet(key, defaultValue);
    }

    /**
     * Reads from the separate SP_VERSION file, so clear does not reset it. Returns 0 until
     * saveCurrentVersions has stored a code; after saveCurrentVersions(ctx, 12) it returns 12.
     */
    public static int getSaveVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_VERSION", context.MODE_PRIVATE);
        return sharedPreferences.getInt("KEY_VERSION_INT", 0);
    }

    /**
     * Writes with commit rather than the apply path, so the value is on disk when the call
     * returns; commit's boolean result is not checked.
     */
    public static void saveCurrentVersions(Context context, int code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SP_VERSION", context.MODE_PRIVATE).edit();
        editor.putInt("KEY_VERSION_INT", code).commit();

    }


}
