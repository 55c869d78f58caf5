package com.sdk.ad.view.template;

import android.content.Context;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.proxy.ImageProxy;

/**
 * Card-5 variant of VideoTemplate3. It swaps in its own layout, reports that the SDK logo should
 * be deleted, and loads the ad icon as a circle into appIcon after the parent's binding.
 */
public class VideoTemplate5 extends VideoTemplate3 {

    public VideoTemplate5(Context context) {
        super(context);
    }

    public VideoTemplate5(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card5_video_layout;
    }

    @Override
    protected boolean isDeleteSdkLogo() {
        // Returning true tells the base class to strip the SDK logo from the ad container.
        return true;
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        // Runs after super.onDataBind, so the icon loads once the media view is bound.
        ImageProxy.loadCircleImage(getResContent(), appIcon, mAdDataBinder.getNativeAd().getIconUrl());
    }
}
