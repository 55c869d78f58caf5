/*
 * Constant event ids and parameter names for analytics, grouped by screen; ad event ids carry a
 * screen prefix, "me_" or "update_".
 */
package com.welbeno.comicapp.widget;

/**
 * 埋点事件 id 与参数名
 */
public class AnalyticsKeys {
    // 参数名
    public static final String UID = "uid";
    public static final String DEVICE_ID = "device_id";
    /**
     * KEY_UID and KEY_DEVICE_ID equal UID and DEVICE_ID, so either name gives the same parameter
     * string.
     */
    public static final String KEY_UID = UID;
    public static final String KEY_DEVICE_ID = DEVICE_ID;
    public static final String COMIC_ID = "comic_id";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String READ_TIME = "read_time";

    // 阅读事件
    public static final String EVENT = "comic_read_event";

    // 我的页广告事件
    public static final String AD_SHOW = "me_ad_show";
    public static final String AD_CLICK = "me_ad_click";
    public static final String AD_CLOSE = "me_ad_close";
    public static final String AD_ERROR = "me_ad_error";

    // 更新页广告事件
    public static final String EVENT_AD_LOADED = "update_ad_loaded";
    public static final String EVENT_AD_CLICK = "update_ad_click";
    public static final String EVENT_AD_CLOSE = "update_ad_close";
    public static final String EVENT_AD_ERROR = "update_ad_error";
}
