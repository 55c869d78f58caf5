/*
 * Static helpers that gather values the app sends as request parameters: version name from the
 * package manager, channel from ChannelUtils, device and user ids from Tools, and a constant
 * platform string.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.solritec.common.client.utils.Tools;

/**
 * 应用信息: 版本、渠道、平台与设备标识, 作为请求参数上报
 */
public class AppUtils {

    private static final String PLATFORM = "android";

    /**
     * 版本名, 取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests no extra package details; versionName is null when the manifest
            // sets none, and that null is returned as is.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        // getAppVersion and getAppTag both return getVersionName unchanged, so they always carry
        // the same value.
        return getVersionName(context);
    }

    /**
     * 请求里的版本标识
     */
    public static String getAppTag(Context context) {
        return getVersionName(context);
    }

    public static String getChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }

    public static String getPlatform(Context context) {
        // getPlatform, getClientInfo and getAppInfo ignore the context and return "android".
        return PLATFORM;
    }

    /**
     * 客户端类型
     */
    public static String getClientInfo(Context context) {
        return PLATFORM;
    }

    public static String getAppInfo(Context context) {
        return PLATFORM;
    }

    public static String getDeviceId(Context context) {
        return Tools.getDeviceId(context);
    }

    /**
     * 登录用户 id, 未登录时为 null
     */
    public static String getUid(Context context) {
        return Tools.getUidorNull();
    }
}
