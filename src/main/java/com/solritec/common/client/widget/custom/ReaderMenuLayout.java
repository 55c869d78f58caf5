/*
 * Relative layout that only adds isShow.
 */
package com.solritec.common.client.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 阅读页的菜单层（顶部标题栏和底部操作栏），显示与否由阅读页切换。
 */
public class ReaderMenuLayout extends RelativeLayout {

    public ReaderMenuLayout(Context context) {
        super(context);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShow() {
        // Checks this view's own flag only. It stays true while a hidden parent keeps the menu off
        // screen, and INVISIBLE counts as not shown, the same as GONE.
        return getVisibility() == VISIBLE;
    }
}
