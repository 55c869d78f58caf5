/*
 * Receives load results for express ads, renders each ad and hands the ad views to the
 * AdViewListener. Per-ad interaction, dislike and download callbacks report to a separate
 * IAdStateListener. Load errors and an empty list go to the view listener. Clicks, shows, render
 * failures, dislike selections and closes go to the state listener, each with this object as the
 * source. The class answers the IAdRequestNative identity queries from its own config field and
 * accepts any AdSourceConfigBase instead of extending BaseAdListener.
 */
package com.sdk.ad.csj.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.AndroidUtilsCompat;
import com.sdk.ad.base.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CSJNativeAdExpressListener implements TTAdNative.NativeExpressAdListener, IAdRequestNative {
    private AdViewListener mListener;
    private IAdStateListener mStateListener;
    private AdSourceConfigBase mAdConfig;

    public CSJNativeAdExpressListener(AdViewListener listener, IAdStateListener stateListener, AdSourceConfigBase adConfig) {
        mListener = listener;
        mStateListener = stateListener;
        mAdConfig = adConfig;
    }

    @Override
    public void onError(int code, String message) {
        if (mListener != null) {
            mListener.onError(this, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[CSJNativeAdExpressListener|onNativeExpressAdLoad] size:" + (adList != null ? adList.size() : 0));
        }
        if (adList != null && adList.size() > 0) {
            // Without a view listener the ads are neither bound nor rendered, so no callbacks are
            // set up for them.
            if (mListener != null) {
                List<View> viewList = new ArrayList<>();
                for (int i = 0; i < adList.size(); i++) {
                    TTNativeExpressAd ad = adList.get(i);
                    // Listeners are attached before render is called, and the express view is
                    // collected right after. The list therefore holds one view per ad in load
                    // order; for example, three loaded ads yield three views in that same order.
                    bindAdListener(ad);
                    ad.render();
                    viewList.add(ad.getExpressAdView());
                }
                // The whole batch is delivered in one call, after render has been called on every
                // ad.
                mListener.onLoadedView(this, viewList);
            }
        } else {
            if (mListener != null) {
                mListener.onError(this, -2, "no data");
            }
        }
    }

    /**
     * Sets up everything a single ad needs after load: interaction callbacks that forward to the
     * state listener, the default dislike dialog, and, for interaction type 4 only, a download
     * listener. Ads of any other type return before a download listener is set.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJNativeAdExpressListener|onAdClicked] " + type);
                }

                if (mStateListener != null) {
                    mStateListener.onADClicked(CSJNativeAdExpressListener.this, view);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJNativeAdExpressListener|onAdShow] " + type);
                }

                if (mStateListener != null) {
                    mStateListener.onAdShow(CSJNativeAdExpressListener.this, view);
                }
            }

            // A render failure reaches the state listener with the fixed code -4. The ad's own
            // code and message appear only in the debug log.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJNativeAdExpressListener|onRenderFail] " + code + msg);
                }

                if (mStateListener != null) {
                    mStateListener.onError(CSJNativeAdExpressListener.this, -4, "RenderFail!");
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Render success is only logged, and nothing is forwarded to either listener.
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[CSJNativeAdExpressListener|onRenderSuccess] width:" + width + " height:" + height);
                }

            }
        });

        // The dislike dialog is tied to whatever activity is current at bind time, with a callback
        // that holds this ad's own express view.
        bindDislike(ad, false);
        // download listener only for download-type ads
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null) {
                return;
            }
            List<FilterWord> words = dislikeInfo.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(AndroidUtilsCompat.getCurrentActivity(), createDislikeCallback(ad.getExpressAdView()));
        }
    }

    // Reports the selection, hides the disliked ad's own view, then reports the close. Each ad in
    // the batch gets its own callback.
    private TTAdDislike.DislikeInteractionCallback createDislikeCallback(final View adView) {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // With no state listener, a selection does nothing at all, and the ad view stays
                // visible.
                if (mStateListener != null) {
                    mStateListener.onDislikeItemSelected(CSJNativeAdExpressListener.this, position, value, enforce);
                    if (adView != null) {
                        // GONE also removes the view from layout, so it gives up its space and is
                        // not just made invisible.
                        adView.setVisibility(View.GONE);
                    }
                    mStateListener.onAdClosed(CSJNativeAdExpressListener.this, adView);
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public String getCodeId() {
        // A null config yields null ids instead of throwing, the same rule BaseAdListener keeps.
        if (mAdConfig == null) {
            return null;
        }
        return mAdConfig.getCodeId();
    }

    @Override
    public String getSceneId() {
        if (mAdConfig != null) {
            return mAdConfig.getSceneId();
        }
        return null;
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }
}
