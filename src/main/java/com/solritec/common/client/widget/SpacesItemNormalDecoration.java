/*
 * Puts a gap of space pixels above each item, leaving left, right and bottom at zero.
 */
package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表：相邻两项之间留 space，第一项上方不留。
 */
public class SpacesItemNormalDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemNormalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view not yet bound to the adapter reports position -1, so it also gets the gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
