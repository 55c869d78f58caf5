/*
 * Renders one large ad image whose height follows the image's aspect ratio, scaled to a width of
 * the screen minus 15 dp on each side. It plugs into BaseTemplate through overrides. onViewInit
 * finds the ImageView and getLayoutId supplies the layout. onDataBind loads the first image URL
 * and then resizes the view using getImageWidth and the image size reported by the native ad.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.base.util.ScreenUtil;
import com.sdk.ad.proxy.ImageProxy;
import com.sdk.ad.view.template.base.BaseTemplate;

public class AdBigImageTemplate2 extends BaseTemplate {
    private ImageView imageView;

    public AdBigImageTemplate2(Context context) {
        super(context);
    }

    public AdBigImageTemplate2(Context context, IAdDataBinder adDataBinder,
                               IAdStateListener listener) {
        super(context, adDataBinder, listener);
    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        imageView = findViewById(R.id.ad_image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout_big_image;
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        // Only the first URL is used, and an empty image list makes get(0) throw.
        String url = mAdDataBinder.getNativeAd().getImageList().get(0);
        ImageProxy.loadImage(getResContent(), imageView, url);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int screenWidth = getImageWidth();
        int imgWidth = mAdDataBinder.getNativeAd().getImageWidth();
        int imgHeight = mAdDataBinder.getNativeAd().getImageHeight();
        // A reported width of 0 or less keeps the raw height unscaled. Otherwise height = width *
        // h / w, so a 990 px view with a 1280x720 image gets 990*720/1280 = 556 px.
        if(imgWidth > 0){
            imgHeight = (screenWidth * imgHeight)/imgWidth;
        }
        // The cap is 146 dp when ScreenUtil.getWidth() is at most 480 and 170 dp otherwise. It
        // only applies when the binder asks to limit the image height.
        int maxHeight = DensityUtils.dip2px(ScreenUtil.getWidth() <= 480 ? 146 : 170);
        params.height = mAdDataBinder.isLimitImgHeight() ? (imgHeight > maxHeight ? maxHeight : imgHeight) : imgHeight;
        imageView.setLayoutParams(params);
    }

    @Override
    protected int getImageWidth() {
        // Takes the screen height in landscape and the width otherwise, then subtracts 2 × 15 dp
        // using the device density. For example, 1080 at density 3 gives 1080 - 90 = 990.
        int width = ScreenUtil.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? ScreenUtil.getHeight() : ScreenUtil.getWidth();
        return (int)  (width - 2 * 15.0 * ScreenUtil.getDeviceDensity());
    }

}
