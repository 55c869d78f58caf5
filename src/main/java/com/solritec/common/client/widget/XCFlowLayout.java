/*
 * Measures children into rows in onMeasure and stores each row's views and height in mLines and
 * mLineHeights. onLayout then places the children from those lists without measuring again, so it
 * depends on the framework running measure before layout. The layout's width is the widest row
 * plus padding and its height is the sum of row heights plus padding, both then passed through
 * resolveSize. The layout-params overrides make every child carry MarginLayoutParams, which both
 * passes cast to.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子 view 从左到右排列，一行放不下时换到下一行；子 view 的 margin 计入间距。
 */
public class XCFlowLayout extends ViewGroup {
    // onMeasure 分好的行，onLayout 按行摆放
    private final List<List<View>> mLines = new ArrayList<>();
    /**
     * Runs parallel to mLines: entry i is the tallest margin-inclusive child height in row i.
     */
    private final List<Integer> mLineHeights = new ArrayList<>();

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width sets no limit, so all visible children go on one row.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Both lists are rebuilt on every measure pass, because onMeasure may run several times
        // before a layout.
        mLines.clear();
        mLineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space and join no row, so onLayout never positions them.
            if (child.getVisibility() == GONE) continue;
            // Measures each child against the full width spec with zero width used, not against
            // the space left in the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 放不下就换行；一行至少放一个
            if (lineWidth + childWidth > maxLineWidth && !line.isEmpty()) {
                // Example: with a limit of 100 and children 40, 40 and 30 wide including margins,
                // the third would make 110. So row one closes at width 80 and the 30 starts row
                // two.
                mLines.add(line);
                mLineHeights.add(lineHeight);
                width = Math.max(width, lineWidth);
                height += lineHeight;
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row never reaches the wrap test, so it is added here. With no visible children
        // both lists stay empty and the content size is just the padding.
        if (!line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            width = Math.max(width, lineWidth);
            height += lineHeight;
        }
        // resolveSize uses the given size under EXACTLY, caps the content size at the given size
        // under AT_MOST, and takes the content size as-is under UNSPECIFIED.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            int left = getPaddingLeft();
            for (View child : mLines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child starts after the previous child's right margin plus its own left
                // margin, matching the widths summed in onMeasure.
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            }
            // Rows stack by their stored height, so a shorter child sits at the top of its row
            // with no vertical centering.
            top += mLineHeights.get(i);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), which keeps the MarginLayoutParams casts valid.
        return p instanceof MarginLayoutParams;
    }
}
