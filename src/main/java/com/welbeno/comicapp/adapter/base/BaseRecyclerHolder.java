/*
 * Row holder that caches child views by id and offers chainable setters for text, visibility,
 * images and progress. getView finds each id once with findViewById and reuses the stored view
 * afterwards. Every setter goes through getView and assigns the result to its expected view type,
 * so an id of the wrong kind fails with a ClassCastException at that assignment. loadFitWidthImage
 * sizes an ImageView to the screen width while keeping the bitmap's aspect ratio, and uses a
 * per-id token so results from an earlier request on the same id are ignored.
 */
package com.welbeno.comicapp.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ImageLoaderUtil;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private Context context;
    /**
     * Holds the newest request token for each view id used with loadFitWidthImage.
     */
    private SparseArray<Object> fitWidthTokens = new SparseArray<Object>();

    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Starts with room for 8 ids and grows when more are cached.
        views = new SparseArray<View>(8);
    }

    public static BaseRecyclerHolder create(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 通过viewId获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A null result is cached as null, so a missing id is searched for again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here; a type mismatch shows up only where the caller assigns the
        // result.
        return (T) view;
    }

    /**
     * Null hides the view, while an empty string keeps it visible with no text.
     */
    public BaseRecyclerHolder setTextOrGone(int viewId, String value) {
        TextView view = getView(viewId);
        if (value == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        }
        return this;
    }

    public BaseRecyclerHolder setTextColor2(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseRecyclerHolder setTextAppearance2(int viewId, int color) {
        TextView view = getView(viewId);
        // The int is passed to setTextAppearance as a style resource id, not as a color value.
        view.setTextAppearance(context, color);
        return this;
    }

    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseRecyclerHolder setBackgroundRes(int viewId, int backgroundRes) {
        // The view must be a FrameLayout, or the assignment fails.
        FrameLayout view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseRecyclerHolder setVisibility2(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }


    public BaseRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setHtmlText(int viewId, String value) {
        TextView view = getView(viewId);
        // Null hides the view; any non-null value shows it again.
        if (value == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Uses the single-argument Html.fromHtml to turn markup into styled text.
            view.setText(Html.fromHtml(value));
        }
        return this;
    }

    public BaseRecyclerHolder setImageByUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageLoaderUtil.LoadImage(context, url, imageView);
        return this;
    }

    public BaseRecyclerHolder loadImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(context).load(url).into(imageView);
        return this;
    }

    public BaseRecyclerHolder loadFitWidthImage(final int viewId, final String imageUrl) {
        final ImageView imageView = getView(viewId);
        // A fresh token replaces any earlier one for this id, so older pending loads into the same
        // view become stale.
        final Object token = new Object();
        fitWidthTokens.put(viewId, token);
        // FIT_XY stretches the image to whatever size the new layout params give it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .asBitmap()
                .load(ImageLoaderUtil.buildGlideUrl(imageUrl))
                .into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Identity comparison: only the newest request for this id may
                                // resize the view.
                                if (fitWidthTokens.get(viewId) != token) {
                                    return;
                                }
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                // A 800×1200 bitmap gives 1.5; on a 1080-pixel-wide screen the
                                // view becomes 1080×1620.
                                float radio = (float) height / (float) width;
                                // New RelativeLayout params replace any existing params on the
                                // view, including margins and rules.
                                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(context), (int) (radio * ScreenUtil.getScreenWidth(context))));
                                // Loads the same URL a second time, now into the resized view, so
                                // it is shown at the computed size.
                                Glide.with(context).load(ImageLoaderUtil.buildGlideUrl(imageUrl)).into(imageView);
                            }
                        }
                );
        return this;
    }

    public BaseRecyclerHolder setProgress(int viewId, long max, long cur) {
        NumberProgressBar view = getView(viewId);
        // Both longs are cast to int, so values beyond the int range wrap around.
        view.setMax((int) max);
        view.setProgress((int) cur);
        return this;
    }
}
