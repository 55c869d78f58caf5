/*
 * Thin static wrappers that load images through Glide into an ImageView, a Target or a bitmap
 * callback. Several of them first pass the address through buildGlideUrl, which attaches a fixed
 * Referer header to http(s) addresses. LoadImageNoReferer, setImageViewWH and the Fragment, Target
 * and RequestListener overloads pass the model to Glide as given. The ImageView loaders differ
 * only in RequestOptions: centre crop, a placeholder, and whether the disk cache stores everything
 * or nothing. setImageViewWH also resizes the ImageView to screen width while keeping the bitmap's
 * aspect ratio.
 */
package com.solritec.common.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solritec.common.client.R;

public class ImageLoaderUtil {

    /**
     * mUrl is cast to String, so a non-String model such as a resource id or a Uri throws
     * ClassCastException. The same cast is made in every overload that calls buildGlideUrl with
     * mUrl.
     */
    public static void LoadImage(Context context, Object mUrl, ImageView imageView) {
        Glide.with(context).load(buildGlideUrl((String) mUrl))
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * No RequestOptions are applied, so the view's own scale type decides the fit and Glide's
     * default disk caching is used.
     */
    public static void LoadImageFitxy(Context context, Object mUrl, ImageView imageView) {
        Glide.with(context).load(buildGlideUrl((String) mUrl)).into(imageView);
    }

    public static void LoadImageWithPlaceHolder(Context context, Object mUrl, ImageView imageView, int defaultImgRes) {
        Glide.with(context).load(buildGlideUrl((String) mUrl))
                .apply(new RequestOptions().centerCrop().placeholder(defaultImgRes).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * DiskCacheStrategy.NONE keeps the result out of the disk cache, so each load fetches the
     * image again unless it is still in Glide's memory cache.
     */
    public static void LoadImageNoCache(Context context, Object mUrl, ImageView imageView) {
        Glide.with(context).load(buildGlideUrl((String) mUrl))
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * Passes mUrl to Glide unchanged, so any model Glide supports works here, and no Referer
     * header is sent.
     */
    public static void LoadImageNoReferer(Context context, Object mUrl, ImageView imageView) {
        Glide.with(context).load(mUrl)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * 为网络图片请求添加Referer请求头，非http地址原样返回
     */
    public static Object buildGlideUrl(String url) {
        // A null or empty address returns null without building a request.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (!url.startsWith("http") && !url.startsWith("https")) {
            return url;
        }

        // Every http(s) address is wrapped in a GlideUrl that carries this one fixed Referer
        // header.
        LazyHeaders.Builder builder = new LazyHeaders.Builder()
                .addHeader("Referer", "http://www.picsite.example/");
        return new GlideUrl(url, builder.build());
    }

    public static void LoadImage(Context context, Object mUrl, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(buildGlideUrl((String) mUrl)).apply(options).into(imageView);
    }
    /**
     * Ties the request to the Fragment's lifecycle, so it pauses and is cleared with the Fragment;
     * mUrl goes to Glide as given.
     */
    public static void LoadImage(Fragment mfragment, Object mUrl, ImageView imageView, RequestOptions options) {
        Glide.with(mfragment).load(mUrl).apply(options).into(imageView);
    }

    /**
     * Delivers the result to the supplied Target instead of an ImageView, without a Referer
     * header.
     */
    public static void LoadImage(Context context, Object mUrl, Target target) {
        Glide.with(context).load(mUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(target);
    }

    /**
     * The listener is told about success or failure first; if it returns true, Glide does not set
     * the image on the view.
     */
    public static void LoadImage(Context context, Object mUrl, ImageView imageView, RequestListener listener) {
        Glide.with(context).load(mUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(listener)
                .into(imageView);
    }

    public interface GlideLoadBitmapCallback {
        void getBitmapCallback(Bitmap bitmap);
    }

    /**
     * Delivers the decoded Bitmap through callback at the SimpleTarget's original size;
     * onLoadFailed is not overridden, so on failure callback is never called.
     */
    public static void getBitmap(Context context, String url, final GlideLoadBitmapCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(buildGlideUrl(url))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    /**
                     * called when the resource is ready.
                     *
                     * @param resource   The downloaded resource.
                     * @param transition
                     */
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.getBitmapCallback(resource);
                    }
                });
    }

    /**
     * 加载图片，按图片宽高比将ImageView设为屏幕宽度并拉伸显示
     */
    public static void setImageViewWH(final Context mContext, String url, final ImageView iv) {
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_bg_logo_recom)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        //获得真实的宽高
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();     // 得到比例
                        // Height divided by width; for example an 800x400 bitmap gives 0.5, so on
                        // a 1080-pixel-wide screen the view becomes 1080x540.
                        float wh = (float) h / w;
                        //代码重新给View设定
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext), (int) (ScreenUtil.getScreenWidth(mContext) * wh));
                        // These new RelativeLayout params replace whatever params and margins the
                        // view had before.
                        iv.setLayoutParams(layoutParams);
                        // FIT_XY fills the new bounds, and because those bounds keep the bitmap's
                        // ratio, the image is not distorted beyond int rounding.
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv.setImageBitmap(bitmap);
                    }
                });
    }

}
