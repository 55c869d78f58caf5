/*
 * Binder for the detail page of a native ad; GDTAdDataBinder builds one over the same ad data with
 * isDetail true. It reuses the parent's binding and, unless the transit-detail flag is set,
 * reports a detail show after binding. In that case it also turns SDK clicks into detail clicks
 * instead of ordinary ones.
 */
package com.sdk.ad.gdt.parser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

import java.util.List;

public class GdtAdDetailDataBinder extends GDTAdDataBinder {

    public GdtAdDetailDataBinder(NativeUnifiedADData item, GDTAdSourceConfigBase base) {
        super(item, base, true);
    }

    @Override
    public void bindAction(Activity activity, ViewGroup creativeContainer, List<View> clickableViews, List<View> creativeViews, View viewGroup, IAdStateListener stateListener) {
        super.bindAction(activity, creativeContainer, clickableViews, creativeViews, viewGroup, stateListener);
        // The flag is false unless setTransitDetail set it, since a detail binder never recomputes
        // it in bindAction.
        if (stateListener != null && !isTransitDetail) {
            stateListener.onDetailShow(this, mAdView);
        }
    }

    @Override
    protected void onAdClicked(IAdStateListener stateListener) {
        if (isTransitDetail) {
            super.onAdClicked(stateListener);
        } else {
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("[GDTAdDataDetailBinder|onADClicked]");
            }
            if (stateListener != null) {
                stateListener.onDetailClick(this,mAdView);
            }
        }
    }
}
