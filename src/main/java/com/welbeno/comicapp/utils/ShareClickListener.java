/*
 * Click handler for the popup opened by ShareUtils.sharePopupBitmap. It dismisses the static popup
 * and maps the clicked row's id to a SHARE_MEDIA value stored in ShareUtils.shareMedia. With an
 * empty icon URL it shares a local image at once. Otherwise it loads the icon asynchronously and
 * lets ShareBitmapCallback merge and share it.
 */
package com.welbeno.comicapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.welbeno.comicapp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;

class ShareClickListener implements View.OnClickListener{
    final String icon;
    final Context context;
    final UMShareListener listener;
    /**
     * These final fields are read by ShareBitmapCallback after the image loads.
     */
    final Bitmap bitmap;

    ShareClickListener(String icon, Context context, UMShareListener listener, Bitmap bitmap) {
        this.icon=icon;
        this.context=context;
        this.listener=listener;
        this.bitmap=bitmap;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.popupWindow.dismiss();
        // An id matching none of the rows leaves shareMedia at its value from an earlier click, or
        // null if none was made.
        int i = v.getId();
        if (i == R.id.rl_share_weixin) {//微信
            ShareUtils.shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (i == R.id.rl_pengyouquan) {//朋友圈
            ShareUtils.shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (i == R.id.rl_qq) {//QQ
            ShareUtils.shareMedia = SHARE_MEDIA.QQ;
        } else if (i == R.id.rl_qqzone) {//QQ空间
            ShareUtils.shareMedia = SHARE_MEDIA.QZONE;
        } else if (i == R.id.rl_weibo) {//微博
            ShareUtils.shareMedia = SHARE_MEDIA.SINA;
        }
        // A one-element array, so the asynchronous callback can store the image it builds.
        final UMImage[] shareImage = new UMImage[1];
        if (Tools.isEmptyString(icon)) {
            // With no icon URL, the image is the mipmap named "share", looked up by name in the
            // app's own package.
            shareImage[0] = new UMImage((Activity) context, context.getResources()
                    .getIdentifier("share", "mipmap", context.getPackageName()));
            new ShareAction((Activity) context)
                    .withMedia(shareImage[0])
                    .setPlatform(ShareUtils.shareMedia)
                    .setCallback(listener).share();
        } else {
            ImageLoaderUtil.getBitmap(context, icon, new ShareBitmapCallback(this,shareImage));
        }
    }
}
