/*
 * Relays ad state events to another IAdStateListener, and always reports the view given at
 * construction instead of the view that came with the event. Detail click, show, close, ad click,
 * icon click and detail show are forwarded. Creative click, error and dislike selection are not
 * forwarded. If the wrapped listener is null, every event does nothing.
 */
package com.sdk.ad.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdStateListener;

public class AppsRecStatListener implements IAdStateListener {

    /**
     * The view passed on with every forwarded event, whatever view the caller supplied.
     */
    private final View mAppsRecView;
    /**
     * May be null; each forwarding method checks it before use.
     */
    private IAdStateListener mAdStatListener;

    public AppsRecStatListener(IAdStateListener listener,View appsRecView) {
        mAdStatListener = listener;
        mAppsRecView = appsRecView;
    }

    @Override
    public void onDetailClick(IAdRequestNative adData, View view) {
        if (mAdStatListener != null) {
            // The incoming view argument is ignored here and in the other forwarding methods, so
            // the listener always receives mAppsRecView.
            mAdStatListener.onDetailClick(adData,mAppsRecView);
        }
    }

    @Override
    public void onAdShow(IAdRequestNative adData, View view) {
        if (mAdStatListener != null) {
            mAdStatListener.onAdShow(adData,mAppsRecView);
        }
    }

    @Override
    public void onAdClosed(IAdRequestNative adData, View view) {
        if (mAdStatListener != null) {
            mAdStatListener.onAdClosed(adData,mAppsRecView);
        }
    }

    @Override
    public void onADClicked(IAdRequestNative adData, View view) {
        if (mAdStatListener != null) {
            mAdStatListener.onADClicked(adData,mAppsRecView);
        }
    }

    @Override
    public void onAdCreativeClick(IAdRequestNative adData, View view) {

    }

    @Override
    public void onIconClick(IAdRequestNative adData, View view) {
        if (mAdStatListener != null) {
            mAdStatListener.onIconClick(adData,mAppsRecView);
        }
    }

    @Override
    public void onDetailShow(IAdRequestNative adData, View view) {
        if (mAdStatListener != null) {
            mAdStatListener.onDetailShow(adData,mAppsRecView);
        }
    }

    @Override
    public void onError(IAdRequestNative adData, int errorCode, String errorMsg) {

    }

    @Override
    public void onDislikeItemSelected(IAdRequestNative adData, int location, String message, boolean pageClosed) {

    }
}
