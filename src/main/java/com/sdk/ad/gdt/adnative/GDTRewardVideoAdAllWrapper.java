package com.sdk.ad.gdt.adnative;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;
import com.sdk.ad.gdt.listener.BaseGdtAdListener;
import com.sdk.ad.manager.RewardVideoAdStateListenerWrapper;

/**
 * Wraps a loaded RewardVideoAD so callers can show it; the download listener is accepted but not
 * kept.
 */
public class GDTRewardVideoAdAllWrapper extends BaseGdtAdListener implements IRewardVideoNative {
    private GDTAdSourceConfigBase mAdConfig;
    private RewardVideoAD mAdImpl;
    IRewardVideoAdStateListener mStateListener;

    public GDTRewardVideoAdAllWrapper(RewardVideoAD rewardVideoAd, GDTAdSourceConfigBase base, IRewardVideoAdStateListener stateListener) {
        super(base);
        mAdImpl = rewardVideoAd;
        mAdConfig = base;
        mStateListener = stateListener;
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {

    }

    @Override
    public boolean supportDownloadListener() {
        return true;
    }

    /**
     * Always reports not shown, even after showVideoAd has run.
     */
    @Override
    public boolean hasShown() {
        return false;
    }

    /**
     * Does nothing when no ad was given; the Bundle is not read.
     */
    @Override
    public void showVideoAd(Activity activity, Bundle args) {
        if (mAdImpl != null) {
            mAdImpl.showAD(activity);
        }
    }

    /**
     * Only a request made with the data listener alone passes a RewardVideoAdStateListenerWrapper;
     * its events then go to this listener.
     */
    @Override
    public void setAdInteractionListener(IRewardVideoAdStateListener listener) {
        if (mStateListener instanceof RewardVideoAdStateListenerWrapper) {
            ((RewardVideoAdStateListenerWrapper) mStateListener).setListener(listener);
        }
    }
}
