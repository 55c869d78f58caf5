/*
 * Contract that a provider integration implements. After init with an app config and a file
 * provider, it loads ads by kind: data listeners for self-rendered ads, view callbacks for feed
 * and banner, a container for splash, and an activity for reward video. Reward videos can also be
 * requested ahead for caching, getAdRenderType reports how a slot config renders, and destroy
 * releases the integration.
 */
package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;

public interface IAdSdkImplement {
    /**
     * 初始化
     */
    void init(Context context, AdAppConfigBase appConfig, IFileProviderImpl sdkExt);

    /**
     * data
     */
    void loadAd(Context context, AdSourceConfigBase config, final IAdDataListener listener);

    /**
     * for feed banner patch
     */
    void loadAd(Context context, AdSourceConfigBase config, final AdViewListener adViewListener, IAdStateListener listener);

    /**
     * only for splash
     */
    void loadSplashAd(Context context, AdSourceConfigBase configBase, ViewGroup adViewContainer, ISplashAdStateListener listener);

    /**
     * for reward video
     */
    void loadRewardVideoAd(Activity context, AdSourceConfigBase config, IRewardVideoAdStateListener listener);

    /**
     * 缓存激励视频
     */
    void requestRewardVideoAd(Activity context, AdSourceConfigBase config, IRewardVideoDataListener listener);

    /**
     * This overload also takes a state listener, so one call both caches the video and receives
     * its ad state callbacks.
     */
    void requestRewardVideoAd(Activity context, AdSourceConfigBase config, IRewardVideoDataListener listener, IRewardVideoAdStateListener adListener);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 广告类型
     */
    int getAdRenderType(AdSourceConfigBase config);
}
