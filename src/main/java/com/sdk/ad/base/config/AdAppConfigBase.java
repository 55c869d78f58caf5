/*
 * Holder for app-level ad platform settings: provider key, app key, app name, OAID, and debug and
 * test flags. Values are set once in a constructor and only read through getters, since the class
 * has no setters. The KEY_ constants name feature options such as TextureView use and
 * multi-process support, and this class does not read them.
 */
package com.sdk.ad.base.config;

/**
 * <p>
 *     广告平台基础应用配置
 * </p>
 * <ul>
 *     <li>AD_PROVIDER_CSJ = "csj";         // 穿山甲</li>
 *     <li>AD_PROVIDER_GDT = "gdt";         // 广点通</li>
 * </ul>
 */
public class AdAppConfigBase {
    // 使用TextureView
    public static final String KEY_USER_TEXTURE_VIEW = "use_texture_view";
    // 是否允许展示广告后显示提醒
    public static final String KEY_ALLOW_SHOW_NOTIFY = "allow_show_notify";
    // 是否允许广告页面锁屏显示
    public static final String KEY_ALLOW_SHOW_PAGE_SCREEN_LOCK = "allow_showpage_screenlock";

    // 是否支持多进程使用
    public static final String KEY_SUPPORT_MULTI_PROCESS = "support_multi_process";

    private String mProvider;
    private String mAppKey;
    private String mAppName;

    private boolean mDebug = false;
    private boolean mTestMode = false;
    private String mOaid;

    public AdAppConfigBase(String provider, String appKey, String appName, String oaid) {
        // Delegates with debug and testMode both false, the same as the field defaults.
        this(provider, appKey, appName, oaid, false, false);
    }

    public AdAppConfigBase(String provider, String appKey, String appName, String oaid, boolean debug, boolean testMode) {
        mProvider = provider;
        mAppKey = appKey;
        mAppName = appName;
        this.mDebug = debug;
        this.mTestMode = testMode;
        this.mOaid = oaid;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAdProvider() {
        return mProvider;
    }

    public String getAppName() {
        return mAppName;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public boolean isTestMode() {
        return mTestMode;
    }

    /**
     * Returns the OAID exactly as passed to the constructor, so it is null if the caller passed
     * null.
     */
    public String getmOaid() {
        return mOaid;
    }

}
