/*
 * Shows a large ad image inside the BaseTemplate3 card, adding one ImageView to what the base
 * class binds. onViewInit must run before onDataBind, because onDataBind loads the first image URL
 * into the view looked up there.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.proxy.ImageProxy;
import com.sdk.ad.view.template.base.BaseTemplate3;

public class AdBigImageTemplate3 extends BaseTemplate3 {
    /**
     * It is protected so a subclass can point it at another view id after super.onViewInit().
     */
    protected ImageView mBigImage;

    public AdBigImageTemplate3(Context context) {
        super(context);
    }

    public AdBigImageTemplate3(Context context, IAdDataBinder adDataBinder,
                               IAdStateListener listener) {
        super(context, adDataBinder, listener);
    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        mBigImage = findViewById(R.id.gdt_item_ad_single_image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card3_big_img_layout;
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        String url = mAdDataBinder.getNativeAd().getImageList().get(0);
        // Only the first URL is used, and an empty list makes get(0) throw.
        ImageProxy.loadImage(getResContent(), mBigImage, url, 10);
    }

}
