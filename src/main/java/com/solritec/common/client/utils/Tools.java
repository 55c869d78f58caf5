/*
 * Gathers static helpers used across the client. It reads the stored login record through
 * LocalDataManager, makes and saves a device id once, checks the active network and validates
 * input. It also holds a one-second double-tap guard, produces MD5 hex digests, passes screen
 * helpers through to ScreenUtil, and formats times and counts. The tap guard keeps its last
 * accepted time in one static field shared by all callers.
 */
package com.solritec.common.client.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具: login record (uid/token from LocalDataManager), device id, network state, input
 * checks, time and size formatting.
 */
public class Tools {

    /**
     * Anchored at both ends, so a number with spaces or a country prefix does not match.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long FAST_CLICK_DELAY = 1000;
    /**
     * Shared by every caller of isFastClick, so a tap on one view can block a tap on another
     * within the delay.
     */
    private static long lastClickTime;

    //	登录用户信息, null when nobody is logged in
    public static String getUidorNull() {
        LoginEntity info = LocalDataManager.getInstance().getLoginInfo();
        return info == null ? null : info.getUid();
    }

    public static String getTokenorNull() {
        LoginEntity info = LocalDataManager.getInstance().getLoginInfo();
        return info == null ? null : info.getAccessToken();
    }

    public static String getRefreshTokennorNull() {
        LoginEntity info = LocalDataManager.getInstance().getLoginInfo();
        return info == null ? null : info.getRefreshToken();
    }

    /**
     * True once the stored token's expiry (timestamp_expires, unix seconds) has passed; false when
     * nobody is logged in.
     */
    public static boolean isTokenOutTime() {
        LoginEntity info = LocalDataManager.getInstance().getLoginInfo();
        // Divides the current time by 1000 to compare in seconds; at the exact expiry second the
        // token already counts as expired.
        return info != null && System.currentTimeMillis() / 1000 >= info.getTimestamp_expires();
    }

    /**
     * 设备id: kept in the dhid preference; made from ANDROID_ID (or a random id) on first use.
     */
    public static String getDeviceId(Context context) {
        // Reads the saved id first, so later calls return the same value without querying system
        // settings.
        String id = LocalDataManager.getInstance().GetDhid();
        if (isEmptyString(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (isEmptyString(id)) {
                // Removing the hyphens leaves 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // Saved at once, so the random fallback, which differs on each call, is made only
            // once.
            LocalDataManager.getInstance().SetDhid(id);
        }
        return id;
    }

    /**
     * This method and getAppStoreImei both return the same saved device id.
     */
    public static String getPhoneTag(Context context) {
        return getDeviceId(context);
    }

    public static String getAppStoreImei(Context context) {
        return getDeviceId(context);
    }

    public static boolean isNetSuccess(ResponseDateT response) {
        // Compares the code as the string "200"; a null response or any other code counts as
        // failure.
        return response != null && "200".equals(response.getCode());
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which both callers treat as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    //判断网络是否连接
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Wi-Fi or a mobile network faster than 2G.
     */
    public static boolean isFastMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        // Only the listed 2G subtypes count as slow; every other subtype, including unknown ones,
        // counts as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    //手机号: 11 digits starting with 1[3-9]
    public static boolean isPhoneNO(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True for a second tap within FAST_CLICK_DELAY of the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: taps at t, t+600 and t+1100 ms return false, true, false. The rejected tap does
        // not move lastClickTime, so the window is always measured from the last accepted tap.
        if (now - lastClickTime < FAST_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    //32位小写md5
    public static String StringMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and padding to two digits turns byte 0x0a into "0a", so the
                // 16-byte digest always gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest lookup or the encoding are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dip2px(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return ScreenUtil.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getStatusHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }

    //状态栏文字颜色 true: dark text on a light bar
    public static void changeStatusBarTextColor(Activity activity, boolean isBlack) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Flips only the light-status-bar bit and keeps the other flags already set on the decor
        // view.
        decor.setSystemUiVisibility(isBlack ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made per call, so no formatter instance is shared between
        // threads; times use the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    //毫秒 -> HH:mm
    public static String timeMinute(String millis) {
        // Throws NumberFormatException if the string is not a whole number of milliseconds.
        return format("HH:mm", Long.parseLong(millis));
    }

    //毫秒 -> yyyy-MM-dd
    public static String getDateFromMilliDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String getDateFromMillisecond(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    //刚刚 / x分钟前 / x小时前 / x天前, older than 30 days as a date
    public static String convertTimeToFormat(long millis) {
        // Example: a time 5,400 seconds ago gives 5400 / 3600 = 1, so "1小时前", because integer
        // division drops the remainder. A time in the future gives a negative count and shows as
        // 刚刚.
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 86400L * 30) {
            return seconds / 86400 + "天前";
        }
        return getDateFromMilliDay(millis);
    }

    //人气: 12345 -> 1.2万
    public static String toNumber(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Example: 25000 / 10000.0 gives 2.5万, and 10000 gives 1.0万; 9999 stays as 9999.
        return String.format(Locale.CHINA, "%.1f万", num / 10000.0);
    }
}
