/*
 * Holds the app name of an app-download ad, set once in the constructor and only read afterwards.
 */
package com.sdk.ad.base.bean;

/**
 * 应用类广告的应用信息
 */
public class AppInfoData {
    private String mAppName;

    public AppInfoData(String appName) {
        mAppName = appName;
    }

    public String getAppName() {
        return mAppName;
    }
}
