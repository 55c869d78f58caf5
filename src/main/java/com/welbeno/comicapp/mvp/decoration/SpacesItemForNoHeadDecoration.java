/*
 * Gives every RecyclerView item a fixed top gap and splits the side gap evenly between left and
 * right, leaving the bottom inset unset here.
 */
package com.welbeno.comicapp.mvp.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemForNoHeadDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private final int sideSpacing;

    public SpacesItemForNoHeadDecoration(int topSpacing,int sideSpacing) {
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpacing;
        // Integer division: a sideSpacing of 9 gives 4 on each side, so an odd value loses one
        // pixel between neighbouring items.
        outRect.left = sideSpacing/2;
        outRect.right = sideSpacing/2;
    }
}
