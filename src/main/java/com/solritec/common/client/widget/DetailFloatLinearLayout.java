/*
 * Inflates two buttons into a vertical layout and forwards a click on each to the matching method
 * of one listener. Clicks made before a listener is set do nothing.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solritec.common.client.R;

/**
 * 章节目录右下角的悬浮按钮组：“定位”回到当前章节，“到底”滑到列表底部。
 */
public class DetailFloatLinearLayout extends LinearLayout {
    /**
     * Each call to the setter replaces it, and it may stay null.
     */
    private FloatButtomOnclickListener mListener;

    public DetailFloatLinearLayout(Context context) {
        this(context, null);
    }

    public DetailFloatLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailFloatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflated with this view as the root, so the layout's views become its children and
        // findViewById finds them directly.
        View.inflate(context, R.layout.layout_detail_float, this);
        findViewById(R.id.tv_float_location).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClickLocation(v);
            }
        });
        findViewById(R.id.tv_float_scroll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClickScroll(v);
            }
        });
    }

    public void setOnFloatBottomClickListener(FloatButtomOnclickListener listener) {
        mListener = listener;
    }

    public interface FloatButtomOnclickListener {
        void onClickLocation(View view);

        void onClickScroll(View view);
    }
}
