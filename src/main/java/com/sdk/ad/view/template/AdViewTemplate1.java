/*
 * Fills a layout with a title, a description, one image, a creative button and a dislike button.
 * isAddPadding returns false. onViewInit assigns the base class's title, downloadBtn and dislike
 * fields to views in this layout without calling super. onDataBind sets both texts and loads the
 * first image URL.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.proxy.ImageProxy;
import com.sdk.ad.view.template.base.BaseTemplate;

public class AdViewTemplate1 extends BaseTemplate implements IAdDownloadListener {
    private ImageView img;
    private TextView desc;

    public AdViewTemplate1(Context context) {
        super(context);
    }

    public AdViewTemplate1(Context context, IAdDataBinder adDataBinder,
                           IAdStateListener listener) {
        super(context, adDataBinder, listener);
    }

    @Override
    protected boolean isAddPadding() {
        return false;
    }

    /**
     * This must run before onDataBind, which dereferences title, desc and img. Skipping super
     * means the base fields come only from these ids.
     */
    protected void onViewInit() {
        title = findViewById(R.id.ad_layout_1_title);
        desc = findViewById(R.id.ad_layout_1_desc);
        img = findViewById(R.id.ad_layout_1_image);
        downloadBtn = findViewById(R.id.ad_layout_1_creative);
        dislike = findViewById(R.id.ad_layout_1_dislike);
    }

    protected int getLayoutId() {
        return R.layout.ad_layout_1;
    }

    protected void onDataBind() {
        super.onDataBind();
        title.setText(mAdDataBinder.getNativeAd().getTitle());
        desc.setText(mAdDataBinder.getNativeAd().getDesc());

        // Only the first URL is used, and an empty list makes get(0) throw here.
        String url = mAdDataBinder.getNativeAd().getImageList().get(0);
        ImageProxy.loadImage(getResContent(), img, url);
    }
}
