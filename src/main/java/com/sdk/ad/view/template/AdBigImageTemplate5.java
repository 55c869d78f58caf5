/*
 * Reuses AdBigImageTemplate3's binding with a different layout and another view id for mBigImage.
 * It also loads the first ad image in circular form into the inherited appIcon view.
 * isDeleteSdkLogo returns true.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.proxy.ImageProxy;

public class AdBigImageTemplate5 extends AdBigImageTemplate3 {

    public AdBigImageTemplate5(Context context) {
        super(context);
    }

    public AdBigImageTemplate5(Context context, IAdDataBinder adDataBinder,
                               IAdStateListener listener) {
        super(context, adDataBinder, listener);
    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        // This runs after super has assigned mBigImage, so the lookup replaces it. The inherited
        // onDataBind then loads the image into this view.
        mBigImage = findViewById(R.id.img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card5_big_img_layout;
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        // The same first ad image is drawn a second time, circle-cropped, into appIcon in place of
        // any icon URL.
        ImageProxy.loadCircleImage(getResContent(), appIcon, mAdDataBinder.getNativeAd().getImageList().get(0));
    }

    @Override
    protected boolean isDeleteSdkLogo() {
        return true;
    }
}
