/*
 * Pull-to-refresh style header that inflates the custom_header layout into itself and keeps a
 * reference to its image view. Every constructor chains to the three-argument one, so initView
 * runs exactly once per instance. The state constants define the sequence reset, prepare, begin,
 * finish.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solritec.common.client.R;

public class MyCustomHeader extends FrameLayout {
    /**
     * States run from -1 to 2 in the order a header moves through them.
     */
    public static final int STATE_RESET = -1;
    public static final int STATE_PREPARE = 0;
    public static final int STATE_BEGIN = 1;
    public static final int STATE_FINISH = 2;

    public static final int MARGIN_RIGHT = 100;

    private ImageView mIvImage;
    private AnimationDrawable mAnimationDrawable;

    private int mState;


    public MyCustomHeader(Context context) {
        this(context, null);

    }

    public MyCustomHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    // 初始化
    private void initView() {
        // Inflating against this parent with attachToRoot false gives the child this FrameLayout's
        // layout parameters, and addView then attaches it once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_header, this, false);

        mIvImage = (ImageView) view.findViewById(R.id.iv_img);

        addView(view);
    }
}
