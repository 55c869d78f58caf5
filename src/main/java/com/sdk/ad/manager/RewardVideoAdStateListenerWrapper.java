/*
 * Forwards every rewarded-video event to a listener that can be replaced, and drops events while
 * none is set. Clicks first go through the click handling inherited from BaseListenerWrapper.
 * setListener can change the target at any time, so a wrapper registered once with a provider can
 * be pointed at a new listener later.
 */
package com.sdk.ad.manager;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;

public class RewardVideoAdStateListenerWrapper extends BaseListenerWrapper implements IRewardVideoAdStateListener {
    /**
     * The current target, which may be null. While it is null, events are dropped, apart from the
     * click handling.
     */
    private IRewardVideoAdStateListener mListener;

    public RewardVideoAdStateListenerWrapper(IRewardVideoAdStateListener l) {
        mListener = l;
    }

    @Override
    public void onAdClick(IAdRequestNative adRequest) {
        // Runs first and whether or not a listener is set, so the scene config or source rule
        // still sees the click when no listener exists.
        handleAdClicked();
        if (mListener != null) {
            mListener.onAdClick(adRequest);
        }
    }

    @Override
    public void onAdClose(IAdRequestNative adRequest) {
        if (mListener != null) {
            mListener.onAdClose(adRequest);
        }
    }

    @Override
    public void onAdShow(IAdRequestNative adRequest) {
        if (mListener != null) {
            mListener.onAdShow(adRequest);
        }
    }

    @Override
    public void onError(IAdRequestNative adRequest, int errorCode, String errorMessage) {
        if (mListener != null) {
            mListener.onError(adRequest, errorCode, errorMessage);
        }
    }

    @Override
    public void onReward(IAdRequestNative adRequest, boolean verify) {
        if (mListener != null) {
            mListener.onReward(adRequest, verify);
        }
    }

    @Override
    public void onRewardVideoAdLoad(IAdRequestNative adRequest) {
        if (mListener != null) {
            mListener.onRewardVideoAdLoad(adRequest);
        }
    }

    @Override
    public void onSkippedVideo(IAdRequestNative adRequest) {
        if (mListener != null) {
            mListener.onSkippedVideo(adRequest);
        }
    }

    @Override
    public void onVideoCached(IAdRequestNative adRequest) {
        if (mListener != null) {
            mListener.onVideoCached(adRequest);
        }
    }

    @Override
    public void onVideoComplete(IAdRequestNative adRequest) {
        if (mListener != null) {
            mListener.onVideoComplete(adRequest);
        }
    }

    /**
     * Applies from the next event onward; null stops forwarding but not the click handling.
     */
    public void setListener(IRewardVideoAdStateListener l) {
        mListener = l;
    }
}
