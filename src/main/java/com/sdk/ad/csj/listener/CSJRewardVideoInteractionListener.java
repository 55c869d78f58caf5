/*
 * Turns CSJ reward-video playback callbacks into IRewardVideoAdStateListener calls, each with this
 * listener as the source. When no state listener is given, every callback does nothing.
 */
package com.sdk.ad.csj.listener;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

public class CSJRewardVideoInteractionListener extends BaseAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    private IRewardVideoAdStateListener mListener;

    public CSJRewardVideoInteractionListener(IRewardVideoAdStateListener iRewardVideoAdStateListener, CSJAdSourceConfig csjAdSourceConfig) {
        super(csjAdSourceConfig);
        this.mListener = iRewardVideoAdStateListener;
    }

    @Override
    public void onAdClose() {
        if (mListener != null) {
            mListener.onAdClose(this);
        }
    }

    @Override
    public void onAdShow() {
        if (mListener != null) {
            mListener.onAdShow(this);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (mListener != null) {
            // A click on the video bar is reported as a plain ad click.
            mListener.onAdClick(this);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        if (mListener != null) {
            // Only the verify flag is passed on. Reward amount, reward name, error code and error
            // message are dropped.
            mListener.onReward(this, rewardVerify);
        }

    }

    @Override
    public void onSkippedVideo() {
        if (mListener != null) {
            mListener.onSkippedVideo(this);
        }
    }

    @Override
    public void onVideoComplete() {
        if (mListener != null) {
            mListener.onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {
        if (mListener != null) {
            // Every playback error maps to the fixed code -4 with the message "Reward Video
            // Error", because the SDK callback carries no details.
            mListener.onError(this, -4, "Reward Video Error");
        }
    }

    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {

    }
}
