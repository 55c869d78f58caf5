/*
 * Keeps one slot per scene in two static arrays: sVideos holds a loaded video and sLoading marks a
 * request in flight. nextRewardVideo takes the first filled slot, then asks AdSdk to load every
 * slot that is empty and not loading; the load callbacks fill the slots later. A caller gets null
 * while nothing has loaded and has to ask again later.
 */
package com.welbeno.comicapp.ad;

import android.app.Activity;

import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.IRewardVideoDataListener;

import ad.sdk.AdConfigProvider;

/**
 * 阅读页激励视频：两个激励视频场景各预加载一条，取走一条后立刻补加载
 */
public class RewardVideoManager {
    private static final String[] SCENES = {AdConfigProvider.CHAPTER_REWARD_SCENE, AdConfigProvider.CHAPTER_REWARD_SCENE_2};
    private static final IRewardVideoNative[] sVideos = new IRewardVideoNative[SCENES.length];
    private static final boolean[] sLoading = new boolean[SCENES.length];

    /**
     * 取出一条已缓存的激励视频，没有时返回 null；同时为空着的场景请求新的视频
     */
    public static IRewardVideoNative nextRewardVideo(Activity activity) {
        IRewardVideoNative video = null;
        // Stops at the first filled slot, so scene order sets the preference. Every slot passed on
        // the way is already empty, and the slot taken is cleared.
        for (int i = 0; i < SCENES.length && video == null; i++) {
            video = sVideos[i];
            sVideos[i] = null;
        }
        for (int i = 0; i < SCENES.length; i++) {
            // The sLoading check prevents a second request for a pending slot. For example, the
            // first call on an empty cache starts two requests and returns null, and a second call
            // before they finish starts none.
            if (sVideos[i] == null && !sLoading[i]) {
                preload(activity, i);
            }
        }
        return video;
    }

    private static void preload(Activity activity, final int index) {
        sLoading[index] = true;
        AdSdk.requestRewardVideoAd(activity, SCENES[index], new IRewardVideoDataListener() {
            @Override
            public void onRewardVideoAdLoad(IAdRequestNative adRequest, IRewardVideoNative rewardVideoAd) {
                sLoading[index] = false;
                sVideos[index] = rewardVideoAd;
            }

            @Override
            public void onError(IAdRequestNative adapter, int errorCode, String message) {
                // On error the slot stays empty and no longer loading, so the next nextRewardVideo
                // call requests it again.
                sLoading[index] = false;
            }
        });
    }
}
