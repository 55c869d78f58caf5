/*
 * Host hooks the ad layer calls out to: a context to use before loading an ad, the host and
 * resource contexts, dislike support, activity launching and per-provider SDK extension setup.
 */
package com.sdk.ad.base.interfaces;

import android.content.Context;
import android.content.Intent;

public interface IAdEnvironment {

    Context beforeLoadAd(Context context, String offId);

    /**
     * 获取主应用context
     */
    Context getHostContext();

    Context getResContext(Context context);

    boolean supportAdDislike();

    /**
     * 启动activity
     * @param context activity所在Context
     * @param intent  需要启动的activity
     */
    void startActivity(Context context, Intent intent);

    void initSdkExt(String adProvider, IFileProviderImpl provider);
}
