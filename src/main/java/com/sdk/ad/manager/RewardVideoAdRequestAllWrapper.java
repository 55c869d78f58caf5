/*
 * Requests a rewarded video for a scene and reports it through two caller listeners: a data
 * listener for the loaded ad or the final error, and a state listener for playback events.
 * requestAdImpl asks the provider named by the config for the ad. On failure it either reports the
 * error, once the retry limit is reached, or posts a retry to mHandler. On success it marks the
 * request as succeeded and hands the caller a wrapped ad. The wrapped ad forwards its calls to the
 * provider's ad but routes interaction events through its own listener wrapper, which starts out
 * pointing at the request's state listener.
 */
package com.sdk.ad.manager;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.ad.AdManager;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.base.util.LogUtils;

public class RewardVideoAdRequestAllWrapper extends AdRequestManager {
    /**
     * Receives the outcome of the request: the wrapped ad on success, or the error once retries
     * run out or the superclass reports a missing config.
     */
    private IRewardVideoDataListener mListener;
    /**
     * The caller's playback listener; it gets the provider's state events during the request and
     * is also the first target of each loaded ad's listener wrapper. When it is null these events
     * are dropped.
     */
    private IRewardVideoAdStateListener mAdStateListenerWrapper;

    /**
     * No listener wrapper is passed to the superclass; both caller listeners are kept here, and
     * every callback below checks them for null.
     */
    public RewardVideoAdRequestAllWrapper(Activity activity, String sceneId, IRewardVideoDataListener listener, IRewardVideoAdStateListener stateListener) {
        super(activity, sceneId, null);
        mListener = listener;
        mAdStateListenerWrapper = stateListener;
    }

    /**
     * Reports the error to the data listener with a null adRequest; with no data listener the
     * error is dropped.
     */
    @Override
    protected void handleNoConfigError(int errorCode, String errorMessage) {
        if (mListener != null) {
            mListener.onError(null, errorCode, errorMessage);
        }
    }

    @Override
    protected void requestAdImpl(AdSourceConfigBase config) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[RewardVideoAdRequestDataWrapper|requestAdImpl]request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
        }
        // The cast fails unless mContext is an Activity. The provider is chosen by
        // config.getAdProvider(), and two listeners are registered with it: one for load results
        // and one for playback events.
        AdManager.getInstance().getAdImpl(config.getAdProvider()).requestRewardVideoAd((Activity) mContext, config, new IRewardVideoDataListener() {

            @Override
            public void onError(IAdRequestNative adRequest, int errorCode, String errorMessage) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[RewardVideoAdRequestDataWrapper|requestAdImpl]view error, code:" + errorCode + ",msg:" + errorMessage + "request:" + mRequestCount + ", scene:" + mSceneId);
                }
                // Only a failure at the limit reaches the caller; earlier failures stay hidden and
                // trigger a retry instead.
                if (reachMaxRequestCount()) {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("[RewardVideoAdRequestDataWrapper|requestAdImpl]error, reach max retry count!");
                    }
                    if (mListener != null) {
                        mListener.onError(adRequest, errorCode, errorMessage);
                    }
                } else {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("[RewardVideoAdRequestDataWrapper|requestAdImpl]error, retry...");
                    }
                    // Posting makes retryRequest run as a separate task on mHandler rather than
                    // nested inside the provider's onError callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            retryRequest();
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoAdLoad(IAdRequestNative adRequest, IRewardVideoNative impl) {
                // Marked before the listener check, so the success is recorded even when no data
                // listener was given.
                markAdRequestSuccess();
                if (mListener != null) {
                    // Wrapping the provider's ad lets the caller replace the interaction listener
                    // later without registering again with the provider.
                    RewardVideoNativeWrapper wrapper = new RewardVideoNativeWrapper(impl);
                    mListener.onRewardVideoAdLoad(adRequest, wrapper);
                }
            }
        }, new IRewardVideoAdStateListener() {

            // Each playback event during the request is forwarded unchanged to the caller's state
            // listener, if one was given.
            @Override
            public void onAdClick(IAdRequestNative adRequest) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onAdClick(adRequest);
                }
            }

            @Override
            public void onAdClose(IAdRequestNative adRequest) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onAdClose(adRequest);
                }
            }

            @Override
            public void onAdShow(IAdRequestNative adRequest) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onAdShow(adRequest);
                }
            }

            // Empty: failures of this request reach the caller through the data listener's onError
            // above, which also drives the retries.
            @Override
            public void onError(IAdRequestNative adRequest, int errorCode, String errorMessage) {
            }

            @Override
            public void onReward(IAdRequestNative adRequest, boolean verify) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onReward(adRequest, verify);
                }
            }

            // Empty: a successful load reaches the caller through the data listener's
            // onRewardVideoAdLoad, together with the wrapped ad.
            @Override
            public void onRewardVideoAdLoad(IAdRequestNative adRequest) {
            }

            @Override
            public void onSkippedVideo(IAdRequestNative adRequest) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onSkippedVideo(adRequest);
                }
            }

            @Override
            public void onVideoCached(IAdRequestNative adRequest) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onVideoCached(adRequest);
                }
            }

            @Override
            public void onVideoComplete(IAdRequestNative adRequest) {
                if (mAdStateListenerWrapper != null) {
                    mAdStateListenerWrapper.onVideoComplete(adRequest);
                }
            }
        });
    }

    /**
     * The ad handed to the caller. Each method forwards to the provider's ad, except
     * setAdInteractionListener, which only changes the target inside the listener wrapper
     * registered at construction.
     */
    private class RewardVideoNativeWrapper implements IRewardVideoNative {
        private IRewardVideoNative mImpl;
        private RewardVideoAdStateListenerWrapper mAdStateListenerWrapper;

        public RewardVideoNativeWrapper(IRewardVideoNative impl) {
            mImpl = impl;
            // Created with the state listener given to the request, so events reach it until the
            // caller sets another one.
            mAdStateListenerWrapper = new RewardVideoAdStateListenerWrapper(RewardVideoAdRequestAllWrapper.this.mAdStateListenerWrapper);
            // The wrapper is registered with the provider's ad just this once; later listener
            // changes only change its target.
            mImpl.setAdInteractionListener(mAdStateListenerWrapper);
        }

        @Override
        public boolean hasShown() {
            if (mImpl != null) {
                return mImpl.hasShown();
            }
            return false;
        }

        @Override
        public void setAdInteractionListener(IRewardVideoAdStateListener listener) {
            // Passing null stops the caller's events while the wrapper stays registered; clicks
            // still go through its handleAdClicked.
            if (mAdStateListenerWrapper != null) {
                mAdStateListenerWrapper.setListener(listener);
            }
        }

        @Override
        public void setDownloadListener(IAdDownloadListener listener) {
            if (mImpl != null) {
                mImpl.setDownloadListener(listener);
            }
        }

        @Override
        public void showVideoAd(Activity activity, Bundle extra) {
            if (mImpl != null) {
                mImpl.showVideoAd(activity, extra);
            }
        }

        @Override
        public boolean supportDownloadListener() {
            if (mImpl != null) {
                return mImpl.supportDownloadListener();
            }
            return false;
        }
    }
}
