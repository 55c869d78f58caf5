/*
 * Adapts the banner library's image loader hook to ImageLoaderUtil.LoadImage, passing the context,
 * image source and target view unchanged.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.widget.ImageView;

import com.solritec.common.client.utils.ImageLoaderUtil;

/**
 * 轮播图的图片加载器，经 ImageLoaderUtil 用 Glide 加载。
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtil.LoadImage(context, path, imageView);
    }
}
