/*
 * Receives the result of a CSJ reward-video load request and reports it to an
 * IRewardVideoDataListener, with this listener as the source. A loaded ad is wrapped with the
 * source config only, and no state listener is passed. A null ad becomes error -2 and a missing
 * activity error -5. Cache callbacks do nothing.
 */
package com.sdk.ad.csj.listener;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.listener.IRewardVideoDataListener;
import com.sdk.ad.csj.adnative.CSJRewardVideoAdWrapper;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

/**
 * 广告请求通用listener
 *
 */
public class CSJRewardVideoAdRequestListener extends BaseAdListener implements TTAdNative.RewardVideoAdListener {

    private Activity mHolderActivity;
    private IRewardVideoDataListener mListener;

    public CSJRewardVideoAdRequestListener(Activity activity, CSJAdSourceConfig csjAdSourceConfig, IRewardVideoDataListener iRewardVideoDataListener) {
        super(csjAdSourceConfig);
        this.mHolderActivity = activity;
        this.mListener = iRewardVideoDataListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (mListener != null) {
            mListener.onError(this, code, msg);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad is checked first, so a load with no ad and no activity reports only -2 "no
        // data".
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

        // No wrapper is created when nobody listens.
        if (mListener != null) {
            CSJRewardVideoAdWrapper ttRewardVideoAdWrapper = new CSJRewardVideoAdWrapper(ad, mAdConfig);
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
