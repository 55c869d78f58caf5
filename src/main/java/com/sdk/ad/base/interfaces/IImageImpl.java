/*
 * Image-loading hook that fills an ImageView from a URL, with overloads for an ad logo resource ID
 * or a circular crop.
 */
package com.sdk.ad.base.interfaces;

import android.content.Context;
import android.widget.ImageView;

public interface IImageImpl {

    void loadImage(Context context, ImageView imageView, String url);

    void loadImage(Context context, ImageView imageView, String url, int adLogoResId);

    void loadCircleImage(Context context, ImageView imageView, String url);

}
