/*
 * Forwards reward-video lifecycle events from the GDT SDK to an IRewardVideoAdStateListener,
 * passing this object as the request. Load and cache events are included along with show, reward,
 * click, completion, close and error. Each forward is skipped when no listener was given.
 */
package com.sdk.ad.gdt.listener;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

import java.util.Map;

public class GDTRewardVideoAdListener extends BaseGdtAdListener implements RewardVideoADListener {

    private IRewardVideoAdStateListener mListener;
    private Activity mHolderActivity;

    public GDTRewardVideoAdListener(Activity activity, GDTAdSourceConfigBase base, IRewardVideoAdStateListener listener) {
        super(base);
        this.mHolderActivity = activity;
        mListener = listener;
    }

    @Override
    public void onADLoad() {
        if (mListener != null) {
            mListener.onRewardVideoAdLoad(this);
        }
    }

    @Override
    public void onVideoCached() {
        if (mListener != null) {
            mListener.onVideoCached(this);
        }
    }

    @Override
    public void onADShow() {
        if (mListener != null) {
            mListener.onAdShow(this);
        }
    }

    /**
     * Exposure is not forwarded; onADShow is the only display report.
     */
    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (mListener != null) {
            // The SDK's reward map is ignored, and the reward is always reported as granted.
            mListener.onReward(this, true);
        }
    }

    @Override
    public void onADClick() {
        if (mListener != null) {
            mListener.onAdClick(this);
        }
    }

    @Override
    public void onVideoComplete() {
        if (mListener != null) {
            mListener.onVideoComplete(this);
        }
    }

    @Override
    public void onADClose() {
        if (mListener != null) {
            mListener.onAdClose(this);
        }
    }

    @Override
    public void onError(AdError adError) {
        if (mListener != null) {
            // Passes the SDK's own error code and message through unchanged.
            mListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }
}
