/*
 * Gives every card in a vertical RecyclerView the same inset on both sides and a gap below it.
 */
package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向卡片列表：左右各留 space，第一项上方和每一项下方留 space。
 */
public class SpacesItemListDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemListDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        // Only adapter position 0 gets a top gap. Every other card already sits below its
        // neighbour's bottom gap, so adding a top gap to them would double it.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
