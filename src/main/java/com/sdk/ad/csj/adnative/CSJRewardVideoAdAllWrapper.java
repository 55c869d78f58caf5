/*
 * Adapts a loaded reward video ad to the app's IRewardVideoNative interface and also acts as the
 * ad's own interaction listener, so one object both controls the ad and relays its events. The
 * constructor registers the wrapper on the ad at once. Ad callbacks then arrive here and go to the
 * current state listener, with the wrapper itself as the source. Code and scene ids come from
 * BaseAdListener through the config passed to super. Download events go through a
 * TTDownloadListener adapter, and showing is handed straight to the ad.
 */
package com.sdk.ad.csj.adnative;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.listener.BaseAdListener;
import com.sdk.ad.csj.listener.TTDownloadListener;

public class CSJRewardVideoAdAllWrapper extends BaseAdListener implements IRewardVideoNative,
        TTRewardVideoAd.RewardAdInteractionListener {
    IRewardVideoAdStateListener mStateListener;
    private TTRewardVideoAd mAdImpl;
    private CSJAdSourceConfig mAdConfig;

    public CSJRewardVideoAdAllWrapper(TTRewardVideoAd adImpl, CSJAdSourceConfig adConfig,
                                      IRewardVideoAdStateListener stateListener) {
        super(adConfig);
        mAdImpl = adImpl;
        mAdConfig = adConfig;
        mStateListener = stateListener;
        // Registering here means events are relayed even if setAdInteractionListener is never
        // called. A null stateListener only mutes them, since each callback checks for null before
        // forwarding.
        adImpl.setRewardAdInteractionListener(this);
    }

    @Override
    public void onAdClose() {
        if (mStateListener != null) {
            mStateListener.onAdClose(this);
        }
    }

    @Override
    public void onAdShow() {
        if (mStateListener != null) {
            mStateListener.onAdShow(this);
        }
    }

    /**
     * The ad's video bar click is reported to the state listener as a general ad click.
     */
    @Override
    public void onAdVideoBarClick() {
        if (mStateListener != null) {
            mStateListener.onAdClick(this);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        // Only the verification flag is forwarded; the amount, name, code and message from the ad
        // are dropped, so state listeners cannot see them through this path.
        if (mStateListener != null) {
            mStateListener.onReward(this, rewardVerify);
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {

    }

    @Override
    public void onSkippedVideo() {
        if (mStateListener != null) {
            mStateListener.onSkippedVideo(this);
        }
    }

    @Override
    public void onVideoComplete() {
        if (mStateListener != null) {
            mStateListener.onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {
        if (mStateListener != null) {
            // Playback failures are reported as error code -4 with a fixed message, whatever went
            // wrong inside the ad.
            mStateListener.onError(this, -4, "Reward Video Error");
        }
    }

    /**
     * The listener argument replaces the state listener, and the wrapper is re-registered so
     * events go to the new listener.
     */
    @Override
    public void setAdInteractionListener(IRewardVideoAdStateListener listener) {
        mStateListener = listener;
        if (mAdImpl != null) {
            mAdImpl.setRewardAdInteractionListener(this);
        }
    }

    @Override
    public boolean supportDownloadListener() {
        return true;
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {
        if (null != mAdImpl) {
            mAdImpl.setDownloadListener(new TTDownloadListener(listener));
        }
    }

    @Override
    public void showVideoAd(Activity activity, Bundle options) {
        // The options bundle is not read, and a null ad makes the call do nothing.
        if (null != mAdImpl) {
            mAdImpl.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean hasShown() {
        return false;
    }
}
