/*
 * Reads the channel from the app's own manifest meta-data and returns it as a string, with "" when
 * absent or unreadable.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号, 取自 manifest 的 meta-data UMENG_CHANNEL
 */
public class ChannelUtils {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * 未配置时为 ""
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when no meta-data is declared; get returns an Object, so a numeric
            // value such as 1001 comes back as "1001".
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
