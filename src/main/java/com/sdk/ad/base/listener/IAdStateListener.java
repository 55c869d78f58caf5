/*
 * Callback contract for a native ad's events: clicks, display, closing, errors, creative, detail
 * and icon interactions, and dislike choices. Every method receives the IAdRequestNative request
 * behind the event, so one listener can serve several requests.
 */
package com.sdk.ad.base.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;

public interface IAdStateListener {
    void onADClicked(IAdRequestNative adapter,View view);
    void onAdShow(IAdRequestNative adapter,View view);
    void onAdClosed(IAdRequestNative adapter,View view);
    void onError(IAdRequestNative adapter,int errorCode, String message);

    void onAdCreativeClick(IAdRequestNative adapter, View view);
    void onDetailShow(IAdRequestNative adapter, View view);
    void onIconClick(IAdRequestNative adapter, View view);
    void onDetailClick(IAdRequestNative adapter, View view);
    void onDislikeItemSelected(IAdRequestNative adapter, int position, String dislikeReason, boolean enforce);

}
