/*
 * Gives an image view rounded corners. It draws the normal image into an offscreen ARGB_4444
 * bitmap, erases each corner area outside a quarter circle of the set radius, and copies the
 * result onto the real canvas. The radius comes from the first RoundImage attribute or from
 * setRound. Offscreen bitmaps are reused through a shared 8 MB Glide pool that takes only
 * ARGB_4444. Ratio sizing is inherited from AspectRatioImageView.
 */
package com.welbeno.comicapp.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.welbeno.comicapp.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 自定义圆角图片控件
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends AspectRatioImageView {
    //圆角半径
    private int radiusX = 0;
    private int radiusY = 0;

    /**
     * The only config pooled, matching the bitmaps onDraw requests.
     */
    private static Set<Bitmap.Config> supportedConfigs = new HashSet<Bitmap.Config>(){{
        add(Bitmap.Config.ARGB_4444);
    }};

    //bitmap复用,提高性能
    private static BitmapPool bitmapPool = new LruBitmapPool(8 * 1024 * 1024, supportedConfigs);

    /**
     * Uses DST_OUT, so wherever it paints, the bitmap below becomes transparent; the white color
     * only supplies alpha.
     */
    private Paint cornerPaint;
    private Paint bitmapPaint;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 左下角的圆角展示
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        // Goes from (0, h−r) down to the corner (0, h), across to (r, h), then along the quarter
        // circle back to (0, h−r); filling it covers just the area outside the rounded edge.
        Path path = new Path();
        path.moveTo(0, getHeight() - radiusY);//左端起点
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        path.arcTo(new RectF(0, getHeight() - radiusY * 2, radiusX * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 去掉左上的圆角展示
     */
    private void drawTopLeftCorner(Canvas canvas) {
        // Same shape at the top-left, with the arc swept from the top point (r, 0) back to the
        // left point (0, r) of the oval in the top-left 2r square.
        Path path = new Path();
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        path.arcTo(new RectF(0, 0, radiusX * 2, radiusY * 2), -90, -90);//扇形
        path.close();
        canvas.drawPath(path, cornerPaint);
    }


    /**
     * 去掉右下的圆角展示
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(getWidth() - radiusX, getHeight());
        p.lineTo(getWidth(), getHeight());
        p.lineTo(getWidth(), getHeight() - radiusY);
        p.arcTo(new RectF(getWidth() - radiusX * 2, getHeight() - radiusY * 2, getWidth(), getHeight()), 0, 90);
        p.close();
        canvas.drawPath(p, cornerPaint);
    }

    /**
     * 去掉右上的圆角展示
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(getWidth(), radiusY);
        p.lineTo(getWidth(), 0);
        p.lineTo(getWidth() - radiusX, 0);
        p.arcTo(new RectF(getWidth() - radiusX * 2, 0, getWidth(), radiusY * 2 + 0), -90, 90);
        p.close();
        canvas.drawPath(p, cornerPaint);
    }


    private void init(Context context, AttributeSet attrs) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));//挖空

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImage);
            // Both radii take the same dimension in pixels, truncated; without attributes they
            // stay 0, the corner paths enclose no area, and nothing is cut.
            radiusX = radiusY = (int) a.getDimension(0, 0);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bitmap covers the full view, padding included; a new one is created when the pool
        // gives none of that size.
        Bitmap bitmap = bitmapPool.get(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        if(bitmap == null){
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(),Bitmap.Config.ARGB_4444);
        }
        Canvas focus = new Canvas(bitmap);
        // The parent draws into the offscreen canvas, so the corner erasing below affects only
        // this image and not what lies behind the view.
        super.onDraw(focus);

        drawTopLeftCorner(focus);
        drawBottomLeftCorner(focus);
        drawTopRightCorner(focus);
        drawBottomRightCorner(focus);

        canvas.drawBitmap(bitmap,0,0,bitmapPaint);
        // On a software canvas the bitmap goes back to the pool after drawing, so it can be reused
        // on the next frame. A hardware canvas still references it after onDraw returns.
        if (!canvas.isHardwareAccelerated()) {
            bitmapPool.put(bitmap);
        }
    }

    /**
     * 设置圆角大小
     */
    public void setRound(int r) {
        // Example: on an 80×60 view, setRound(50) exceeds 60 / 2 = 30, and since the width is
        // larger, r becomes 30; a radius that fits within half of both sides is used as given.
        if (r > getWidth() / 2 || r > getHeight() / 2) {
            if (getWidth() > getHeight()) {
                r = getHeight() / 2;
            } else {
                r = getWidth() / 2;
            }
        }
        radiusY = radiusX = r;
        // Only redraws; the view's size is unchanged.
        invalidate();
    }
}
