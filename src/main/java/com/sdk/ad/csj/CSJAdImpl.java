/*
 * Adapts the TTAdSdk library to the IAdSdkImplement contract under the provider tag "csj". init
 * configures the library from a CSJAdAppConfig. Each load or request method then casts the generic
 * source config to CSJAdSourceConfig, passes the context through AdEnvironmentProxy.beforeLoadAd
 * and builds an AdSlot. It hands the slot to one lazily created TTAdNative, along with a listener
 * that turns library callbacks into calls on the caller's listeners. Splash ads use the two inner
 * listeners in turn: the load listener shows the ad once it renders and attaches the interaction
 * listener, which reports show, click, skip, countdown end and dismissal.
 */
package com.sdk.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.csj.config.CSJAdAppConfig;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.listener.CSJFeedAdListener;
import com.sdk.ad.csj.listener.CSJNativeAdExpressListener;
import com.sdk.ad.csj.listener.CSJNativeAdListener;
import com.sdk.ad.csj.listener.CSJRewardVideoAdListener;
import com.sdk.ad.csj.listener.CSJRewardVideoAdRequestAllListener;
import com.sdk.ad.csj.listener.CSJRewardVideoAdRequestListener;

public class CSJAdImpl implements IAdSdkImplement {
    /**
     * Created on the first load call of any kind, from that call's application context, then
     * reused by every later load; nothing in this class resets it, not even destroy.
     */
    private TTAdNative mTTAdNative;

    @Override
    public void init(Context context, AdAppConfigBase appConfig, IFileProviderImpl fileProvider) {
        // The context goes through AdEnvironmentProxy before the library sees it. Both init
        // callbacks have empty bodies, so the outcome of init is not passed on from here.
        TTAdSdk.init(AdEnvironmentProxy.getContext(context), buildAppConfig(appConfig), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });

        // Runs as soon as TTAdSdk.init returns rather than inside its success callback, so it does
        // not wait for the library's result.
        AdEnvironmentProxy.getAdEnvironment().initSdkExt("csj", fileProvider);
    }

    private static TTAdConfig buildAppConfig(AdAppConfigBase adAppConfig) {
        // The cast assumes init was given a CSJAdAppConfig; any other AdAppConfigBase subtype
        // throws ClassCastException here.
        final CSJAdAppConfig config = (CSJAdAppConfig) adAppConfig;
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(config.getAppKey())
                .useTextureView(config.isUseTextureView())
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(config.isAllowShowNotify())
                .debug(config.isDebug())
                .supportMultiProcess(config.isSupportMultiProcess())
                .customController(new TTCustomController() {
                    // The controller answers the library's device-data queries. Phone state,
                    // Android ID and location are all refused, IMEI and MAC come back as empty
                    // strings and the location provider is null, so the OAID is the only device
                    // value supplied.
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return "";
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        // Read from the captured config each time the library asks, not copied
                        // when the builder runs.
                        return config.getmOaid();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        return null;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }
                });

        return builder.build();
    }

    @Override
    public int getAdRenderType(AdSourceConfigBase adConfig) {
        // Position type 3 maps to render type 2 and every other position type maps to 1; for
        // example, type 2 gives 1.
        return adConfig.getAdPosType() == 3 ? 2 : 1;
    }

    @Override
    public void loadAd(Context context, AdSourceConfigBase adConfig, IAdDataListener dataListener) {
        // beforeLoadAd may return a different context than it was given, and the returned one is
        // the context the load uses.
        Context realContext = AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "csj");

        CSJAdSourceConfig config = (CSJAdSourceConfig) adConfig;
        // Only position type 2 goes to the feed loader; every other value, including 3, goes to
        // the native loader.
        if (config.getAdPosType() == 2) {
            loadFeedAd(realContext, config, dataListener);
        } else {
            loadNativeAd(realContext, config, dataListener);
        }
    }

    @Override
    public void loadAd(Context context, AdSourceConfigBase adConfig, AdViewListener adViewListener, IAdStateListener adStateListener) {
        Context realContext = AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "csj");
        CSJAdSourceConfig config = (CSJAdSourceConfig) adConfig;
        loadFeedTemplateAd(realContext, config, adViewListener, adStateListener);
    }

    private void loadFeedTemplateAd(Context context, CSJAdSourceConfig config, AdViewListener adViewListener, IAdStateListener adStateListener) {
        // Deep links are enabled here regardless of the config's deep link flag, and the express
        // size uses the configured width with a height of 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(config.getAdCount())
                .setExpressViewAcceptedSize(config.getAdWidth(), 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // Same lazy creation as in every loader: the application context of the first call is used
        // for the life of this object.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }
        CSJNativeAdExpressListener nativeExpressListener = new CSJNativeAdExpressListener(adViewListener, adStateListener, config);
        mTTAdNative.loadNativeExpressAd(adSlot, nativeExpressListener);
    }

    private void loadFeedAd(Context context, CSJAdSourceConfig config, IAdDataListener dataListener) {
        // Feed slots set the image size from the configured width and height and give no native ad
        // type, unlike the slot built in loadNativeAd.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(config.isSupportDeepLink())
                .setAdCount(config.getAdCount())
                .setImageAcceptedSize(config.getAdWidth(), config.getAdHeight())
                .build();

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }
        CSJFeedAdListener feedAdListener = new CSJFeedAdListener(dataListener, config);
        mTTAdNative.loadFeedAd(adSlot, feedAdListener);
    }

    private void loadNativeAd(Context context, CSJAdSourceConfig config, IAdDataListener dataListener) {
        // The same slot as the feed loader plus native ad type 1; results arrive through
        // loadNativeAd and CSJNativeAdListener instead of loadFeedAd.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(config.isSupportDeepLink())
                .setAdCount(config.getAdCount())
                .setNativeAdType(1)
                .setImageAcceptedSize(config.getAdWidth(), config.getAdHeight())
                .build();

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }

        CSJNativeAdListener nativeAdListener = new CSJNativeAdListener(dataListener, config);
        mTTAdNative.loadNativeAd(adSlot, nativeAdListener);
    }

    @Override
    public void loadSplashAd(Context context, AdSourceConfigBase adConfig, ViewGroup holderContainer, ISplashAdStateListener adStateListener) {
        Context realContext = AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "csj");

        CSJAdSourceConfig config = (CSJAdSourceConfig) adConfig;
        // Splash slots carry no ad count, and their load type is LOAD, unlike the PRELOAD used for
        // reward videos.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(config.isSupportDeepLink())
                .setAdLoadType(TTAdLoadType.LOAD);
        // The image size is set only when the config asks for it; otherwise the slot is built with
        // no accepted size.
        if (config.needSetAdSize()) {
            builder.setImageAcceptedSize(config.getAdWidth(), config.getAdHeight());
        }
        AdSlot adSlot = builder.build();
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(realContext.getApplicationContext());
        }
        CSJSplashAdListener splashListener = new CSJSplashAdListener(holderContainer, adStateListener, config);
        // The config's splash timeout goes to the library with the request; load or render
        // failures come back to CSJSplashAdListener, which reports them as onError.
        mTTAdNative.loadSplashAd(adSlot, splashListener, config.getSplashTimeout());
    }

    @Override
    public void loadRewardVideoAd(Activity context, AdSourceConfigBase adConfig, IRewardVideoAdStateListener adStateListener) {
        // Unlike the other loaders, this one does not keep the context returned by beforeLoadAd.
        // The activity itself goes to the listener, and its application context creates the ad
        // native if it is still null.
        AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "csj");

        CSJAdSourceConfig config = (CSJAdSourceConfig) adConfig;
        AdSlot adSlot = buildRewardVideoAdSlot(config);

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }
        CSJRewardVideoAdListener rewardVideoAdListener = new CSJRewardVideoAdListener(context, config, adStateListener);
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    @Override
    public void requestRewardVideoAd(Activity context, AdSourceConfigBase adConfig, IRewardVideoDataListener dataListener, IRewardVideoAdStateListener adStateListener) {
        AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "csj");

        CSJAdSourceConfig config = (CSJAdSourceConfig) adConfig;
        AdSlot adSlot = buildRewardVideoAdSlot(config);

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }
        CSJRewardVideoAdRequestAllListener rewardVideoAdListener = new CSJRewardVideoAdRequestAllListener(context, config, dataListener, adStateListener);
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    @Override
    public void requestRewardVideoAd(Activity context, AdSourceConfigBase adConfig, IRewardVideoDataListener dataListener) {
        AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "csj");

        CSJAdSourceConfig config = (CSJAdSourceConfig) adConfig;
        AdSlot adSlot = buildRewardVideoAdSlot(config);

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }
        CSJRewardVideoAdRequestListener rewardVideoAdListener = new CSJRewardVideoAdRequestListener(context, config, dataListener);
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    /**
     * Shared by all three reward video paths. Width and height are set as both the express size
     * and the image size, and the load type is PRELOAD.
     */
    private AdSlot buildRewardVideoAdSlot(CSJAdSourceConfig config) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(config.isSupportDeepLink())
                .setExpressViewAcceptedSize(config.getAdWidth(), config.getAdHeight())
                .setImageAcceptedSize(config.getAdWidth(), config.getAdHeight())
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setUserID(config.getRewardUserId())
                .setOrientation(config.getOrientation());
        // TextUtils.isEmpty is true for null and for an empty string, so the media extra is set
        // only when the config's value has at least one character.
        if (!TextUtils.isEmpty(config.getMediaExtra())) {
            builder.setMediaExtra(config.getMediaExtra());
        }
        return builder.build();
    }

    @Override
    public void destroy() {

    }

    /**
     * 广告请求监听
     */
    private class CSJSplashAdListener implements TTAdNative.CSJSplashAdListener, IAdRequestNative {
        /**
         * The container receives the splash view once the ad renders; the state listener and
         * config are kept so events can be reported with this source's ids.
         */
        private ViewGroup mHolderContainer;
        private ISplashAdStateListener mAdStateListener;
        private CSJAdSourceConfig mAdConfig;

        public CSJSplashAdListener(ViewGroup holderContainer, ISplashAdStateListener adStateListener, CSJAdSourceConfig adConfig) {
            mHolderContainer = holderContainer;
            mAdStateListener = adStateListener;
            mAdConfig = adConfig;
        }

        @Override
        public String getCodeId() {
            // Null-safe: a null config yields a null code id or scene id instead of throwing.
            return mAdConfig == null ? null : mAdConfig.getCodeId();
        }

        @Override
        public String getSceneId() {
            return mAdConfig != null ? mAdConfig.getSceneId() : null;
        }

        @Override
        public String getAdProvider() {
            return "csj";
        }

        /**
         * A successful load reports nothing; the caller hears about the ad only after it renders,
         * in onSplashRenderSuccess.
         */
        @Override
        public void onSplashLoadSuccess() {
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            // Load failures and render failures are reported the same way, as onError with the
            // library's code and message.
            if (mAdStateListener != null) {
                mAdStateListener.onError(this, error.getCode(), error.getMsg());
            }
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            // With no state listener, the rendered ad is neither shown nor reported.
            if (mAdStateListener != null) {
                // The interaction listener is attached before showSplashView is called, so it is
                // already in place when the view is put into the holder; the splash view is then
                // passed to onAdLoad.
                ad.setSplashAdListener(new SplashInteractionListener(mAdStateListener, mAdConfig));
                ad.showSplashView(mHolderContainer);
                mAdStateListener.onAdLoad(this, ad.getSplashView());
            }
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            if (mAdStateListener != null) {
                mAdStateListener.onError(this, error.getCode(), error.getMsg());
            }
        }
    }

    /**
     * 广告交互监听
     */
    private class SplashInteractionListener implements CSJSplashAd.SplashAdListener, IAdRequestNative {
        /**
         * Holds the same state listener and config as the load listener that created it, so show,
         * click and close events carry the same code id and scene id.
         */
        private ISplashAdStateListener mStateListener;
        private CSJAdSourceConfig mAdConfig;

        public SplashInteractionListener(ISplashAdStateListener stateListener, CSJAdSourceConfig adConfig) {
            mStateListener = stateListener;
            mAdConfig = adConfig;
        }

        @Override
        public String getCodeId() {
            return mAdConfig == null ? null : mAdConfig.getCodeId();
        }

        @Override
        public String getSceneId() {
            return mAdConfig != null ? mAdConfig.getSceneId() : null;
        }

        @Override
        public String getAdProvider() {
            return "csj";
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            // Logging depends on the AdConstant.USE_DEBUG_LOG constant, while the listener call
            // below runs either way.
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[onAdShow]");
            }

            if (mStateListener != null) {
                // The show event carries no view, so null is passed.
                mStateListener.onAdShow(this, null);
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[onAdClicked]");
            }
            if (mStateListener != null) {
                mStateListener.onADClicked(this);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Close type 1 is reported as a skip and type 2 as a countdown end. Both also send
            // onADDismissed, so the caller gets exactly one dismissal either way. Any other close
            // type sends onADDismissed alone.
            if (closeType == 1) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[onAdSkip]");
                }

                if (mStateListener != null) {
                    mStateListener.onAdSkip(this);
                    mStateListener.onADDismissed(this);
                }
            } else if (closeType == 2) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[onAdTimeOver]");
                }

                if (mStateListener != null) {
                    mStateListener.onAdTimeOver(this);
                    mStateListener.onADDismissed(this);
                }
            } else if (mStateListener != null) {
                mStateListener.onADDismissed(this);
            }
        }
    }
}
