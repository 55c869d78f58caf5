/*
 * Requests a rewarded video for a scene and reports only the outcome to one data listener: the
 * loaded ad or the final error. requestAdImpl asks the config's provider for the ad. A failure
 * before the retry limit is hidden and a retry is posted to mHandler, while a failure at the limit
 * goes to the listener. On success the request is marked as succeeded and the caller gets the ad
 * wrapped, so that its interaction listener can be set later. Until one is set, playback events
 * are dropped.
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

/**
 * 激励视频广告请求封装
 */
public class RewardVideoAdRequestDataWrapper extends AdRequestManager {
    /**
     * May be null: the request still runs and is marked as succeeded, but nothing is reported.
     */
    private IRewardVideoDataListener mListener;

    public RewardVideoAdRequestDataWrapper(Activity activity,
                                           String sceneId, IRewardVideoDataListener listener) {
        // No listener wrapper is passed to the superclass; the caller attaches playback listeners
        // to the loaded ad instead.
        super(activity, sceneId, null);
        mListener = listener;
    }

    @Override
    protected void handleNoConfigError(int errorCode, String errorMessage) {
        // The error is reported with a null adRequest and dropped when there is no listener.
        if (mListener != null) {
            mListener.onError(null, errorCode, errorMessage);
        }
    }

    @Override
    protected void requestAdImpl(AdSourceConfigBase config) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[RewardVideoAdRequestDataWrapper|requestAdImpl]request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
        }
        // The cast fails unless mContext is an Activity. Only the data listener is registered, so
        // the request itself gets no playback events.
        AdManager.getInstance().getAdImpl(config.getAdProvider())
                .requestRewardVideoAd((Activity) mContext, config, new IRewardVideoDataListener() {

                    @Override
                    public void onError(IAdRequestNative adRequest, int errorCode, String errorMessage) {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[RewardVideoAdRequestDataWrapper|requestAdImpl]view error, code:" + errorCode + ",msg:" + errorMessage
                                    + "request:" + mRequestCount + ", scene:" + mSceneId);
                        }
                        // Failures before the limit stay hidden from the caller and lead to a
                        // retry; only a failure at the limit is reported.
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
                            // Posting makes retryRequest run as its own task on mHandler rather
                            // than inside the provider's onError callback.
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
                        // Recorded before the null check, so success counts even with no listener.
                        markAdRequestSuccess();
                        if (mListener != null) {
                            RewardVideoNativeWrapper wrapper = new RewardVideoNativeWrapper(impl);
                            mListener.onRewardVideoAdLoad(adRequest, wrapper);
                        }
                    }
                });
    }

    /**
     * The ad handed to the caller. Its calls go to the provider's ad, but interaction events pass
     * through a listener wrapper whose target the caller can change.
     */
    private class RewardVideoNativeWrapper implements IRewardVideoNative {
        private IRewardVideoNative mImpl;
        private RewardVideoAdStateListenerWrapper mAdStateListenerWrapper;

        public RewardVideoNativeWrapper(IRewardVideoNative impl) {
            mImpl = impl;
            // The wrapper starts with no target, so provider events are dropped until the caller
            // sets a listener. Registering it now lets a listener set later take effect without
            // registering again with the provider.
            mAdStateListenerWrapper = new RewardVideoAdStateListenerWrapper(null);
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
            // Only changes the wrapper's target. Passing null silences the events again, while
            // clicks still go through handleAdClicked.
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
