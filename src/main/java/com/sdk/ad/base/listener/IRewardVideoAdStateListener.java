/*
 * Callback contract for reward video events, covering load, caching, showing, clicking,
 * completion, skipping, closing, errors and the reward itself. Each callback names the
 * IAdRequestNative request it came from.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdRequestNative;

public interface IRewardVideoAdStateListener {
    void onRewardVideoAdLoad(IAdRequestNative adapter);
    void onVideoCached(IAdRequestNative adapter);
    void onAdShow(IAdRequestNative adapter);
    void onAdClick(IAdRequestNative adapter);
    void onVideoComplete(IAdRequestNative adapter);
    void onAdClose(IAdRequestNative adapter);
    void onReward(IAdRequestNative adapter, boolean verify);
    void onError(IAdRequestNative adapter, int errorCode, String errorMsg);
    void onSkippedVideo(IAdRequestNative adapter);
}
