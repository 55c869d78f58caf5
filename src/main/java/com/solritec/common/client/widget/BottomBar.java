/*
 * Lays out tabs in a horizontal row of equal-weight slots and tracks which one is selected. Each
 * tab's click listener goes through select, and setCurrentItem does the same by performing a
 * click, so the listener gets the same callbacks either way. The selected state moves from the
 * previous tab to the new one before the listener is told.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：BottomBarTab 横向等分排列，点击或 setCurrentItem 切换选中项并回调 OnTabSelectedListener。
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    // 第一个 tab 加入时自己选中（BottomBarTab.setTabPosition(0)），所以初始选中项是 0
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.getTabPosition());
            }
        });
        // Set before the add so that it equals the tab's index in mTabs, which select uses to look
        // the tab up.
        tab.setTabPosition(mTabs.size());
        // Width 0 with weight 1 gives every tab the same share of the bar.
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * 与点击该 tab 相同：当前项再次选中时回调 onTabReselected。
     */
    public void setCurrentItem(int position) {
        // Positions out of range are ignored without any callback.
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).performClick();
        }
    }

    private void select(int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        int prevPosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prevPosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            // onTabSelected is called before onTabUnselected for the previous position.
            mListener.onTabSelected(position, prevPosition);
            mListener.onTabUnselected(prevPosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prevPosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
