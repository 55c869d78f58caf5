/*
 * Holds the app-level settings for the "csj" provider, passing the identity and test/debug fields
 * to AdAppConfigBase and reading four display and process flags from an optional Bundle.
 */
package com.sdk.ad.csj.config;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;

public class CSJAdAppConfig extends AdAppConfigBase {
    private boolean mUseTextureView = false;
    private boolean mAllowShowNotify;
    private boolean mAllowShowPageWhenScreenLock = false;
    private boolean mSupportMultiProcess = false;

    public CSJAdAppConfig(String appId, String appName, String accountId, boolean useTest, boolean useDebug,
                          Bundle options) {
        super("csj", appId, appName, accountId, useTest, useDebug);

        // Defaults depend on whether a bundle is given. With no bundle, texture view and
        // notifications are both false. With a bundle lacking those keys, both become true. The
        // lock-screen and multi-process flags are false either way.
        if(options != null){
            mUseTextureView = options.getBoolean("use_texture_view", true);
            mAllowShowNotify = options.getBoolean("allow_show_notify", true);
            mAllowShowPageWhenScreenLock = options.getBoolean("allow_showpage_screenlock", false);
            mSupportMultiProcess = options.getBoolean("support_multi_process", false);
        }
    }

    public boolean isAllowShowNotify() {
        return mAllowShowNotify;
    }

    public boolean isAllowShowPageWhenScreenLock() {
        return mAllowShowPageWhenScreenLock;
    }

    public boolean isSupportMultiProcess() {
        return mSupportMultiProcess;
    }

    public boolean isUseTextureView() {
        return mUseTextureView;
    }
}
