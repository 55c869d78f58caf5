/*
 * Delivers the outcome of a reward video load: either the loaded IRewardVideoNative with its
 * request, or an error code and message.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IRewardVideoNative;

public interface IRewardVideoDataListener {
    void onRewardVideoAdLoad(IAdRequestNative adRequest, IRewardVideoNative rewardVideoAd);
    void onError(IAdRequestNative adapter,int errorCode, String message);
}
