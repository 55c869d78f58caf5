/*
 * Contract for banner images: createImageView builds the view for a context, and displayImage
 * loads a path of any type into that view. Implementations are Serializable.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    /**
     * 加载指定路径的图片，并将其设置在指定的视图上。
     */
    void displayImage(Context context, Object path, T imageView);

    /**
     * 创建imageView
     */
    T createImageView(Context context);
}
