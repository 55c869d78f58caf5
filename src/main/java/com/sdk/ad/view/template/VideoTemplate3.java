package com.sdk.ad.view.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate3;

/**
 * Works like VideoTemplate2, but over BaseTemplate3 and the card-3 layout. It applies no height
 * cap. The media view of kind 1 from the binder is attached only when one is returned. onDataBind
 * passes the same reference to bindMediaView whether or not it was attached.
 */
public class VideoTemplate3 extends BaseTemplate3 {

    /**
     * Set in onViewInit and read in onDataBind. It can be null when the binder supplies no media
     * view.
     */
    private View mMediaView;

    public VideoTemplate3(Context context) {
        super(context);
    }

    public VideoTemplate3(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card3_video_layout;
    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        mVideoContainer = (FrameLayout) findViewById(R.id.media_view_root);
        // 1: video container
        mMediaView = mAdDataBinder.getAdContainer(getResContent(), 1);
        // If the binder returns no view, the frame stays empty.
        if (mMediaView != null) {
            mVideoContainer.addView(mMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        mAdDataBinder.bindMediaView(mMediaView);
    }
}
