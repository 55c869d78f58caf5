/*
 * Wraps a loaded reward video ad for the IRewardVideoNative interface and, unlike the all-in-one
 * wrapper, keeps no listener of its own. Events are routed by building a
 * CSJRewardVideoInteractionListener from the given state listener and the source config and
 * installing it on the ad. Downloads go through a TTDownloadListener adapter, and showing is
 * handed to the ad.
 */
package com.sdk.ad.csj.adnative;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.listener.CSJRewardVideoInteractionListener;
import com.sdk.ad.csj.listener.TTDownloadListener;

public class CSJRewardVideoAdWrapper implements IRewardVideoNative {
    private TTRewardVideoAd mAdImpl;
    private CSJAdSourceConfig mAdConfig;

    public CSJRewardVideoAdWrapper(TTRewardVideoAd adImpl, CSJAdSourceConfig adConfig) {
        mAdImpl = adImpl;
        mAdConfig = adConfig;
    }

    @Override
    public void setAdInteractionListener(IRewardVideoAdStateListener listener) {
        if (mAdImpl != null) {
            // Each call builds a fresh adapter, so the latest listener replaces any earlier one;
            // with a null ad nothing is registered at all.
            CSJRewardVideoInteractionListener interactionListener = new CSJRewardVideoInteractionListener(listener, mAdConfig);
            mAdImpl.setRewardAdInteractionListener(interactionListener);
        }
    }

    @Override
    public boolean supportDownloadListener() {
        return true;
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {
        if (null != mAdImpl) {
            mAdImpl.setDownloadListener(new TTDownloadListener(listener));
        }
    }

    @Override
    public void showVideoAd(Activity activity, Bundle options) {
        if (null != mAdImpl) {
            mAdImpl.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean hasShown() {
        return false;
    }

}
