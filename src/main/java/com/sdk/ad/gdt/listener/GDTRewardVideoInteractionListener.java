/*
 * Forwards show, reward, click, completion, close and error events of a reward video to an
 * IRewardVideoAdStateListener, passing this object as the request. Load and cache callbacks are
 * dropped, so only events after loading reach the listener.
 */
package com.sdk.ad.gdt.listener;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

import java.util.Map;

public class GDTRewardVideoInteractionListener extends BaseGdtAdListener implements RewardVideoADListener {

    private IRewardVideoAdStateListener mListener;

    public GDTRewardVideoInteractionListener(IRewardVideoAdStateListener listener, GDTAdSourceConfigBase base) {
        super(base);
        mListener = listener;
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        if (mListener != null) {
            mListener.onAdShow(this);
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward map is ignored, and the reward is always reported as granted.
        if (mListener != null) {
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
            // Every SDK error is collapsed to code -4 with a fixed message, so the SDK's own code
            // and message are not passed on.
            mListener.onError(this, -4, "Reward Video Error");
        }
    }
}
