/*
 * Contract for a reward video ad that can be played: attach the interaction and download
 * listeners, then call showVideoAd with the Activity to show it in.
 */
package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;

/**
 * 已缓存、可播放的激励视频
 */
public interface IRewardVideoNative {

    void setAdInteractionListener(IRewardVideoAdStateListener listener);

    void setDownloadListener(IAdDownloadListener listener);

    boolean supportDownloadListener();

    void showVideoAd(Activity activity, Bundle extra);

    boolean hasShown();
}
