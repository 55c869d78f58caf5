/*
 * Runs a splash ad request on top of AdRequestManager. requestAdImpl loads one provider's splash
 * ad into the container. On error it either posts a retry or, once the request limit is reached,
 * reports the error. Provider callbacks reach the caller's listener through
 * SplashAdStateListenerWrapper, which calls handleAdClicked before forwarding a click.
 */
package com.sdk.ad.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.AdManager;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.base.util.LogUtils;

/**
 * 开屏广告请求封装
 */
public class SplashAdRequestWrapper extends AdRequestManager {
    /**
     * Container passed to each loadSplashAd call, and kept so that retries can reuse it.
     */
    private ViewGroup mContainer;
    /**
     * The same object as the base class's mBaseListenerWrapper, cast once so the splash-specific
     * callbacks can be called on it.
     */
    private SplashAdStateListenerWrapper mAdStateListener;

    public SplashAdRequestWrapper(Context context, String sceneId, ViewGroup container, ISplashAdStateListener listener) {
        // The wrapper is created in the super() call so the base class holds it; the caller's
        // listener may be null.
        super(context, sceneId, new SplashAdStateListenerWrapper(listener));
        mContainer = container;
        mAdStateListener = (SplashAdStateListenerWrapper) mBaseListenerWrapper;
    }

    @Override
    protected void handleNoConfigError(int errorCode, String errorMessage) {
        // With no config there is no provider request, so the error carries a null request.
        mAdStateListener.onError(null, errorCode, errorMessage);
    }

    @Override
    protected void requestAdImpl(AdSourceConfigBase config) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[SplashAdRequestWrapper|requestAdImpl]request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
        }
        // Each attempt looks up the implementation from its own config's provider.
        AdManager.getInstance().getAdImpl(config.getAdProvider())
                .loadSplashAd(mContext, config, mContainer, new ISplashAdStateListener() {
                    @Override
                    public void onAdLoad(IAdRequestNative adRequest, View view) {
                        // Success is marked before the caller hears of the load.
                        markAdRequestSuccess();
                        mAdStateListener.onAdLoad(adRequest, view);
                    }

                    @Override
                    public void onError(IAdRequestNative adRequest, int code, String message) {
                        // 未到最大请求次数时换下一个广告源重试，否则回调错误
                        if (reachMaxRequestCount()) {
                            // Only the final failure reaches the caller; earlier failures lead to
                            // retries instead.
                            mAdStateListener.onError(adRequest, code, message);
                        } else {
                            // The retry is posted to the handler instead of being run inline, so
                            // it starts after this provider callback has returned.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    retryRequest();
                                }
                            });
                        }
                    }

                    // Click, dismiss, show, skip and time-over events are forwarded as they come;
                    // only the load and error paths involve the retry logic.
                    @Override
                    public void onADClicked(IAdRequestNative adRequest) {
                        mAdStateListener.onADClicked(adRequest);
                    }

                    @Override
                    public void onADDismissed(IAdRequestNative adRequest) {
                        mAdStateListener.onADDismissed(adRequest);
                    }

                    @Override
                    public void onAdShow(IAdRequestNative adRequest, View view) {
                        mAdStateListener.onAdShow(adRequest, view);
                    }

                    @Override
                    public void onAdSkip(IAdRequestNative adRequest) {
                        mAdStateListener.onAdSkip(adRequest);
                    }

                    @Override
                    public void onAdTimeOver(IAdRequestNative adRequest) {
                        mAdStateListener.onAdTimeOver(adRequest);
                    }
                });
    }

    /**
     * 转发开屏事件，点击先计入广告策略
     */
    private static class SplashAdStateListenerWrapper extends BaseListenerWrapper implements ISplashAdStateListener {
        /**
         * May be null; each callback checks it first, so a null listener simply drops the event.
         */
        private ISplashAdStateListener mListener;

        SplashAdStateListenerWrapper(ISplashAdStateListener listener) {
            mListener = listener;
        }

        @Override
        public void onAdLoad(IAdRequestNative adRequest, View view) {
            if (mListener != null) {
                mListener.onAdLoad(adRequest, view);
            }
        }

        @Override
        public void onADClicked(IAdRequestNative adRequest) {
            // Runs even when there is no listener.
            handleAdClicked();
            if (mListener != null) {
                mListener.onADClicked(adRequest);
            }
        }

        @Override
        public void onADDismissed(IAdRequestNative adRequest) {
            if (mListener != null) {
                mListener.onADDismissed(adRequest);
            }
        }

        @Override
        public void onAdShow(IAdRequestNative adRequest, View view) {
            if (mListener != null) {
                mListener.onAdShow(adRequest, view);
            }
        }

        @Override
        public void onAdSkip(IAdRequestNative adRequest) {
            if (mListener != null) {
                mListener.onAdSkip(adRequest);
            }
        }

        @Override
        public void onAdTimeOver(IAdRequestNative adRequest) {
            if (mListener != null) {
                mListener.onAdTimeOver(adRequest);
            }
        }

        @Override
        public void onError(IAdRequestNative adRequest, int code, String message) {
            if (mListener != null) {
                mListener.onError(adRequest, code, message);
            }
        }
    }
}
