/*
 * Draws a square panel framed by a border ring of blinking bulb bitmaps, and keeps any
 * LuckyDrawView child inside that frame. The constructor decodes two bulb bitmaps and starts a
 * timer that re-posts itself every 300 ms, flipping flashOn and invalidating the view. Each onDraw
 * paints a thick rounded border stroke, then a black rounded fill inset by padding, then the four
 * corner bulbs, then lightCount bulbs along each side. Each bulb uses lightIconG or lightIconP
 * depending on flashOn, so the lit pattern alternates on every tick.
 */
package com.task.tasklibrary.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.task.tasklibrary.R;

/**
 * 抽奖灯光
 */
public class LightBorderLayout extends RelativeLayout {

    private RectF bounds = new RectF();
    /**
     * Computed at field initialisation, which works because dpToPx needs no Context; 15dp is 45px
     * at density 3. It is the border band width, the fill inset and the child inset.
     */
    private int padding = dpToPx(15f);    // 内圈宽度
    /**
     * Flipped by the blink timer; isLightOn and drawCornerLights both read it to pick a bitmap.
     */
    private boolean flashOn = true; // 是否闪烁开启
    /**
     * Bulbs per side; it also sets the spacing between bulbs in onDraw.
     */
    private int lightCount = 13;    // 灯泡数量
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint;
    private Bitmap lightIconG, lightIconP; // 灯泡的Bitmap
    /**
     * Cached once so every draw can centre the bitmaps at their native size; integer halving drops
     * a pixel on odd sizes, e.g. width 25 gives a 24px-wide rect.
     */
    private int lightIconGWidth, lightIconGHeight, lightIconPWidth, lightIconPHeight; // Bitmap的宽高
    /**
     * Refreshed at the start of each onDraw; drawCornerLights reads these fields, so it must run
     * after they are set.
     */
    private int viewWidth;    // view宽高
    private int viewHeight;
    /**
     * One fortieth of the width, used as the corner radius; width 800 gives 20.
     */
    private int cellSize;
    /**
     * Reused for every side bulb so the loop in onDraw allocates no rectangles.
     */
    private RectF drawRect; // 用于布局的画

    public LightBorderLayout(Context context) {
        this(context, null);
    }

    public LightBorderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightBorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(0xfff8e71c);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        lightIconG = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_light_g);
        lightIconP = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_light_p);
        lightIconGWidth = lightIconG.getWidth();
        lightIconGHeight = lightIconG.getHeight();
        lightIconPWidth = lightIconP.getWidth();
        lightIconPHeight = lightIconP.getHeight();
        drawRect = new RectF();
        // ViewGroups skip onDraw by default; without this call neither the border nor the bulbs
        // would appear.
        setWillNotDraw(false);
        startBlinking();
    }

    // 闪烁
    private void startBlinking() {
        // The first flip happens 300 ms after construction; run() then re-posts the same Runnable,
        // so it keeps flipping at that interval.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                flashOn = !flashOn;
                invalidate();
                postDelayed(this, 300);
            }
        }, 300);
    }

    // 当前位置是否需要亮灯
    private boolean isLightOn(int position) {
        // When flashOn is true, odd positions are lit; when it is false, even positions are lit.
        // With 13 bulbs, six and then seven positions show lightIconG in turn.
        if (flashOn) {
            return position % 2 != 0;  // 奇数位置亮灯
        } else {
            return position % 2 == 0;  // 偶数位置亮灯
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制一边宽度充满
        viewWidth = getWidth();
        viewHeight = getHeight();

        // The radius scales with the width, so the rounding looks the same at any size.
        cellSize = viewWidth / 40; // 动态计算cell大小
        bounds.set(0, 0, viewWidth, viewHeight);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on the path, so half of this 2×padding width lies outside the view
        // and is clipped. The visible band is padding wide, which is exactly the gap left by the
        // inset fill at the next step.
        strokePaint.setStrokeWidth(padding * 2);

        // The outer radius is larger than the inner fill radius so the ring stays even around the
        // corners; with cellSize 20 and padding 45, the radius is 110.
        canvas.drawRoundRect(bounds, cellSize + padding * 2,
                cellSize + padding * 2, strokePaint);
        bounds.set(padding, padding, viewWidth - padding, viewHeight - padding);
        canvas.drawRoundRect(bounds, cellSize, cellSize, fillPaint);
        // 绘制四角的灯光
        drawCornerLights(canvas);
        // The usable length excludes both border bands; (800 − 90) / 13 = 54 after integer
        // division.
        int lightSpacing = (viewWidth - padding * 2) / lightCount;

        // 绘制每个边的灯光
        for (int i = 0; i < lightCount; i++) {
            if (isLightOn(i)) {
                // 上边
                drawRect.set(i * lightSpacing + padding * 2 - lightIconGWidth / 2, padding / 2 - lightIconGHeight / 2, i * lightSpacing + padding * 2 + lightIconGWidth / 2, padding / 2 + lightIconGHeight / 2);
                canvas.drawBitmap(lightIconG, null, drawRect, null);

                // 下边
                drawRect.set(i * lightSpacing + padding * 2 - lightIconGWidth / 2, viewHeight - (padding / 2 + lightIconGHeight / 2), i * lightSpacing + padding * 2 + lightIconGWidth / 2, viewHeight - (padding / 2 - lightIconGHeight / 2));
                canvas.drawBitmap(lightIconG, null, drawRect, null);

                // 左边
                drawRect.set(padding / 2 - lightIconGWidth / 2, i * lightSpacing + padding * 2 - lightIconGHeight / 2, padding / 2 + lightIconGWidth / 2, i * lightSpacing + padding * 2 + lightIconGHeight / 2);
                canvas.drawBitmap(lightIconG, null, drawRect, null);

                // 右边
                drawRect.set(viewWidth - (padding / 2 + lightIconGWidth / 2), i * lightSpacing + padding * 2 - lightIconGHeight / 2, viewWidth - (padding / 2 - lightIconGWidth / 2), i * lightSpacing + padding * 2 + lightIconGHeight / 2);
                canvas.drawBitmap(lightIconG, null, drawRect, null);
            } else {
                // 上边
                drawRect.set(i * lightSpacing + padding * 2 - lightIconPWidth / 2, padding / 2 - lightIconPHeight / 2, i * lightSpacing + padding * 2 + lightIconPWidth / 2, padding / 2 + lightIconPHeight / 2);
                canvas.drawBitmap(lightIconP, null, drawRect, null);

                // 下边
                drawRect.set(i * lightSpacing + padding * 2 - lightIconPWidth / 2, viewHeight - (padding / 2 + lightIconPHeight / 2), i * lightSpacing + padding * 2 + lightIconPWidth / 2, viewHeight - (padding / 2 - lightIconPHeight / 2));
                canvas.drawBitmap(lightIconP, null, drawRect, null);

                // 左边
                drawRect.set(padding / 2 - lightIconPWidth / 2, i * lightSpacing + padding * 2 - lightIconPHeight / 2, padding / 2 + lightIconPWidth / 2, i * lightSpacing + padding * 2 + lightIconPHeight / 2);
                canvas.drawBitmap(lightIconP, null, drawRect, null);

                // 右边
                drawRect.set(viewWidth - (padding / 2 + lightIconPWidth / 2), i * lightSpacing + padding * 2 - lightIconPHeight / 2, viewWidth - (padding / 2 - lightIconPWidth / 2), i * lightSpacing + padding * 2 + lightIconPHeight / 2);
                canvas.drawBitmap(lightIconP, null, drawRect, null);
            }
        }
    }

    /**
     * Reads flashOn directly rather than isLightOn, so all four corners switch bitmaps together.
     * Each bulb is centred padding/2 in from both edges of its corner, and a new RectF is
     * allocated for each corner on every draw.
     */
    private void drawCornerLights(Canvas canvas) {
        if (flashOn) {
            // 绘制左上角灯
            RectF topLeft = new RectF(padding / 2 - lightIconGWidth / 2, padding / 2 - lightIconGHeight / 2, padding / 2 + lightIconGWidth / 2, padding / 2 + lightIconGHeight / 2);
            canvas.drawBitmap(lightIconG, null, topLeft, null);
            // 绘制右上角灯
            RectF topRight = new RectF(viewWidth - (padding / 2 + lightIconGWidth / 2), padding / 2 - lightIconGHeight / 2, viewWidth - (padding / 2 - lightIconGWidth / 2), padding / 2 + lightIconGHeight / 2);
            canvas.drawBitmap(lightIconG, null, topRight, null);
            // 绘制左下角灯
            RectF bottomLeft = new RectF(padding / 2 - lightIconGWidth / 2, viewHeight - (padding / 2 + lightIconGHeight / 2), padding / 2 + lightIconGWidth / 2, viewHeight - (padding / 2 - lightIconGHeight / 2));
            canvas.drawBitmap(lightIconG, null, bottomLeft, null);
            // 绘制右下角灯
            RectF bottomRight = new RectF(viewWidth - (padding / 2 + lightIconGWidth / 2), viewHeight - (padding / 2 + lightIconGHeight / 2), viewWidth - (padding / 2 - lightIconGWidth / 2), viewHeight - (padding / 2 - lightIconGHeight / 2));
            canvas.drawBitmap(lightIconG, null, bottomRight, null);
        } else {
            // 绘制左上角灯
            RectF topLeft = new RectF(padding / 2 - lightIconPWidth / 2, padding / 2 - lightIconPHeight / 2, padding / 2 + lightIconPWidth / 2, padding / 2 + lightIconPHeight / 2);
            canvas.drawBitmap(lightIconP, null, topLeft, null);
            // 绘制右上角灯
            RectF topRight = new RectF(viewWidth - (padding / 2 + lightIconPWidth / 2), padding / 2 - lightIconPHeight / 2, viewWidth - (padding / 2 - lightIconPWidth / 2), padding / 2 + lightIconPHeight / 2);
            canvas.drawBitmap(lightIconP, null, topRight, null);
            // 绘制左下角灯
            RectF bottomLeft = new RectF(padding / 2 - lightIconPWidth / 2, viewHeight - (padding / 2 + lightIconPHeight / 2), padding / 2 + lightIconPWidth / 2, viewHeight - (padding / 2 - lightIconPHeight / 2));
            canvas.drawBitmap(lightIconP, null, bottomLeft, null);
            // 绘制右下角灯
            RectF bottomRight = new RectF(viewWidth - (padding / 2 + lightIconPWidth / 2), viewHeight - (padding / 2 + lightIconPHeight / 2), viewWidth - (padding / 2 - lightIconPWidth / 2), viewHeight - (padding / 2 - lightIconPHeight / 2));
            canvas.drawBitmap(lightIconP, null, bottomRight, null);
        }
    }

    public static int pxToSp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number; 48px
        // at scaledDensity 3 gives 16.
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        // Uses the system Resources, so the result ignores any per-Context density override; 15dp
        // at density 2.75 is 41.25 + 0.5, which truncates to 41.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int spToPx(Context context, float dpValue) {
        // Multiplies by scaledDensity, so the user's font-scale setting is included in the result.
        float scale = context.getResources().getDisplayMetrics().scaledDensity; // use scaledDensity
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout positions every child first; the loop then overrides only LuckyDrawView
        // children so they fill the rect inside the border, the same rect the black fill covers.
        // Other children keep their RelativeLayout placement.
        super.onLayout(changed, l, t, r, b);

        // 内部的 LuckyDrawView 布局，调整为填充边框以内的区域
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LuckyDrawView) {
                // 设置 LuckyDrawView 填充内部区域
                child.layout(padding, padding, getWidth() - padding, getHeight() - padding);
            }
        }
    }

    // 确保控件为正方形，使用view的最小边长
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller of the two spec sizes whatever the spec mode; a 1080×1920 spec yields
        // 1080×1080. Children were measured by super.onMeasure against the original specs, before
        // this resize.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }
}
