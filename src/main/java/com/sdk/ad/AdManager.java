/*
 * Entry point of the ad SDK. initSdk creates one implementation per configured provider, keyed by
 * provider name, and initialises each one. It then has AdConfigManager register config creators,
 * request the cloud strategy and load scene configs. The load and request methods each build a new
 * request wrapper for a scene and start it at once. Because initSdk calls loadCloudConfig,
 * AdConfigManager needs its default reader set before initSdk gets a non-empty list.
 */
package com.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.base.proxy.webview.WebViewProxy;
import com.sdk.ad.base.util.ContextUtils;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.csj.CSJAdImpl;
import com.sdk.ad.gdt.GDTAdImpl;
import com.sdk.ad.manager.AdRequestWrapper;
import com.sdk.ad.manager.RewardVideoAdRequestAllWrapper;
import com.sdk.ad.manager.RewardVideoAdRequestDataWrapper;
import com.sdk.ad.manager.RewardVideoAdRequestWrapper;
import com.sdk.ad.manager.SplashAdRequestWrapper;

import java.util.HashMap;
import java.util.List;

public class AdManager {

    private static AdManager sInstance;
    private HashMap<String, IAdSdkImplement> mAdImplMap;

    private AdManager() {
        mAdImplMap = new HashMap<String, IAdSdkImplement>();
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls get the same
     * instance.
     */
    public static AdManager getInstance() {
        if (sInstance == null) {
            synchronized (AdManager.class) {
                if (sInstance == null) {
                    sInstance = new AdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Calls destroy on every stored implementation but leaves the map as it is, so getAdImpl and
     * isAdProviderSupported still see them afterwards.
     */
    public void destory(){
        if(mAdImplMap != null && mAdImplMap.size() > 0){
            for(String key : mAdImplMap.keySet()){
                IAdSdkImplement impl = mAdImplMap.get(key);
                impl.destroy();
            }
        }
    }

    /**
     * Returns a new implementation on every call, chosen by provider name: "csj" and "gdt" are
     * known, and anything else gives null.
     */
    public IAdSdkImplement genAdImpl(Context mContext,AdAppConfigBase adConfig){
        String adType = adConfig.getAdProvider();

        if ("csj".equals(adType)) {
            return new CSJAdImpl();
        }else if ("gdt".equals(adType)) {
            return new GDTAdImpl();
        }

        return null;
    }

    public IAdSdkImplement getAdImpl(String adImplType) {
        return mAdImplMap.get(adImplType);
    }

    public void initSdk(Context appContext,List<AdAppConfigBase> adAppConfigList, IFileProviderImpl providerImpl){
        // The context is handed to these utilities before the empty-list check, so they are set
        // even when no provider is configured.
        ContextUtils.init(appContext);

        WebViewProxy.setAppContext(appContext);

        if(adAppConfigList == null || adAppConfigList.size() <= 0){
            return;
        }

        int size = adAppConfigList.size();

        for(int i=0;i < size;i++){
            AdAppConfigBase adConfig = adAppConfigList.get(i);
            IAdSdkImplement sdkImpl = genAdImpl(appContext,adConfig);
            if(sdkImpl != null){
                // The implementation is stored before init, so its entry exists even if init
                // throws. With a repeated provider, both instances are initialised but only the
                // later one stays in the map.
                mAdImplMap.put(adConfig.getAdProvider(),sdkImpl);
                sdkImpl.init(appContext,adConfig,providerImpl);
            }
        }

        if(AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdManager|initSdk]adImplMap:" + mAdImplMap);
        }

        // Runs after all providers are initialised. The loadCloudConfig call here needs
        // AdConfigManager's default reader, and loadAdSourceConfig fills scenes from that same
        // reader.
        AdConfigManager.getInstance().initConfig(adAppConfigList);
        AdConfigManager.getInstance().loadCloudConfig(appContext);
        AdConfigManager.getInstance().loadAdSourceConfig();
    }

    /**
     * True only for providers whose implementation was created in initSdk.
     */
    public boolean isAdProviderSupported(String adProvider) {
        if(mAdImplMap == null){
            return false;
        }

        return mAdImplMap.containsKey(adProvider);
    }

    /**
     * Each call makes its own wrapper and keeps no reference to it here.
     */
    public void loadSplashAd(final Context mContext, String sceneId,
                             ViewGroup container, final ISplashAdStateListener splashAdListener) {
        SplashAdRequestWrapper requestWrapper = new SplashAdRequestWrapper(mContext,
                sceneId,container,splashAdListener);

        requestWrapper.startRequest();
    }

    public void loadAd(final Context mContext, String sceneId, AdViewListener adViewListener,
                       final IAdStateListener adStateListener, final IAdDownloadListener downloadListener) {
        AdRequestWrapper requestWrapper = new AdRequestWrapper(mContext,
                sceneId,adViewListener,adStateListener,downloadListener);

        requestWrapper.startRequest();
    }

    public void loadRewardVideoAd(final Activity mContext, String sceneId,
                                  final IRewardVideoAdStateListener listener) {
        RewardVideoAdRequestWrapper rewardVideoAdWrapper = new RewardVideoAdRequestWrapper(mContext,
                sceneId,listener);

        rewardVideoAdWrapper.startRequest();
    }

    /**
     * This overload receives only data callbacks; the next one also takes ad state callbacks.
     */
    public void requestRewardVideoAd(final Activity mContext, String sceneId,
                                     final IRewardVideoDataListener dataListener) {
        RewardVideoAdRequestDataWrapper rewardVideoAdWrapper = new RewardVideoAdRequestDataWrapper(mContext,
                sceneId,dataListener);

        rewardVideoAdWrapper.startRequest();
    }

    public void requestRewardVideoAd(final Activity mContext, String sceneId,
                                     final IRewardVideoDataListener dataListener,final IRewardVideoAdStateListener listener) {
        RewardVideoAdRequestAllWrapper rewardVideoAdWrapper = new RewardVideoAdRequestAllWrapper(mContext,
                sceneId,dataListener,listener);

        rewardVideoAdWrapper.startRequest();
    }
}
