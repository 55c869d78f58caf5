/*
 * Adapts the GDT ad SDK to the IAdSdkImplement interface used by the shared ad layer. init runs
 * first: it stores the app key in GDTAdEnv and starts the SDK. Each load method passes the context
 * through the ad environment's beforeLoadAd hook and builds an SDK ad object with a private
 * listener. That listener turns SDK callbacks into calls on the shared listener interfaces. Each
 * call passes an IAdRequestNative that reports provider "gdt", the code id and the scene id.
 * Native, express and splash requests keep no state in this class, while each reward video request
 * also records its ad in a field.
 */
package com.sdk.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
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
import com.sdk.ad.gdt.adnative.GDTRewardVideoAdAllWrapper;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;
import com.sdk.ad.gdt.listener.GDTNativeAdUnifiedListener;
import com.sdk.ad.gdt.listener.GDTRewardVideoAdListener;
import com.sdk.ad.manager.RewardVideoAdStateListenerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the latest reward video ad, each request lives only in its SDK object and its
 * listener.
 */
public class GDTAdImpl implements IAdSdkImplement {
    /**
     * Holds only the most recent reward video request; each new request overwrites it, while each
     * load callback uses the ad of its own request.
     */
    private RewardVideoAD rewardVideoAD;


    /**
     * Packs reward name and amount into one custom data string and sets the user id, all read from
     * the source config; for name "coin" and amount 10 the custom data is name=coincount=10.
     */
    private ServerSideVerificationOptions buildRewardVideoAdOptions(GDTAdSourceConfigBase mAdConfig) {
        return new ServerSideVerificationOptions.Builder()
                .setCustomData("name=" + mAdConfig.getRewardName() + "count=" + mAdConfig.getRewardAmount())
                .setUserId(mAdConfig.getRewardUserId())
                .build();
    }

    /**
     * Width and height go to ADSize exactly as the config holds them, with no unit conversion or
     * defaults.
     */
    private ADSize getAdSize(AdSourceConfigBase mAdConfig) {
        int width = mAdConfig.getAdWidth();
        int height = mAdConfig.getAdHeight();

        return new ADSize(width, height);
    }

    /**
     * With a null app config the SDK is not initialised and GDTAdEnv.sAppId keeps its previous
     * value, but the "gdt" extension is still set up with the file provider.
     */
    @Override
    public void init(Context context, AdAppConfigBase appConfig, IFileProviderImpl fileProvider) {
        if (appConfig != null) {
            GDTAdEnv.sAppId = appConfig.getAppKey();
            GDTAdSdk.init(context, GDTAdEnv.sAppId);
        }
        AdEnvironmentProxy.getAdEnvironment().initSdkExt("gdt", fileProvider);
    }

    /**
     * Position type 1 yields render type 2; every other position type, including 0, yields 1.
     */
    @Override
    public int getAdRenderType(final AdSourceConfigBase mAdConfig) {
        return (mAdConfig.getAdPosType() == 1) ? 2 : 1;
    }

    /**
     * Loads self-rendered native ads through NativeUnifiedAD for position type 0 only; for any
     * other type no request is made and adListener gets no callback. The config is cast to
     * GDTAdSourceConfigBase for the listener, so it must be that type.
     */
    @Override
    public void loadAd(Context context, AdSourceConfigBase mAdConfig, IAdDataListener adListener) {
        // The context returned by the hook replaces the caller's, so the SDK object below is built
        // with it.
        context = AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "gdt");

        if (mAdConfig.getAdPosType() == 0) {
            GDTNativeAdUnifiedListener nativeAdUnifiedListener = new GDTNativeAdUnifiedListener(adListener, (GDTAdSourceConfigBase)mAdConfig);
            NativeUnifiedAD mAdManager = new NativeUnifiedAD(context, mAdConfig.getCodeId(), nativeAdUnifiedListener);
            // Requests getAdCount ads in one call; results arrive in GDTNativeAdUnifiedListener.
            mAdManager.loadData(mAdConfig.getAdCount());
        }
    }

    /**
     * Loads template-rendered express ads sized from the config; through GDTNativeAdListener
     * loaded views reach adListener, while show, click, close and render errors reach
     * stateListener.
     */
    @Override
    public void loadAd(Context context, AdSourceConfigBase mAdConfig, AdViewListener adListener, IAdStateListener stateListener) {
        context = AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "gdt");

        GDTNativeAdListener nativeAdListener = new GDTNativeAdListener(adListener, stateListener, mAdConfig);
        NativeExpressAD mAdManager = new NativeExpressAD(context, getAdSize(mAdConfig), mAdConfig.getCodeId(), nativeAdListener);

        // Video in express ads uses auto play policy 1 and starts muted.
        mAdManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true).build());

        mAdManager.loadAD(mAdConfig.getAdCount());
    }

    /**
     * Fetches a splash ad and shows it directly in adContainer; the same container is handed to
     * the listener, which reads the SDK's view back from it when the ad appears.
     */
    @Override
    public void loadSplashAd(Context context, AdSourceConfigBase mAdConfig, ViewGroup adContainer, ISplashAdStateListener stateListener) {
        context = AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(context, "gdt");

        //请求开屏广告
        GDTSplashADListener nativeAdListener = new GDTSplashADListener(adContainer, stateListener, mAdConfig);
        SplashAD mAdManager = new SplashAD(context, mAdConfig.getCodeId(), nativeAdListener, 0);
        nativeAdListener.setNativeAd(mAdManager);

        mAdManager.fetchAndShowIn(adContainer);
    }

    @Override
    public void requestRewardVideoAd(Activity activity, AdSourceConfigBase mAdConfig, IRewardVideoDataListener listener) {
        // 播放事件经此包装转给之后在 IRewardVideoNative.setAdInteractionListener 设置的监听
        requestRewardVideoAd(activity, mAdConfig, listener, new RewardVideoAdStateListenerWrapper(null));
    }

    /**
     * Builds one RewardVideoAD per call. Its SDK listener reports through rewardStateListener,
     * which sends load results and errors to listener and playback events to stateListener; either
     * may be null, and then its events are dropped.
     */
    @Override
    public void requestRewardVideoAd(Activity activity, AdSourceConfigBase mAdConfig, IRewardVideoDataListener listener, IRewardVideoAdStateListener stateListener) {
        // Unlike the other load paths the returned context is not kept; the ad is built from the
        // activity's application context.
        AdEnvironmentProxy.getAdEnvironment().beforeLoadAd(activity, "gdt");
        // A one-element array lets the anonymous listener below read an ad that is assigned after
        // the listener is created, since a captured local must be effectively final.
        final RewardVideoAD[] requestAd = new RewardVideoAD[1];
        IRewardVideoAdStateListener rewardStateListener = new IRewardVideoAdStateListener() {
            // Errors go to the data listener only, never to stateListener.
            @Override
            public void onError(IAdRequestNative adRequest, int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(adRequest, errorCode, errorMsg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(IAdRequestNative adRequest) {
                // Reads this request's ad when the callback runs rather than when this object was
                // created. A null ad reports -2, "no data".
                if (requestAd[0] == null) {
                    if (listener != null) {
                        listener.onError(adRequest, -2, "no data");
                    }
                    return;
                }
                // Reached only once the ad exists; without an activity the listener gets -5
                // instead of a wrapper.
                if (activity == null) {
                    if (listener != null) {
                        listener.onError(adRequest, -5, "no activity");
                    }
                    return;
                }
                if (listener != null) {
                    // On success the data listener receives a GDTRewardVideoAdAllWrapper built
                    // from this request's ad, the config and stateListener.
                    listener.onRewardVideoAdLoad(adRequest, new GDTRewardVideoAdAllWrapper(requestAd[0], (GDTAdSourceConfigBase)mAdConfig, stateListener));
                }
            }

            @Override
            public void onAdClick(IAdRequestNative adRequest) {
                if (stateListener != null) {
                    stateListener.onAdClick(adRequest);
                }
            }

            @Override
            public void onAdClose(IAdRequestNative adRequest) {
                if (stateListener != null) {
                    stateListener.onAdClose(adRequest);
                }
            }

            @Override
            public void onAdShow(IAdRequestNative adRequest) {
                if (stateListener != null) {
                    stateListener.onAdShow(adRequest);
                }
            }

            // The verify flag from the SDK side is passed on unchanged.
            @Override
            public void onReward(IAdRequestNative adRequest, boolean verify) {
                if (stateListener != null) {
                    stateListener.onReward(adRequest, verify);
                }
            }

            @Override
            public void onVideoComplete(IAdRequestNative adRequest) {
                if (stateListener != null) {
                    stateListener.onVideoComplete(adRequest);
                }
            }

            // Skip and cached events are not forwarded to either listener.
            @Override
            public void onSkippedVideo(IAdRequestNative adRequest) {

            }

            @Override
            public void onVideoCached(IAdRequestNative adRequest) {

            }
        };
        // GDTRewardVideoAdListener gets the activity and the config besides rewardStateListener,
        // and calls back into that listener.
        GDTRewardVideoAdListener rewardVideoADListener = new GDTRewardVideoAdListener(activity, (GDTAdSourceConfigBase)mAdConfig, rewardStateListener);
        // The ad is stored before loadAD, so it is already set when the load callback checks
        // it.
        rewardVideoAD = new RewardVideoAD(activity.getApplicationContext(), mAdConfig.getCodeId(), rewardVideoADListener, false);
        requestAd[0] = rewardVideoAD;
        // Verification options are attached before loadAD so the request carries them.
        ServerSideVerificationOptions serverSideVerificationOptions = buildRewardVideoAdOptions((GDTAdSourceConfigBase)mAdConfig);
        rewardVideoAD.setServerSideVerificationOptions(serverSideVerificationOptions);
        rewardVideoAD.loadAD();
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSourceConfigBase mAdConfig, IRewardVideoAdStateListener stateListener) {

    }

    @Override
    public void destroy() {

    }

    /**
     * Bridges one express request: it is the NativeExpressAD listener and also the
     * IAdRequestNative passed with every callback, so listeners can tell the provider, code id and
     * scene id of the request that fired. Load results go to mListener, per-view events to
     * mStateListener.
     */
    private class GDTNativeAdListener implements NativeExpressAD.NativeExpressADListener, IAdRequestNative {
        private AdViewListener mListener;
        private IAdStateListener mStateListener;
        private AdSourceConfigBase mAdConfig;

        public GDTNativeAdListener(AdViewListener listener, IAdStateListener stateListener, AdSourceConfigBase adConfig) {
            mListener = listener;
            mStateListener = stateListener;
            mAdConfig = adConfig;
        }

        @Override
        public String getAdProvider() {
            return "gdt";
        }

        @Override
        public String getCodeId() {
            // A null config gives a null code id or scene id instead of failing.
            return (mAdConfig == null) ? null : mAdConfig.getCodeId();
        }

        @Override
        public String getSceneId() {
            return (mAdConfig == null) ? null : mAdConfig.getSceneId();
        }

        /**
         * A null or empty list reports -2 "no data" to the view listener only. When mListener is
         * null the views are neither rendered nor reported; otherwise all views are passed in one
         * list, in the SDK's order.
         */
        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onADLoaded] size:" + (adList == null ? 0 : adList.size()));
            }

            if (null != adList && adList.size() > 0) {
                if (mListener != null) {
                    final List<View> bannerViews = new ArrayList<>();
                    for (int i = 0; i < adList.size(); i++) {
                        // Rendering is started here, before the views reach the listener; its
                        // outcome arrives later in onRenderFail or onRenderSuccess.
                        adList.get(i).render();
                        bannerViews.add(adList.get(i));
                    }
                    mListener.onLoadedView(this, bannerViews);
                }
            }
            else {
                if (mListener != null) {
                    mListener.onError(this, -2, "no data");
                }
            }
        }
        /**
         * A render failure is reported to the state listener as -4, after the view listener has
         * already received the view list from onADLoaded.
         */
        @Override
        public void onRenderFail(NativeExpressADView adView) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onRenderFail] "+adView.getBoundData().getTitle());
            }
            if (mStateListener != null) {
                mStateListener.onError(this, -4, "RenderFail!" );
            }
        }
        /**
         * Render success, like leaving the app in onADLeftApplication, only logs and notifies no
         * listener.
         */
        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onRenderSuccess] "+adView.getBoundData().getTitle());
            }
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onADExposure] "+adView.getBoundData().getTitle());
            }
            if (mStateListener != null) {
                mStateListener.onAdShow(this, adView);
            }
        }
        @Override
        public void onADClicked(NativeExpressADView adView) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onADClicked] "+adView.getBoundData().getTitle());
            }
            if (mStateListener != null) {
                mStateListener.onADClicked(this, adView);
            }
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onADClosed] "+adView.getBoundData().getTitle());
            }
            if (mStateListener != null) {
                mStateListener.onAdClosed(this, adView);
            }
        }
        @Override
        public void onADLeftApplication(NativeExpressADView adView) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GdtAdImpl|onADLeftApplication] "+adView.getBoundData().getTitle());
            }
        }
        /**
         * An SDK failure goes to both listeners with code -2, and the SDK code is appended to the
         * message, so message "timeout" with code 7 becomes "timeout,code:7".
         */
        @Override
        public void onNoAD(AdError error) {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d(String.format("[GdtAdImpl|onNoAD] errorCode:%s, errorMsg:%s", error.getErrorCode(), error.getErrorMsg()));
            }
            if (mListener != null) {
                mListener.onError(this, -2, error.getErrorMsg() + ",code:"+error.getErrorCode());
            }
            if (mStateListener != null) {
                mStateListener.onError(this, -2, error.getErrorMsg() + ",code:"+error.getErrorCode());
            }
        }
    }

    /**
     * Bridges one splash request to the ISplashAdStateListener and acts as its IAdRequestNative;
     * the container is kept only to look up the view being shown.
     */
    private class GDTSplashADListener implements SplashADListener, IAdRequestNative {
        private ISplashAdStateListener mStateListener;
        private ViewGroup mAdContainer;
        private AdSourceConfigBase mAdConfig;

        public GDTSplashADListener(ViewGroup adContainer, ISplashAdStateListener stateListener, AdSourceConfigBase adConfig) {
            mAdContainer = adContainer;
            mStateListener = stateListener;
            mAdConfig = adConfig;
        }

        @Override
        public String getAdProvider() {
            return "gdt";
        }

        @Override
        public String getCodeId() {
            return (mAdConfig == null) ? null : mAdConfig.getCodeId();
        }

        @Override
        public String getSceneId() {
            return (mAdConfig == null) ? null : mAdConfig.getSceneId();
        }

        public void setNativeAd(SplashAD splashAD) {
        }

        @Override
        public void onADDismissed() {
            if (mStateListener != null) {
                mStateListener.onADDismissed(this);
            }
        }

        /**
         * Unlike the express path, the SDK's own error code and message are passed through
         * unchanged.
         */
        @Override
        public void onNoAD(AdError error) {
            if (mStateListener != null) {
                mStateListener.onError(this, error.getErrorCode(), error.getErrorMsg());
            }
        }

        /**
         * Presentation is reported as load and then show, with the container's first child as the
         * ad view, or null when the container is null or empty.
         */
        @Override
        public void onADPresent() {
            if (mStateListener != null) {
                View adView = null;
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    adView = mAdContainer.getChildAt(0);
                }
                mStateListener.onAdLoad(this, adView);
                mStateListener.onAdShow(this, adView);
            }
        }

        @Override
        public void onADClicked() {
            if (mStateListener != null) {
                mStateListener.onADClicked(this);
            }
        }

        /**
         * 倒计时回调
         *
         * @param millisUntilFinished 剩余的时间
         */
        @Override
        public void onADTick(long millisUntilFinished) {
        }

        /**
         * 广告加载结束
         */
        @Override
        public void onADLoaded(long loadAdOrTTDelay) {
        }

        /**
         * 广告曝光回调
         */
        @Override
        public void onADExposure() {
            // Exposure is a show event, as on the express path; the countdown's end comes as
            // onADDismissed.
            if (mStateListener != null) {
                // ViewGroup.getChildAt returns null for an empty container, so an empty container
                // also yields a null view here.
                mStateListener.onAdShow(this, mAdContainer != null ? mAdContainer.getChildAt(0) : null);
            }
        }
    }
}
