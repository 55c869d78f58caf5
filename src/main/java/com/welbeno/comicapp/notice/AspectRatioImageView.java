/*
 * Sizes an image view so one side follows the other through a width-to-height ratio. The ratio is
 * read from a layout attribute or set in code. The constructors that take attributes parse the
 * ratio text once into the ratio field. On each measure pass, onMeasure turns the free axis into
 * an exact size before the normal image view measuring runs.
 */
package com.welbeno.comicapp.notice;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welbeno.comicapp.R;

/**
 * 按比例显示的ImageView
 */
public class AspectRatioImageView extends AppCompatImageView {
    /**
     * Width divided by height; NaN means no ratio was set. onMeasure uses it only when it is above
     * 0.
     */
    private float ratio; // 宽度和高度的比值（宽度除以高度）

    /**
     * Reads no attributes, so ratio keeps its field default of 0 and onMeasure leaves both specs
     * alone until setRatio is called.
     */
    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRatioAttributes(attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRatioAttributes(attrs);
    }

    /**
     * Accepts a plain number such as "1.5", or "x:y" such as "16:9" giving 16/9 ≈ 1.78, or
     * "H,16:9", which flips the pair to 9/16 = 0.5625. A "W," or any other prefix gives the plain
     * x/y result, and empty or unparsable text leaves NaN.
     */
    private void readRatioAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        float r = Float.NaN;
        String rt = a.getString(0);
        if (!TextUtils.isEmpty(rt)) { // 没有设置比例时返回null
            int len = rt.length();
            int p = 0;

            int lp = rt.indexOf(',');
            int c = -1; // 0: x:y, 1: y:x, -1: x:y
            // A comma counts only with text on both sides; p then skips past it so number parsing
            // starts after the prefix.
            if (lp > 0 && lp < len - 1) {
                String m = rt.substring(0, lp);
                if (m.equalsIgnoreCase("W")) {
                    c = 0;
                } else if (m.equalsIgnoreCase("H")) {
                    c = 1;
                } else {
                    c = -1;
                }
                p = lp + 1;
            }

            String x, y;
            lp = rt.indexOf(':');
            // A colon that is the last character, as in "16:", falls through to the single-number
            // branch, where parsing fails and NaN stays.
            if (lp >= 0 && lp < len - 1) { // x:y
                x = rt.substring(p, lp);
                y = rt.substring(lp + 1);
                try {
                    if (x.length() > 0 && y.length() > 0) {
                        float xr = Float.parseFloat(x);
                        float yr = Float.parseFloat(y);
                        // A zero or negative part leaves r as NaN.
                        if (xr > 0 && yr > 0) {
                            if (c == 1) {
                                r = Math.abs(yr / xr);
                            } else {
                                r = Math.abs(xr / yr);
                            }
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
            } else { // float
                x = rt.substring(p);
                if (x.length() > 0) {
                    try {
                        r = Float.parseFloat(x);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        this.ratio = r;
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ratio for radiowidth/radioheight
        int wms = MeasureSpec.getMode(widthMeasureSpec);
        int hms = MeasureSpec.getMode(heightMeasureSpec);

        int radioWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int radioHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Only one axis is derived from the other. If both are EXACTLY, or neither is, the specs
        // are passed through unchanged, as they are when no ratio (NaN) was set.
        if (wms == MeasureSpec.EXACTLY && hms != MeasureSpec.EXACTLY && ratio > 0) {
            // Example with no padding: width EXACTLY 300 and ratio 1.5 give 300 / 1.5 + 0.5 =
            // 200.5, truncated to 200, so the 0.5 rounds to nearest.
            radioHeight = (int) (radioWidth / ratio + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(radioHeight, MeasureSpec.EXACTLY);
        } else if (wms != MeasureSpec.EXACTLY && hms == MeasureSpec.EXACTLY && ratio > 0) {
            radioWidth = (int) (radioHeight * ratio + 0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(radioWidth, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass; NaN, 0 or any value below 0 turns the ratio sizing
     * off.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
