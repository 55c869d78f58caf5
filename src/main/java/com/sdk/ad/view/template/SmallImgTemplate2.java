package com.sdk.ad.view.template;

import android.content.Context;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.ScreenUtil;

/**
 * Keeps all of AdBigImageTemplate2's behaviour but uses the small-image layout and a fixed image
 * width of 108dp instead of one derived from the screen.
 */
public class SmallImgTemplate2 extends AdBigImageTemplate2 {

    public SmallImgTemplate2(Context context) {
        super(context);
    }

    public SmallImgTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout_small_img;
    }

    @Override
    protected int getImageWidth() {
        // Converts 108dp to pixels. At density 2.0 this gives 216px.
        return (int) (ScreenUtil.getDeviceDensity() * 108.0);
    }
}
