package com.welbeno.comicapp.ad;

import android.app.Activity;

import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.IRewardVideoDataListener;

import java.util.LinkedList;

import ad.sdk.AdConfigProvider;

/**
 * 阅读页的激励视频: 预先向广告 SDK 请求一条, 取用时交出已加载好的那条并再预加载下一条。
 */
public class RewardVideoManager {

    private static final LinkedList<IRewardVideoNative> loadedVideos = new LinkedList<>();
    private static boolean requesting = false;

    /**
     * 取出一条未播放过的激励视频, 没有时为 null; 同时开始预加载下一条
     */
    public static IRewardVideoNative nextRewardVideo(Activity activity) {
        IRewardVideoNative video = null;
        while (video == null && !loadedVideos.isEmpty()) {
            IRewardVideoNative candidate = loadedVideos.poll();
            if (candidate != null && !candidate.hasShown()) {
                video = candidate;
            }
        }
        preload(activity);
        return video;
    }

    private static void preload(Activity activity) {
        if (requesting || !loadedVideos.isEmpty()) {
            return;
        }
        requesting = true;
        AdSdk.requestRewardVideoAd(activity, AdConfigProvider.CHAPTER_REWARD_SCENE, new IRewardVideoDataListener() {
            @Override
            public void onRewardVideoAdLoad(IAdRequestNative adRequest, IRewardVideoNative rewardVideoAd) {
                requesting = false;
                if (rewardVideoAd != null) {
                    loadedVideos.add(rewardVideoAd);
                }
            }

            @Override
            public void onError(IAdRequestNative adapter, int errorCode, String message) {
                requesting = false;
            }
        });
    }
}
