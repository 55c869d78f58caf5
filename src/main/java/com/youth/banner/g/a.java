package com.youth.banner.g;

import android.content.Context;
import android.widget.ImageView;

/**
 * Base loader that supplies a plain ImageView, leaving subclasses to implement displayImage only.
 */
public abstract class a implements b<ImageView> {
    /**
     * 创建图片的视图。
     */
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
