/*
 * Insets each item of a vertical list by space on both sides and splits the vertical gap into two
 * halves.
 */
package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表：左右各留 space，上下各留 space 的一半，相邻两项之间正好一个 space。
 */
public class SpacesItemVerDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemVerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        // With an odd space the halves round down. For example, space 15 gives 7 + 7 = 14 between
        // items and only 7 at the list's top and bottom edges.
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
