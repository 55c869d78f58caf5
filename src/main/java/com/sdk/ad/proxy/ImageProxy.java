/*
 * Forwards image loading to the host's IImageImpl; until setImpl is called, every load is skipped
 * and the ImageView is left as it was.
 */
package com.sdk.ad.proxy;

import android.content.Context;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IImageImpl;

/**
 * 图片加载代理，由宿主通过 AdSdk.setImageProxyImpl 设置实现
 */
public class ImageProxy {
    /**
     * Static, so one implementation serves the whole process; setting null turns loading off
     * again.
     */
    private static IImageImpl sImpl;

    public static void setImpl(IImageImpl impl) {
        sImpl = impl;
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (sImpl != null) {
            sImpl.loadImage(context, imageView, url);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, int res) {
        if (sImpl != null) {
            sImpl.loadImage(context, imageView, url, res);
        }
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        if (sImpl != null) {
            sImpl.loadCircleImage(context, imageView, url);
        }
    }
}
