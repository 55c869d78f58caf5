/*
 * Relays every ad state event to an optional listener, and runs handleAdClicked from
 * BaseListenerWrapper first for the ad click and creative click events. AdRequestWrapper creates
 * one of these and gives it to AdRequestManager as its BaseListenerWrapper, so the same object
 * also receives the scene config or the retry rule set during requests. Events reach the wrapped
 * listener with their arguments unchanged.
 */
package com.sdk.ad.manager;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdStateListener;

public class AdStateListenerWrapper extends BaseListenerWrapper
        implements IAdStateListener {

    /**
     * May be null; each method checks it, so events are dropped when there is no listener.
     */
    private IAdStateListener mListener;

    public AdStateListenerWrapper(IAdStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onADClicked(IAdRequestNative adData, View adContainer) {
        // Runs before forwarding and even when there is no listener, so click handling does not
        // depend on the caller.
        handleAdClicked();
        if (mListener != null) {
            mListener.onADClicked(adData, adContainer);
        }
    }

    @Override
    public void onDetailClick(IAdRequestNative adData, View adContainer) {
        if (mListener != null) {
            mListener.onDetailClick(adData, adContainer);
        }
    }

    @Override
    public void onAdShow(IAdRequestNative adData, View adContainer) {
        if (mListener != null) {
            mListener.onAdShow(adData, adContainer);
        }
    }

    @Override
    public void onAdClosed(IAdRequestNative adData, View adContainer) {
        if (mListener != null) {
            mListener.onAdClosed(adData, adContainer);
        }
    }

    @Override
    public void onAdCreativeClick(IAdRequestNative adData, View adContainer) {
        // A creative click gets the same click handling as onADClicked before it is forwarded.
        handleAdClicked();
        if (mListener != null) {
            mListener.onAdCreativeClick(adData, adContainer);
        }
    }

    @Override
    public void onIconClick(IAdRequestNative adData, View adContainer) {
        if (mListener != null) {
            mListener.onIconClick(adData, adContainer);
        }
    }

    @Override
    public void onDetailShow(IAdRequestNative adData, View adContainer) {
        if (mListener != null) {
            mListener.onDetailShow(adData, adContainer);
        }
    }

    @Override
    public void onError(IAdRequestNative adData, int code, String msg) {
        if (mListener != null) {
            mListener.onError(adData, code, msg);
        }
    }

    @Override
    public void onDislikeItemSelected(IAdRequestNative adData, int position, String value, boolean enforce) {
        if (mListener != null) {
            mListener.onDislikeItemSelected(adData, position, value, enforce);
        }
    }
}
