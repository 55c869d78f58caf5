/*
 * Shows a native ad as a row of three images whose size is derived from the screen. BaseTemplate's
 * constructor first calls onViewInit, which collects the three image views in order. It then calls
 * onDataBind, which sizes each view to a 4:3 ratio of the computed width. When the ad has at least
 * three image URLs, each view loads its URL by index. With fewer URLs, all three views show one
 * shared plain-colour placeholder bitmap instead.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.ScreenUtil;
import com.sdk.ad.proxy.ImageProxy;
import com.sdk.ad.view.template.base.BaseTemplate;

import java.util.ArrayList;

public class MultipleImgTemplate2 extends BaseTemplate {

    /**
     * The 200:150 pair is the 4:3 ratio used to turn the image width into a view height for real
     * images.
     */
    private static final int AD_MULTIPLE_WIDTH = 200;
    private static final int AD_MULTIPLE_HEIGHT = 150;
    /**
     * Size of the placeholder bitmap. Its 182:136 ratio sets the view height whenever the
     * placeholder is shown.
     */
    private static final int NEW_MULTIPLE_WIDTH = 182;
    private static final int NEW_MULTIPLE_HEIGHT = 136;

    /**
     * Assigned in onViewInit. The list order matches the indexes of the ad's image list.
     */
    private ArrayList<ImageView> mImageViews;

    /**
     * Created on first use and then reused for every view that needs a placeholder.
     */
    protected Bitmap mDefaultBitmap;

    public MultipleImgTemplate2(Context context) {
        super(context);
    }

    public MultipleImgTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout_multiple_image;
    }

    @Override
    protected int getImageWidth() {
        // Subtracts 36dp of gaps and splits the rest three ways. For example, a 1080px side at
        // density 3 gives (1080 - 108) / 3 = 324px per image.
        if (ScreenUtil.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时以屏幕高度计算
            return (int) ((ScreenUtil.getHeight() - 12 * 3.0 * ScreenUtil.getDeviceDensity()) / 3.0);
        }
        return (int) ((ScreenUtil.getWidth() - 12 * 3.0 * ScreenUtil.getDeviceDensity()) / 3.0);  //扣除 36dp 后三张图片平分
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        int imageWidth = getImageWidth();
        //设置 三张图片的高度
        for (ImageView image : mImageViews) {
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // With a 324px width, the height is 324 * 150 / 200 = 243px.
            layoutParams.height = imageWidth * AD_MULTIPLE_HEIGHT / AD_MULTIPLE_WIDTH;
            image.setLayoutParams(layoutParams);
        }
        // With fewer than three URLs, no real image is loaded, so the row never mixes photos and
        // blanks.
        if (mAdDataBinder.getNativeAd().getImageList().size() < 3) {
            for (int i = 0; i < mImageViews.size(); i++) {
                ImageView view = mImageViews.get(i);
                loadDefaultImage(view, imageWidth);
            }
        } else {
            // Bounded by both sizes, so URLs beyond the third are ignored.
            for (int i = 0; i < mAdDataBinder.getNativeAd().getImageList().size() && i < mImageViews.size(); i++) {
                ImageView view = mImageViews.get(i);
                ImageProxy.loadImage(getResContent(), view, mAdDataBinder.getNativeAd().getImageList().get(i));
            }
        }
    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        mImageViews = new ArrayList<>();
        mImageViews.add((ImageView) findViewById(R.id.ad_image_one));
        mImageViews.add((ImageView) findViewById(R.id.ad_image_two));
        mImageViews.add((ImageView) findViewById(R.id.ad_image_three));
    }

    private void loadDefaultImage(ImageView imageView, int imageWidth) {
        if (mDefaultBitmap == null) {
            // Only the shape of this bitmap matters, because its width and height drive the view
            // height below.
            mDefaultBitmap = Bitmap.createBitmap(NEW_MULTIPLE_WIDTH, NEW_MULTIPLE_HEIGHT, Bitmap.Config.ARGB_8888);
            mDefaultBitmap.eraseColor(Color.parseColor("#f8f8fa"));
        }
        final Bitmap bitmap = this.mDefaultBitmap;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Replaces the height set in onDataBind. With a 324px width, the height is 324 * 136 / 182
        // = 242px after integer division.
        layoutParams.height = imageWidth * bitmap.getHeight() / bitmap.getWidth();
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
    }
}
