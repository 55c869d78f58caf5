/*
 * Handles a reward video load result. It checks the ad and the holder activity, tells the state
 * listener the ad has loaded, then installs a CSJRewardVideoInteractionListener so playback events
 * reach the same listener. Errors passed to onError go to the state listener with their code and
 * message unchanged.
 */
package com.sdk.ad.csj.listener;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

public class CSJRewardVideoAdListener extends BaseAdListener implements TTAdNative.RewardVideoAdListener {
    private IRewardVideoAdStateListener mListener;
    private Activity mHolderActivity;

    public CSJRewardVideoAdListener(Activity activity, CSJAdSourceConfig adConfig, IRewardVideoAdStateListener listener) {
        super(adConfig);
        mHolderActivity = activity;
        mListener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (mListener != null) {
            mListener.onError(this, code, message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The checks run in this order, so a missing ad reports -2 even when the activity is also
        // missing.
        if (null == ad) {
            if (mListener != null) {
                mListener.onError(this, -2, "no data");
            }
            return;
        }

        if (mHolderActivity == null) {
            if (mListener != null) {
                mListener.onError(this, -5, "no activity");
            }
            return;
        }

        if (mListener != null) {
            mListener.onRewardVideoAdLoad(this);
        }
        // The interaction listener is installed after the load notification, even when mListener
        // is null. The loaded ad object itself is not handed to the listener here.
        ad.setRewardAdInteractionListener(new CSJRewardVideoInteractionListener(mListener, mAdConfig));
    }


    @Override
    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {

    }

    @Override
    public void onRewardVideoCached() {

    }
}
