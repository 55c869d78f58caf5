/*
 * Receives the result of a CSJ reward-video load request and reports it to an
 * IRewardVideoDataListener, passing this listener as the source of each call. A loaded ad is
 * wrapped in a CSJRewardVideoAdAllWrapper together with the source config and a state listener. A
 * null ad is reported as error -2 and a missing activity as error -5. Both cache callbacks are
 * ignored.
 */
package com.sdk.ad.csj.listener;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.csj.adnative.CSJRewardVideoAdAllWrapper;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

/**
 * 广告请求通用listener
 */
public class CSJRewardVideoAdRequestAllListener extends BaseAdListener implements TTAdNative.RewardVideoAdListener {

    private Activity mHolderActivity;
    private IRewardVideoDataListener mListener;
    /**
     * Handed to every wrapper this listener builds, so play-time events reach the caller through
     * the wrapper. It is package-private and may be null.
     */
    IRewardVideoAdStateListener mStateListener;

    public CSJRewardVideoAdRequestAllListener(Activity activity, CSJAdSourceConfig csjAdSourceConfig, IRewardVideoDataListener iRewardVideoDataListener, IRewardVideoAdStateListener iRewardVideoAdStateListener) {
        super(csjAdSourceConfig);
        this.mHolderActivity = activity;
        this.mListener = iRewardVideoDataListener;
        this.mStateListener = iRewardVideoAdStateListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (mListener != null) {
            mListener.onError(this, code, msg);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad is checked before the activity, so when both are missing only -2 "no data" is
        // reported.
        if (ad == null) {
            if (mListener != null) {
                mListener.onError(this, -2, "no data");
            }
            return;
        } else if (mHolderActivity == null) {
            if (mListener != null) {
                mListener.onError(this, -5, "no activity");
            }
            return;
        }

        // Without a data listener no wrapper is built and the loaded ad is dropped.
        if (mListener != null) {
            CSJRewardVideoAdAllWrapper ttRewardVideoAdWrapper = new CSJRewardVideoAdAllWrapper(ad, mAdConfig, mStateListener);
            mListener.onRewardVideoAdLoad(this, ttRewardVideoAdWrapper);
        }
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
    }
}
