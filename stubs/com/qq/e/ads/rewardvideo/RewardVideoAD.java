// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdViews;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward video. loadAD answers on the main thread (an error when the SDK is not initialised or the
 * code id is empty); showAD "plays" at once. The user closes it before the reward (show, exposure,
 * close), unless a test's own call to grantNextReward lets the next one play through: show,
 * exposure, video complete, reward, close.
 */
public class RewardVideoAD {
    private static boolean sGrantNext;
    private final String mCodeId;
    private final RewardVideoADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ServerSideVerificationOptions mOptions;
    private boolean mLoaded;

    /** Lets the next video shown play to its reward (tests only). */
    public static void grantNextReward() {
        sGrantNext = true;
    }

    /**
     * volumeOn is ignored here, unlike GDT, where it sets whether the video plays with sound.
     */
    public RewardVideoAD(Context context, String codeId, RewardVideoADListener listener, boolean volumeOn) {
        mCodeId = codeId;
        mListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        mOptions = options;
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdViews.check(mCodeId);
                if (error != null) {
                    mListener.onError(error);
                    return;
                }
                mLoaded = true;
                mListener.onADLoad();
                mListener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mLoaded) {
                    mListener.onError(new AdError(4002, "ad not loaded"));
                    return;
                }
                mListener.onADShow();
                mListener.onADExpose();
                if (!sGrantNext) {
                    mListener.onADClose();
                    return;
                }
                sGrantNext = false;
                mListener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                if (mOptions != null) {
                    reward.put("userId", mOptions.getUserId());
                    reward.put("customData", mOptions.getCustomData());
                }
                mListener.onReward(reward);
                mListener.onADClose();
            }
        });
    }
}
