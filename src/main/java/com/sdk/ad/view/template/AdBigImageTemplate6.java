/*
 * Shows a large ad image with a close button whose size and placement switch between landscape and
 * portrait. resetSize reads the host context's orientation. Only when that differs from the last
 * value seen does it resize the image and move the dislike button. It runs after the view lookup,
 * on configuration changes and when the window regains focus. mCurOrientation holds the state
 * shared by those calls, so repeated triggers in the same orientation return early.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.proxy.ImageProxy;
import com.sdk.ad.view.template.base.BaseTemplate;

public class AdBigImageTemplate6 extends BaseTemplate {
    private ImageView bigImage;

    /**
     * -1 matches no Configuration orientation constant, so the first resetSize call always applies
     * a size.
     */
    private int mCurOrientation = -1;

    public AdBigImageTemplate6(Context context) {
        super(context);
    }

    public AdBigImageTemplate6(Context context, IAdDataBinder adDataBinder,
                               IAdStateListener listener) {
        super(context, adDataBinder, listener);
    }

    @Override
    protected boolean isAddPadding() {
        return false;
    }

    @Override
    protected void onViewInit() {
        // super.onViewInit() is not called, so only these three views are looked up. resetSize
        // needs dislike and bigImage to be set before it runs.
        bigImage = findViewById(R.id.img);
        dislike =  findViewById(R.id.btn_delete);
        adLogo = findViewById(R.id.ad_logo);
        resetSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card6_big_img_layout;
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        String url = mAdDataBinder.getNativeAd().getImageList().get(0);
        ImageProxy.loadImage(getResContent(), bigImage, url, 10);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetSize();
    }

    @Override
    protected boolean isDeleteSdkLogo() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // Focus gain is another trigger for the same check. The orientation guard in resetSize
            // makes calls with no change return at once.
            resetSize();
        }
    }

    private void resetSize() {
        // The cast requires the dislike button's parent to be a RelativeLayout, which the rule
        // changes below rely on.
        RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) dislike.getLayoutParams();

        // Orientation comes from the host context's resources, not from this view's own context.
        Resources resources = AdEnvironmentProxy.getAdEnvironment().getHostContext().getResources();
        int newOrientation = resources.getConfiguration().orientation;
        if(newOrientation == mCurOrientation){
            return;
        }
        mCurOrientation = newOrientation;

        int width;
        int height;
        // Landscape uses a 384x216 dp image with the close button centered below it, 20 dp down.
        if(newOrientation == Configuration.ORIENTATION_LANDSCAPE){
            width = DensityUtils.dip2px(384);
            height = DensityUtils.dip2px(216);
            dislike.setImageResource(R.mipmap.icon_delete_white);
            if(deleteParams != null){
                // The old portrait rules are removed before the new ones are added, so the two
                // placements never mix on the same params.
                deleteParams.removeRule(RelativeLayout.ALIGN_RIGHT);
                deleteParams.removeRule(RelativeLayout.ALIGN_TOP);

                deleteParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                deleteParams.addRule(RelativeLayout.BELOW,bigImage.getId());
                deleteParams.topMargin = DensityUtils.dip2px(20);
            }
        }else{
            // Portrait uses a 215x121 dp image with the close button pinned to its top-right
            // corner and no top margin.
            width = DensityUtils.dip2px(215);
            height = DensityUtils.dip2px(121);
            dislike.setImageResource(R.mipmap.icon_delete_white2);
            if(deleteParams != null){
                deleteParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                deleteParams.removeRule(RelativeLayout.BELOW);
                deleteParams.addRule(RelativeLayout.ALIGN_RIGHT,bigImage.getId());
                deleteParams.addRule(RelativeLayout.ALIGN_TOP,bigImage.getId());
                deleteParams.topMargin = 0;
            }
        }
        ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) bigImage.getLayoutParams();
        if(imgParams != null){
            imgParams.height = height;
            imgParams.width = width;
            bigImage.setLayoutParams(imgParams);
        }

        // Setting the params again makes the button lay out anew with the changed rules.
        if(deleteParams != null){
            dislike.setLayoutParams(deleteParams);
        }
    }

}
