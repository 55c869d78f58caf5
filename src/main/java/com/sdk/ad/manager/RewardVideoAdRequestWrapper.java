/*
 * Loads a rewarded video for a scene, and the caller follows the whole life of the ad through one
 * state listener. That listener is wrapped in a RewardVideoAdStateListenerWrapper given to the
 * superclass, and every provider event passes through the wrapper, so clicks also go through its
 * handleAdClicked. requestAdImpl asks the config's provider to load the ad. A failure before the
 * retry limit is hidden and retried through mHandler, and a failure at the limit goes to the
 * listener. A successful load marks the request as succeeded before the listener is told.
 */
package com.sdk.ad.manager;

import android.app.Activity;

import com.sdk.ad.AdManager;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.util.LogUtils;

/**
 * 激励视频广告请求封装
 */
public class RewardVideoAdRequestWrapper extends AdRequestManager {
    /**
     * Read from mBaseListenerWrapper after the superclass constructor has run, and cast; the cast
     * fails if that field holds anything but a RewardVideoAdStateListenerWrapper.
     */
    private RewardVideoAdStateListenerWrapper mAdStateListener;

    public RewardVideoAdRequestWrapper(Activity activity,
                                       String sceneId, IRewardVideoAdStateListener listener) {
        // The wrapper is created even when the caller's listener is null, so clicks still reach
        // handleAdClicked.
        super(activity, sceneId, new RewardVideoAdStateListenerWrapper(listener));
        mAdStateListener = (RewardVideoAdStateListenerWrapper) mBaseListenerWrapper;
    }

    @Override
    protected void handleNoConfigError(int errorCode, String errorMessage) {
        // The error is reported with a null adRequest, and through the wrapper it reaches the
        // caller's listener if one is set.
        if (mAdStateListener != null) {
            mAdStateListener.onError(null, errorCode, errorMessage);
        }
    }

    @Override
    protected void requestAdImpl(AdSourceConfigBase config) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[RewardVideoAdStateListenerWrapper|requestAdImpl]request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
        }
        // The cast fails unless mContext is an Activity. One listener receives both the load
        // result and the playback events from the provider.
        AdManager.getInstance().getAdImpl(config.getAdProvider())
                .loadRewardVideoAd((Activity) mContext, config, new IRewardVideoAdStateListener() {

                    @Override
                    public void onAdClick(IAdRequestNative adRequest) {
                        // The event goes through the wrapper, which runs its click handling before
                        // it notifies the caller.
                        if (mAdStateListener != null) {
                            mAdStateListener.onAdClick(adRequest);
                        }
                    }

                    @Override
                    public void onAdClose(IAdRequestNative adRequest) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onAdClose(adRequest);
                        }
                    }

                    @Override
                    public void onAdShow(IAdRequestNative adRequest) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onAdShow(adRequest);
                        }
                    }

                    @Override
                    public void onError(IAdRequestNative adRequest, int errorCode, String errorMessage) {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[RewardVideoAdStateListenerWrapper|requestAdImpl]view error, code:" + errorCode + ",msg:" + errorMessage
                                    + "request:" + mRequestCount + ", scene:" + mSceneId);
                        }
                        // Only a failure at the limit is reported; earlier failures stay hidden
                        // from the caller and are retried.
                        if (reachMaxRequestCount()) {
                            if (AdConstant.USE_DEBUG_LOG) {
                                LogUtils.d("[RewardVideoAdStateListenerWrapper|requestAdImpl]error, reach max retry count!");
                            }
                            if (mAdStateListener != null) {
                                mAdStateListener.onError(adRequest, errorCode, errorMessage);
                            }
                        } else {
                            if (AdConstant.USE_DEBUG_LOG) {
                                LogUtils.d("[RewardVideoAdStateListenerWrapper|requestAdImpl]error, retry...");
                            }
                            // retryRequest runs as its own task on mHandler rather than inside the
                            // provider's onError callback.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    retryRequest();
                                }
                            });
                        }
                    }

                    @Override
                    public void onReward(IAdRequestNative adRequest, boolean verify) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onReward(adRequest, verify);
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(IAdRequestNative adRequest) {
                        // The success is recorded before the listener is told, so it counts even
                        // if the caller's listener is null.
                        markAdRequestSuccess();
                        if (mAdStateListener != null) {
                            mAdStateListener.onRewardVideoAdLoad(adRequest);
                        }
                    }

                    @Override
                    public void onSkippedVideo(IAdRequestNative adRequest) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onSkippedVideo(adRequest);
                        }
                    }

                    @Override
                    public void onVideoCached(IAdRequestNative adRequest) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onVideoCached(adRequest);
                        }
                    }

                    @Override
                    public void onVideoComplete(IAdRequestNative adRequest) {
                        if (mAdStateListener != null) {
                            mAdStateListener.onVideoComplete(adRequest);
                        }
                    }
                });
    }
}
