/*
 * Spaces a grid of spanCount columns, counting positions after the header items. Each column's
 * left and right insets add up to the same total, so every cell keeps the same width.
 */
package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 三列网格（无头部）：外圈和各列之间都留 space，各列等宽；第一行上方和每一行下方留 space。
 */
public class SpacesItemThreeNoHeadDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;
    // 列表头部的项数，这些项（整行）不加间距
    private final int headerCount;

    public SpacesItemThreeNoHeadDecoration(int space) {
        this(space, 3, 0);
    }

    protected SpacesItemThreeNoHeadDecoration(int space, int spanCount, int headerCount) {
        this.space = space;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        // Header items return here with all offsets left at zero.
        if (position < 0) return;
        int column = position % spanCount;
        // With space 30 and three columns, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
        // 20, 30. Each cell loses 40, and both inner gaps are 10 + 20 = 30, equal to space.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap; later rows rely on the bottom gap of the row above.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
