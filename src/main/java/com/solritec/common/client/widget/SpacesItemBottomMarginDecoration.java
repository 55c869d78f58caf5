/*
 * Gives every item, including the last, a bottom offset of space pixels.
 */
package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每一项下方留 space 的间距。
 */
public class SpacesItemBottomMarginDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemBottomMarginDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is written; the other sides are left as RecyclerView passed them.
        outRect.bottom = space;
    }
}
