/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage), an outside share
 * service that is not rebuilt here.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 分享的图片：资源 id、位图或图片地址
 */
public class UMImage {

    /**
     * Arguments are dropped here. The SDK keeps the image.
     */
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
