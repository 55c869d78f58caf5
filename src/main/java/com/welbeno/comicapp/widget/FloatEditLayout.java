/*
 * Horizontal bar built entirely in code with two equal-width text actions. Clicks go to an
 * optional EditListener, and the owner drives the labels and colors through four state methods,
 * since the bar keeps no selection state of its own.
 */
package com.welbeno.comicapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表编辑模式下浮在底部的操作栏: 左边"全选/取消全选", 右边"删除"。
 * 删除只在有选中项时高亮; 点击转给 EditListener。
 */
public class FloatEditLayout extends LinearLayout {

    public interface EditListener {
        /**
         * 全选或取消全选
         */
        void onSelectAll();

        /**
         * 删除选中项
         */
        void onDelete();
    }

    /**
     * Delete's two colors; select-all always uses #333333.
     */
    private static final int COLOR_ACTIVE = Color.parseColor("#FC7067");
    private static final int COLOR_INACTIVE = Color.parseColor("#999999");

    private TextView selectAllView;
    private TextView deleteView;
    /**
     * Null until setListener; clicks before that are ignored.
     */
    private EditListener listener;

    public FloatEditLayout(Context context) {
        this(context, null);
    }

    public FloatEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Added first, so select-all sits on the left; it starts as 全选 with delete grey, matching
        // an empty selection.
        selectAllView = addAction("全选", Color.parseColor("#333333"));
        deleteView = addAction("删除", COLOR_INACTIVE);
        selectAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking does not change the label itself; the listener decides between
                // selecting and deselecting, then the owner calls onAllSelected or
                // onItemDeselected.
                if (listener != null) {
                    listener.onSelectAll();
                }
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
    }

    private TextView addAction(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // 14dp scaled by density, e.g. 42 pixels at density 3, applied top and bottom only.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        // Width 0 with weight 1 splits the bar's width equally between the actions.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    /**
     * 已全部选中: 左边变为"取消全选"
     */
    public void onAllSelected() {
        selectAllView.setText("取消全选");
    }

    /**
     * 有项目被取消选中: 左边恢复"全选"
     */
    public void onItemDeselected() {
        selectAllView.setText("全选");
    }

    /**
     * 有选中项: 删除高亮
     */
    public void onItemSelected() {
        // Only the color changes; delete stays clickable either way, so onDelete is also reached
        // with nothing selected.
        deleteView.setTextColor(COLOR_ACTIVE);
    }

    /**
     * 没有选中项: 删除置灰
     */
    public void onNoneSelected() {
        deleteView.setTextColor(COLOR_INACTIVE);
    }
}
