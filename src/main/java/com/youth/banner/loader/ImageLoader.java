/*
 * Base for banner image loaders: it supplies createImageView, which returns a plain ImageView, and
 * leaves displayImage to subclasses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    /**
     * 创建图片的视图。
     */
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
