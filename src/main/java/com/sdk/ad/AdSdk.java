/*
 * A static entry point that forwards every call to the AdManager and AdConfigManager singletons or
 * to the static proxy holders. init must run before any load call: it sets the debug-log flag,
 * installs a default environment if none is registered, reads the app configs and passes them to
 * AdManager.initSdk. An environment registered through setAdEnvironmentImpl before init is kept,
 * because the default is installed only when the proxy returns null. Each load and request method
 * logs its scene id only while the debug flag is on, then hands its listeners unchanged to
 * AdManager.
 */
package com.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.interfaces.IAdEnvironment;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.interfaces.IImageImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.base.proxy.stat.IStatImpl;
import com.sdk.ad.base.proxy.stat.StatProxy;
import com.sdk.ad.base.proxy.webview.IWebViewProxy;
import com.sdk.ad.base.proxy.webview.WebViewProxy;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.config.IAdConfigReader;
import com.sdk.ad.config.IAdconfigReaderExt;
import com.sdk.ad.proxy.ImageProxy;

import java.util.List;

public class AdSdk {

    /**
     * Teardown is left entirely to AdManager.
     */
    public static void destory() {
        AdManager.getInstance().destory();
    }

    /**
     * The numeric code and the name returned by getVersionName are separate literals, so both must
     * be changed together.
     */
    public static int getVersionCode() {
        return 130;
    }

    public static String getVersionName() {
        return "1.3.0";
    }

    /**
     * Same as the three-argument init with no file provider and debug logging turned off.
     */
    public static void init(Context context) {
        init(context, null, false);
    }

    /**
     * The sceneId log appears only when the last init call passed debug as true, since that call
     * assigns the flag read here.
     */
    public static void loadAd(Context c, String sceneId, AdViewListener listener, IAdStateListener adStateListener, IAdDownloadListener adDownloadListener) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdSdk|loadAd]sceneId:" + sceneId);
        }
        AdManager.getInstance().loadAd(c, sceneId, listener, adStateListener, adDownloadListener);
    }

    /**
     * Starts a cloud config load through AdConfigManager for the given context.
     */
    public static void loadCloudConfig(Context context) {
        AdConfigManager.getInstance().loadCloudConfig(context);
    }

    public static void loadRewardVideoAd(Activity activity, String sceneId, IRewardVideoAdStateListener listener) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdSdk|loadRewardVideoAd]sceneId:" + sceneId);
        }
        AdManager.getInstance().loadRewardVideoAd(activity, sceneId, listener);
    }

    public static void loadSplashAd(Context c, String sceneId,
                                    ViewGroup adSplashContainer, ISplashAdStateListener adSplashListener) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdSdk|loadSplashAd]sceneId:" + sceneId);
        }
        AdManager.getInstance().loadSplashAd(c, sceneId, adSplashContainer, adSplashListener);
    }

    /**
     * This overload passes only a data listener, so AdManager gets no state listener from it; use
     * the four-argument overload to get both.
     */
    public static void requestRewardVideoAd(Activity activity, String sceneId, IRewardVideoDataListener listener) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdSdk|requestRewardVideoAd]sceneId:" + sceneId);
        }
        AdManager.getInstance().requestRewardVideoAd(activity, sceneId, listener);
    }

    public static void setAdEnvironmentImpl(IAdEnvironment impl) {
        AdEnvironmentProxy.setAdEnvironment(impl);
    }

    /**
     * Called only from init, so any environment set earlier by the host wins over this default.
     */
    private static void setDefAdEnvironment() {
        //如果业务没有实现IAdEnvironment环境变量接口,默认给一个
        if (AdEnvironmentProxy.getAdEnvironment() == null) {
            setAdEnvironmentImpl(new DefAdEnvironmentImpl());
        }
    }

    /**
     * These two setters only pass the readers on to AdConfigManager.
     */
    public static void setDefaultAdConfig(IAdConfigReader adconfigReader) {
        AdConfigManager.getInstance().setDefaultAdConfig(adconfigReader);
    }

    public static void setDefaultAdConfigExt(IAdconfigReaderExt adCondigReaderExt) {
        AdConfigManager.getInstance().setDefaultConfigExt(adCondigReaderExt);
    }

    public static void setDefaultWebViewProxyImpl(IWebViewProxy impl) {
        WebViewProxy.setWebViewProxy(impl);
    }

    public static void setImageProxyImpl(IImageImpl impl) {
        ImageProxy.setImpl(impl);
    }

    public static void setStatProxyImpl(IStatImpl impl) {
        StatProxy.setImpl(impl);
    }

    /**
     * The order matters: the flag is set first so later steps can log, and the environment is in
     * place before AdManager.initSdk runs.
     */
    public static void init(Context context, IFileProviderImpl fileProviderImpl, boolean debug) {
        AdConstant.USE_DEBUG_LOG = debug;
        //初始化IAdEnvironment的默认实现
        setDefAdEnvironment();
        // App configs are read here and handed straight to initSdk together with the optional file
        // provider, which may be null.
        List<AdAppConfigBase> appConfigs = AdConfigManager.getInstance().loadAppConfig();
        AdManager.getInstance().initSdk(context, appConfigs, fileProviderImpl);
    }

    /**
     * The same path as the three-argument request, but both the data listener and the state
     * listener reach AdManager.
     */
    public static void requestRewardVideoAd(Activity activity, String sceneId, IRewardVideoDataListener dataListener, IRewardVideoAdStateListener stateListener) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdSdk|requestRewardVideoAd]sceneId:" + sceneId);
        }
        AdManager.getInstance().requestRewardVideoAd(activity, sceneId, dataListener, stateListener);
    }


}
