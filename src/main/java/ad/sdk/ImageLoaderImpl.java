/*
 * Implements the ad library's image hook with Glide: each of the three methods loads the url into
 * the given view, tied to the given Context's lifecycle.
 */
package ad.sdk;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sdk.ad.base.interfaces.IImageImpl;

public class ImageLoaderImpl implements IImageImpl {
    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int res) {
        Glide.with(context).load(url).into(imageView);

    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
