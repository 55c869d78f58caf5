/*
 * Callback contract for a splash ad, where load and show hand over the ad View and click,
 * dismissal, skip, timeout and error events carry only the request and any error details.
 */
package com.sdk.ad.base.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;

public interface ISplashAdStateListener {
    void onAdLoad(IAdRequestNative adapter, View view);
    void onADClicked(IAdRequestNative adapter);
    void onADDismissed(IAdRequestNative adapter);
    void onAdShow(IAdRequestNative adapter, View view);
    void onAdSkip(IAdRequestNative adapter);
    void onAdTimeOver(IAdRequestNative adapter);
    void onError(IAdRequestNative adapter, int code, String message);
}
