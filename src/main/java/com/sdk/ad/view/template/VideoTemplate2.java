package com.sdk.ad.view.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.view.template.base.BaseTemplate;

/**
 * Shows a video ad card. onViewInit finds the video frame and caps its height to 170dp when the
 * binder limits image height. It then asks the binder for a media view of kind 1 and fills the
 * frame with it. onDataBind later passes that same view back through bindMediaView. Because
 * mVideoContainer is set before BaseTemplate.onDataBind runs, the small-screen 146dp rule in the
 * base class applies after the cap and overrides it.
 */
public class VideoTemplate2 extends BaseTemplate {

    /**
     * Created in onViewInit and handed to the binder again in onDataBind, so both hooks share it.
     */
    private View mMediaView;

    public VideoTemplate2(Context context) {
        super(context);
    }

    public VideoTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout_video;
    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        // Must be assigned here, because the base onDataBind reads mVideoContainer to adjust its
        // height on small screens.
        mVideoContainer = (FrameLayout) findViewById(R.id.ad_video);
        if (mAdDataBinder.isLimitImgHeight()) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mVideoContainer.getLayoutParams();
            mlp.height = DensityUtils.dip2px(170);
            mVideoContainer.setLayoutParams(mlp);
        }
        // 1: video container
        mMediaView = mAdDataBinder.getAdContainer(getResContent(), 1);
        // The media view fills the whole frame, so the frame's height alone sets the size of the
        // video.
        mVideoContainer.addView(mMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        mAdDataBinder.bindMediaView(mMediaView);
    }
}
