package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表：第一项左边和每一项右边留 space，首尾与屏幕边缘的距离和项间距相同。
 */
public class SpacesItemHerDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemHerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition can return NO_POSITION (-1) for a view being removed, and such a
        // view gets no left offset.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.right = space;
    }
}
