/*
 * Sets item insets for a list backed by a BaseMultiItemQuickAdapter of BookListModel items,
 * looking up each view's item by adapter position. Items whose itemType is 32 get no side inset,
 * and every other item gets a side inset of the full spacing. All items get half the spacing above
 * and below, so two stacked items are a full spacing apart.
 */
package com.welbeno.comicapp.mvp.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.welbeno.comicapp.bean.comic.BookListModel;

public class SpacesItemUpdateDecoration extends RecyclerView.ItemDecoration {
  private int spacing;
    public SpacesItemUpdateDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the list's adapter is a BaseMultiItemQuickAdapter; a null adapter falls
        // to the outer else, which matches the default branch.
        BaseMultiItemQuickAdapter adapter = (BaseMultiItemQuickAdapter)parent.getAdapter();
        if (null != adapter) {
            BookListModel model = (BookListModel) adapter.getItem(parent.getChildAdapterPosition(view));
            // A null item is treated like any other non-32 type and gets the side insets.
            if (model != null && model.itemType == 32) {
                outRect.left = 0;
                outRect.right = 0;
                // With spacing 20, top and bottom are each 10, so neighbours sit 20 apart
                // vertically, the same as the 20 side inset.
                outRect.bottom = spacing/2;
                outRect.top = spacing/2;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing/2;
                outRect.top = spacing/2;
            }
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing/2;
            outRect.top = spacing/2;
        }
    }
}
