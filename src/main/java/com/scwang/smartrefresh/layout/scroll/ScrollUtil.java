/*
 * Scroll helpers for the refresh layout: an interpolator with two curves, dp and pixel conversion,
 * off-screen height measuring, version-aware list scrolling and flinging, and hit tests that
 * decide whether a touch point sits at the top or bottom edge of its content. The two boundary
 * tests walk down the view tree along the child under the pointer. At each level they use
 * isPointInChild to shift the point into that child's coordinates and canScrollInDirection to test
 * the edge. The interpolator's curve is chosen once, by the type passed to the constructor.
 */
package com.scwang.smartrefresh.layout.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * 工具类
 *
 */
public class ScrollUtil implements Interpolator {

    /**
     * Curve types for the constructor: typeFixed selects a quadratic ease-out, and any other value
     * selects the eased curve built from easeScroll.
     */
    public static int typeDefault = 0;
    public static int typeFixed = 1;
    private static final float scaleFactor = 8.0f;
    //手机密度
    private static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * normalizer scales easeScroll so that its value at t = 1 becomes 1, and offset is whatever
     * remains of 1 after that scaling, so it stays near zero and getInterpolation(1) stays at 1.
     */
    private static final float normalizer = 1.0f / easeScroll(1.0f);
    private static final float offset = 1.0f - normalizer * easeScroll(1.0f);

    private int type;

    public ScrollUtil(int type) {
        this.type = type;
    }

    /**
     * 判断子控件
     *
     * @param view View
     * @return 是否为可滚动的子控件
     */
    public static boolean isScrollableChild(View view) {
        // A view counts as scrollable here by its type alone; whether it currently has anything to
        // scroll is not checked.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 1.3 dp at
        // density 2 gives 2.6 + 0.5 = 3.1, which casts to 3.
        return (int) (dp * density + 0.5f);
    }

    public static float pxToDp(int px) {
        return (px / density);
    }

    /**
     * Measures a view that may not be laid out yet and returns its measured height; missing layout
     * params default to match-parent width and wrap-content height.
     */
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 means unspecified with size 0, so a fixed width is measured exactly,
        // while match and wrap widths get no size limit from here.
        int pWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int pHeightSpec;
        int lpHeight = p.height;
        // Only a positive height is forced; wrap, match and zero heights are measured unspecified,
        // so the view reports its natural height.
        if (lpHeight > 0) {
            pHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            pHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(pWidthSpec, pHeightSpec);
        return view.getMeasuredHeight();
    }

    // 粘性流体曲线：先指数加速，后指数减速
    private static float easeScroll(float t) {
        // The input is stretched by 8. Below x = 1 the curve x - (1 - e^-x) starts flat and speeds
        // up; above it, a decaying exponential climbs toward 1. The constant equals the first
        // piece evaluated at x = 1, so the two pieces meet there.
        float x = t * scaleFactor;
        float fx = x < 1 ? (x - (1.0f - (float) Math.exp(-x))) : (0.36787944117144232159552377016146f + (1.0f - (float) Math.exp(1 - x)) * (1.0f - 0.36787944117144232159552377016146f));
        return fx;
    }

    @Override
    public float getInterpolation(float t) {
        // Fixed type is a quadratic ease-out, for example t = 0.5 gives 1 - 0.25 = 0.75.
        if (type == typeFixed) {
            return 1.0f - (1.0f - t) * (1.0f - t);
        }

        // easeScroll(0) is 0, so the start stays at 0 and only positive values get the offset
        // added.
        t = normalizer * easeScroll(t);
        if (t > 0) {
            return t + offset;
        }
        return t;
    }

    /**
     * Scrolls list content by y pixels, where a positive y moves the content up, using whichever
     * means the platform level allows.
     */
    public static void scrollListBy(@NonNull AbsListView absListView, int y) {
        if (Build.VERSION.SDK_INT >= 19) {
            absListView.scrollListBy(y);
        } else if (absListView instanceof ListView) {
            // Before API 19, a ListView is repositioned by pinning its first visible item y pixels
            // higher: a top of -20 with y = 30 gives setSelectionFromTop(position, -50). Nothing
            // happens when no item is laid out.
            final int firstPosition = absListView.getFirstVisiblePosition();
            if (firstPosition == ListView.INVALID_POSITION) {
                return;
            }
            final View firstView = absListView.getChildAt(0);
            if (firstView == null) {
                return;
            }
            final int top = firstView.getTop() - y;
            ((ListView) absListView).setSelectionFromTop(firstPosition, top);
        } else {
            // Other list types fall back to smoothScrollBy with a duration of 0.
            absListView.smoothScrollBy(y, 0);
        }
    }

    /**
     * Starts a fling of velocityY on whichever known scrolling type the view is; an AbsListView
     * below API 21, and any other type, is left untouched.
     */
    public static void flingView(View mSpinnerScrollView, int velocityY) {
        if (mSpinnerScrollView instanceof ScrollView) {
            ((ScrollView) mSpinnerScrollView).fling(velocityY);
        } else if (mSpinnerScrollView instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= 21) {
                ((AbsListView) mSpinnerScrollView).fling(velocityY);
            }
        } else if (mSpinnerScrollView instanceof WebView) {
            ((WebView) mSpinnerScrollView).flingScroll(0, velocityY);
        } else if (mSpinnerScrollView instanceof NestedScrollView) {
            ((NestedScrollView) mSpinnerScrollView).fling(velocityY);
        } else if (mSpinnerScrollView instanceof RecyclerView) {
            ((RecyclerView) mSpinnerScrollView).fling(0, velocityY);
        }
    }

    /**
     * Wider than isScrollableChild, since it also accepts pagers and nested scrolling parents.
     */
    public static boolean isNestedScrollable(View view) {
        return isScrollableChild(view) || view instanceof ViewPager || view instanceof NestedScrollingParent;
    }

    /**
     * Decides whether content is at its top edge, so that a pull-down may start. When the view
     * cannot scroll up or is not visible, the child under the pointer is checked in turn. A child
     * tagged fixed or fixed-bottom blocks the pull, and if no child lies under the pointer the
     * edge counts as hit. A null point skips the descent.
     */
    public static boolean isScrollBoundaryHit(@NonNull View mScrollContentView, PointF mActivePointerId) {
        if (!canScrollInDirection(mScrollContentView, -1) || mScrollContentView.getVisibility() != View.VISIBLE) {
            if (mScrollContentView instanceof ViewGroup && mActivePointerId != null) {
                final ViewGroup group = (ViewGroup) mScrollContentView;
                final int count = group.getChildCount();
                final PointF point = new PointF();
                // Children are tried from last to first, so where children overlap, the one drawn
                // on top wins.
                for (int i = count; i > 0; ) {
                    View child = group.getChildAt(--i);
                    if (isPointInChild(group, child, mActivePointerId.x, mActivePointerId.y, point)) {
                        if ("fixed".equals(child.getTag()) || "fixed-bottom".equals(child.getTag())) {
                            return false;
                        }
                        // The caller's PointF is changed in place, so it is moved into the child's
                        // coordinates for the recursive call and moved back afterwards. With
                        // parent scroll 0, a child top of 100 and y = 150, the child sees y = 50,
                        // and the caller gets 150 back.
                        mActivePointerId.offset(point.x, point.y);
                        boolean childHit = isScrollBoundaryHit(child, mActivePointerId);
                        mActivePointerId.offset(-point.x, -point.y);
                        return childHit;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of isScrollBoundaryHit for the bottom edge, except that a fixed-top tag blocks
     * instead and there is no descent into views that already scroll themselves.
     */
    public static boolean isScrollBoundary(@NonNull View mScrollContentView, PointF mActivePointerId, boolean mScrollBoundaryDecider) {
        if (!canScrollInDirection(mScrollContentView, 1) || mScrollContentView.getVisibility() != View.VISIBLE) {
            if (mScrollContentView instanceof ViewGroup && mActivePointerId != null && !isScrollableChild(mScrollContentView)) {
                final ViewGroup group = (ViewGroup) mScrollContentView;
                final int count = group.getChildCount();
                final PointF point = new PointF();
                for (int i = count; i > 0; ) {
                    View child = group.getChildAt(--i);
                    if (isPointInChild(group, child, mActivePointerId.x, mActivePointerId.y, point)) {
                        if ("fixed".equals(child.getTag()) || "fixed-top".equals(child.getTag())) {
                            return false;
                        }
                        mActivePointerId.offset(point.x, point.y);
                        boolean childHit = isScrollBoundary(child, mActivePointerId, mScrollBoundaryDecider);
                        mActivePointerId.offset(-point.x, -point.y);
                        return childHit;
                    }
                }
            }
            // At the bottom, the view counts as an edge only if the decider flag is set or the
            // content can scroll up. So content too short to scroll in either direction qualifies
            // only when the flag is set.
            return mScrollBoundaryDecider || canScrollInDirection(mScrollContentView, -1);
        }
        return false;
    }

    /**
     * A negative direction asks about scrolling up and a positive one about scrolling down. From
     * API 14 the view's own canScrollVertically answers; older levels fall back to list positions
     * or the scroll offset.
     */
    public static boolean canScrollInDirection(@NonNull View mScrollContentView, int direction) {

        if (Build.VERSION.SDK_INT < 14) {
            if (mScrollContentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mScrollContentView;
                final ViewGroup viewGroup = (ViewGroup) mScrollContentView;
                final int childCount = viewGroup.getChildCount();
                if (direction > 0) {
                    if (childCount > 0) {
                        return absListView.getLastVisiblePosition() < childCount - 1
                                || viewGroup.getChildAt(childCount - 1).getBottom() > mScrollContentView.getPaddingBottom();
                    }
                    return false;
                } else {
                    return childCount > 0 && (absListView.getFirstVisiblePosition() > 0 || viewGroup.getChildAt(0).getTop() < mScrollContentView.getPaddingTop());
                }
            } else {
                if (direction > 0) {
                    return mScrollContentView.getScrollY() < 0;
                } else {
                    return mScrollContentView.getScrollY() > 0;
                }
            }
        } else {
            return mScrollContentView.canScrollVertically(direction);
        }
    }

    /**
     * Turns a point in the parent's coordinates into the child's by adding the parent's scroll and
     * subtracting the child's left and top, then tests it against the child's size with the far
     * edges excluded. Invisible or gone children never match. outLocalXy receives the shift (local
     * point minus parent point), not the local point itself.
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF outLocalXy) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localXy = new float[2];
        localXy[0] = x;
        localXy[1] = y;
        localXy[0] += parent.getScrollX() - child.getLeft();
        localXy[1] += parent.getScrollY() - child.getTop();

        boolean isPointInChild = localXy[0] >= 0 && localXy[1] >= 0 && localXy[0] < child.getWidth() && localXy[1] < child.getHeight();
        if (isPointInChild && outLocalXy != null) {
            outLocalXy.set(localXy[0] - x, localXy[1] - y);
        }
        return isPointInChild;
    }
}
