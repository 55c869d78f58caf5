/*
 * Finishes a bitmap share once the icon image has loaded. It merges the loaded bitmap with the
 * listener's own bitmap, stores the result in slot 0 of the shared array, and shares it to
 * whichever platform ShareUtils.shareMedia holds at that moment, reporting through the listener's
 * UMShareListener.
 */
package com.welbeno.comicapp.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.PhotoUtil;

class ShareBitmapCallback implements ImageLoaderUtil.GlideLoadBitmapCallback{
    final ShareClickListener outer;
    final UMImage[] shareImage;

    ShareBitmapCallback(ShareClickListener outer, UMImage[] shareImage) {
        this.outer=outer;
        this.shareImage=shareImage;
    }

    @Override
    public void getBitmapCallback(Bitmap resource) {
        Bitmap decode = PhotoUtil.mergeBitmap(outer.context, outer.bitmap, resource);
        // outer.context must be an Activity, or this cast throws ClassCastException.
        shareImage[0] = new UMImage((Activity) outer.context, decode);
        new ShareAction((Activity) outer.context)
                .withMedia(shareImage[0])
                .setPlatform(ShareUtils.shareMedia)
                .setCallback(outer.listener).share();
    }
}
