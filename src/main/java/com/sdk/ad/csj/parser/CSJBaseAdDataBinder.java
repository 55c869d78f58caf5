/*
 * Wraps one CSJ TTNativeAd for the base ad framework. It exposes the ad's data as an INativeAd,
 * registers views for interaction in bindAction, and reports show, click, creative-click and close
 * events to an IAdStateListener with this binder as the source. onViewAttached supplies the view
 * sent with every event and hidden on close; until it is called, that view is null. Close handling
 * either hooks a click listener the close view already has, or runs the dislike logic below.
 * Download progress is routed through TTDownloadListener, but only for download-type ads.
 */
package com.sdk.ad.csj.parser;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.base.util.HookUtils;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.csj.bean.CSJNativeAd;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.listener.TTDownloadListener;

import java.util.List;

/**
 * 穿山甲广告数据源封装类
 *
 */
public class CSJBaseAdDataBinder implements IAdDataBinder, IAdRequestNative {

    private CSJAdSourceConfig mAdConfig;
    protected TTNativeAd mAdItem;
    private INativeAd mNativeAd;
    private Activity mActivity;
    /**
     * Created on the first dislike click and reused afterwards, so it stays tied to the activity
     * seen at that time.
     */
    private TTAdDislike mAdDislike;
    private IAdStateListener mAdStateListener;
    /**
     * Set by onViewAttached and passed with every event reported to the state listener.
     */
    private View mAdView;

    public CSJBaseAdDataBinder(TTNativeAd ad, CSJAdSourceConfig config) {
        mAdItem = ad;
        mAdConfig = config;
        mNativeAd = new CSJNativeAd(mAdItem);
    }

    @Override
    public void bindAction(Activity activity, ViewGroup adContainer, List<View> clickableViewList,
                           List<View> creativeViewList, View closeView, IAdStateListener listener) {
        // With no ad, nothing is registered, and the activity and listener are not stored.
        if (mAdItem == null) {
            return;
        }
        mActivity = activity;
        mAdStateListener = listener;
        // The first child of the container, cast to ViewGroup, is registered with the SDK, not the
        // container itself. Callers must therefore place a ViewGroup at index 0.
        mAdItem.registerViewForInteraction((ViewGroup)adContainer.getChildAt(0), clickableViewList, creativeViewList, closeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJBaseAdDataBinder|onAdClicked]");
                }
                if (mAdStateListener != null) {
                    mAdStateListener.onADClicked(CSJBaseAdDataBinder.this, mAdView);
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJBaseAdDataBinder|onAdCreativeClick]");
                }
                if (mAdStateListener != null) {
                    mAdStateListener.onAdCreativeClick(CSJBaseAdDataBinder.this, mAdView);
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJBaseAdDataBinder|onAdShow]");
                }
                if (mAdStateListener != null) {
                    mAdStateListener.onAdShow(CSJBaseAdDataBinder.this, mAdView);
                }
            }
        });
        if (closeView != null) {
            // A close view that already has a click listener is passed to HookUtils.hookListener
            // with a listener that reports onAdClosed. Otherwise the dislike listener is
            // installed.
            if (closeView.hasOnClickListeners()) {// 采用hook原有的点击事件
                HookUtils.hookListener(closeView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onAdClosed(CSJBaseAdDataBinder.this, mAdView);
                        }
                    }
                });
            } else {
                closeView.setOnClickListener(mDislikeOnClickListener);
            }
        }
    }

    @Override
    public void bindMediaView(View targetVideoContainer) {
    }

    /**
     * dislike关闭按钮实现
     */
    private View.OnClickListener mDislikeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAdItem == null) {
                return;
            }
            // The ad environment decides between showing the SDK dislike dialog and closing the ad
            // at once.
            if (AdEnvironmentProxy.getAdEnvironment().supportAdDislike()) {
                if (mAdDislike == null) {
                    mAdDislike = mAdItem.getDislikeDialog(mActivity);
                    // The callback is attached only once, when the dialog is first created.
                    mAdDislike.setDislikeInteractionCallback(mDislickCallback);
                }
                mAdDislike.showDislikeDialog();
            } else {
                // Without dislike support, the attached view is hidden and the close is reported
                // right away.
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }
                if (mAdStateListener != null) {
                    mAdStateListener.onAdClosed(CSJBaseAdDataBinder.this, mAdView);
                }
            }
        }
    };

    private TTAdDislike.DislikeInteractionCallback mDislickCallback = new TTAdDislike.DislikeInteractionCallback() {

        @Override
        public void onShow() {
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // A selection is reported first, then the view is hidden and the close is reported.
            // With no state listener, the view is not hidden either.
            if (mAdStateListener != null) {
                mAdStateListener.onDislikeItemSelected(CSJBaseAdDataBinder.this, position, value, enforce);
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }
                mAdStateListener.onAdClosed(CSJBaseAdDataBinder.this, mAdView);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void changeDownloadStatus() {
        // The controller can be null, and then the call does nothing.
        DownloadStatusController downloadStatusController = mAdItem.getDownloadStatusController();
        if (downloadStatusController != null) {
            downloadStatusController.changeDownloadStatus();
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[CSJBaseAdDataBinder]改变下载状态");
            }
        }
    }

    @Override
    public String getCodeId() {
        return mAdConfig == null ? null : mAdConfig.getCodeId();
    }

    @Override
    public INativeAd getNativeAd() {
        return mNativeAd;
    }

    @Override
    public boolean isDarkMode() {
        return mAdConfig.isDarkMode();
    }

    @Override
    public boolean isLimitImgHeight() {
        return mAdConfig.isLimitImgHeight();
    }

    @Override
    public void onViewAttached(View adView) {
        mAdView = adView;
    }

    @Override
    public boolean isRegisterAtyLifecycleCallback() {
        return false;
    }

    @Override
    public boolean isAdActivity(Activity activity) {
        return false;
    }

    @Override
    public View getAdContainer(Context context, int flag) {
        // Only flag 1 returns the SDK's own ad view. Every other flag returns null.
        switch (flag) {
            case 1:
                return mAdItem.getAdView();
            default:
                return null;
        }
    }

    @Override
    public void setAdDownloadListener(IAdDownloadListener downloadListener) {
        if (mAdItem == null || downloadListener == null) {
            return;
        }
        // Ads that are not download-type get no listener. Each accepted call installs a new
        // TTDownloadListener, so its state starts again from idle.
        if (mAdItem.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        mAdItem.setDownloadListener(new TTDownloadListener(downloadListener));
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }

    @Override
    public String getSceneId() {
        if (mAdConfig != null) {
            return mAdConfig.getSceneId();
        }
        return null;
    }

    @Override
    public void onReleaseAd() {
    }

    @Override
    public void onResumedAd() {
    }
}
