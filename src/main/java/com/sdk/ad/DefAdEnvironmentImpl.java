/*
 * Supplies pass-through defaults for the ad environment hooks. Both context hooks return the given
 * context unchanged, and the host context is the application context from ContextUtils. initSdkExt
 * does nothing, startActivity launches the intent directly on the given context, and ad dislike is
 * reported as supported.
 */
package com.sdk.ad;

import android.content.Context;
import android.content.Intent;

import com.sdk.ad.base.interfaces.IAdEnvironment;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.util.ContextUtils;

/**
 * 默认环境变量实现
 */
public class DefAdEnvironmentImpl implements IAdEnvironment {

    @Override
    public Context beforeLoadAd(Context originContext, String sceneId) {
        return originContext;
    }

    @Override
    public Context getHostContext() {
        return ContextUtils.getApplicationContext();
    }

    @Override
    public Context getResContext(Context originContext) {
        return originContext;
    }

    @Override
    public void initSdkExt(String appId, IFileProviderImpl fileProviderImpl) {

    }

    @Override
    public void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    public boolean supportAdDislike() {
        return true;
    }
}
