/*
 * Frame layout that builds two CircleImageViews in code: a full-size avatar and a badge pinned to
 * the bottom-end corner. Callers set the images, and show the badge, through the two getters.
 * onMeasure resizes the badge on every pass before the frame measures its children.
 */
package com.solritec.common.client.widget.cirimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.solritec.common.client.R;

/**
 * 带身份标识的头像：大圆是头像，右下角小圆（边长三分之一）是身份角标，默认隐藏。
 */
public class IdentityImageView extends FrameLayout {
    private final CircleImageView mBigImageView;
    private final CircleImageView mSmallImageView;

    public IdentityImageView(Context context) {
        this(context, null);
    }

    public IdentityImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBigImageView = new CircleImageView(context);
        // CENTER_CROP makes the image cover the whole view, so the circle cut from it has no empty
        // areas.
        mBigImageView.setScaleType(CircleImageView.ScaleType.CENTER_CROP);
        addView(mBigImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSmallImageView = new CircleImageView(context);
        mSmallImageView.setImageResource(R.mipmap.icon_identity_badge);
        mSmallImageView.setVisibility(GONE);
        // The 0 x 0 size is overwritten in onMeasure before the badge is first measured.
        addView(mSmallImageView, new LayoutParams(0, 0, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = (LayoutParams) mSmallImageView.getLayoutParams();
        // Set before super.onMeasure so the frame measures the badge at the new size. For example,
        // a 90 x 90 spec gives a 30 x 30 badge; the spec sizes are used whatever their mode.
        lp.width = lp.height = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)) / 3;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CircleImageView getBigCircleImageView() {
        return mBigImageView;
    }

    public CircleImageView getSmallCircleImageView() {
        return mSmallImageView;
    }
}
