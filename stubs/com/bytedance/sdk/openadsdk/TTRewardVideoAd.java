// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Reward video: showing it "plays" at once. The user closes it before the reward (show, closed),
 * unless a test's own call to grantNextReward lets the next one play through: show, video
 * complete, reward verified, closed.
 */
public class TTRewardVideoAd {
    private static boolean sGrantNext;
    private final AdSlot mSlot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** Lets the next video shown play to its reward (tests only). */
    public static void grantNextReward() {
        sGrantNext = true;
    }

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The stand-in's ads are not download ads, so no download events come.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RewardAdInteractionListener listener = mListener;
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                if (!sGrantNext) {
                    listener.onAdClose();
                    return;
                }
                sGrantNext = false;
                listener.onVideoComplete();
                // The slot carries no reward name or amount; the user id and extra go back with it.
                Bundle extra = new Bundle();
                extra.putString("user_id", mSlot.getUserID());
                extra.putString("media_extra", mSlot.getMediaExtra());
                listener.onRewardVerify(true, 0, null, 0, null);
                listener.onRewardArrived(true, 0, extra);
                listener.onAdClose();
            }
        });
    }
}
