/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime while the grid
 * itself keeps laying out.
 */
package com.solritec.common.client.widget.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭纵向滚动的 GridLayoutManager（嵌在可滚动页面里的分类网格）。
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // This only narrows the parent's answer. With horizontal orientation the parent already
        // returns false, so the flag changes nothing.
        return isScrollEnabled && super.canScrollVertically();
    }
}
