/*
 * Sets item offsets in a RecyclerView where several view types share one GridLayoutManager.
 * Callers register a SpacingConfig per view type with addTypeConfig, and a fallback top gap with
 * setDefaultGap, before layout runs. getItemOffsets reads both for each child. A configured type
 * gets left and right insets that give every column in a row the same total margin, plus either a
 * section-top gap or a row gap above it. Any other type gets only the fallback gap above. All
 * values are dp and are scaled by screen density.
 */
package com.welbeno.comicapp.mvp.decoration;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 多种行类型共用一个 GridLayoutManager 时的间距: 按行类型配置列间距、行间距、左右边距与分区顶部间距,
 * 同一行的列宽均分; 没有配置的类型只在顶部留默认间距。数值单位为 dp。
 */
public class GridSectionMultiAvgGapItemDecoration extends RecyclerView.ItemDecoration {

    public static class SpacingConfig {
        final int horizontalGap;
        final int verticalGap;
        final int leftEdge;
        final int rightEdge;
        final int sectionTop;

        public SpacingConfig(int horizontalGap, int verticalGap, int leftEdge, int rightEdge, int sectionTop) {
            this.horizontalGap = horizontalGap;
            this.verticalGap = verticalGap;
            this.leftEdge = leftEdge;
            this.rightEdge = rightEdge;
            this.sectionTop = sectionTop;
        }
    }

    /**
     * Keyed by adapter view type; a second addTypeConfig for the same type replaces the first.
     */
    private final SparseArray<SpacingConfig> typeConfigs = new SparseArray<>();
    private float defaultGap = 0;

    public void addTypeConfig(int itemType, SpacingConfig config) {
        typeConfigs.put(itemType, config);
    }

    public void setDefaultGap(float defaultGap) {
        this.defaultGap = defaultGap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int type = adapter.getItemViewType(position);
        SpacingConfig config = typeConfigs.get(type);
        if (config == null || !(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            outRect.set(0, Math.round(defaultGap * density), 0, 0);
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int spanSize = Math.max(1, params.getSpanSize());
        // Integer division: 4 spans with span size 2 gives 2 columns, and span index 2 maps to
        // column 1.
        int columns = Math.max(1, spanCount / spanSize);
        int column = params.getSpanIndex() / spanSize;

        // 每列分到相同的总留白, 保证列宽一致: 例如 2 列、左右 12、列间 8 时每列 16, 分为 12+4 与 4+12
        float left = config.leftEdge * density;
        float right = config.rightEdge * density;
        float gap = config.horizontalGap * density;
        float share = (left + right + (columns - 1) * gap) / columns;
        // Each column moves the left inset by gap minus share, so one column's right inset plus
        // the next column's left inset always equals gap.
        float leftInset = left + column * (gap - share);
        outRect.left = Math.round(leftInset);
        outRect.right = Math.round(share - leftInset);

        // Assumes every earlier item in the row takes one column of the same size. For example,
        // position 5 in column 1 gives rowStart 4; if item 3 has another view type, or rowStart is
        // 0, the row is first and gets sectionTop.
        int rowStart = position - column;
        boolean firstRow = rowStart <= 0 || adapter.getItemViewType(rowStart - 1) != type;
        outRect.top = Math.round((firstRow ? config.sectionTop : config.verticalGap) * density);
        outRect.bottom = 0;
    }
}
