/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
 * which no registry here serves: written from the app's callers. Scroll checks and the
 * AppBarLayout binding go through the first commit's com.scwang.smartrefresh.layout.scroll.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.scroll.AppBarHelper;
import com.scwang.smartrefresh.layout.scroll.ScrollUtil;

/**
 * 包住一个内容视图的刷新布局：内容到顶后下拉、到底后上拉，松手超过头部/尾部高度即回调
 * OnRefreshListener / OnLoadMoreListener，直到 finishRefresh / finishLoadMore。
 * 头部、尾部是一行文字。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * 拖动距离到偏移的阻尼
     */
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    // AppBarLayout 展开/收起时由 CoordinatorLayoutListener 更新
    private boolean mCoordinatorRefresh = true;
    private boolean mCoordinatorLoadMore = true;
    private boolean mAppBarBound = false;

    private int mState = STATE_NONE;
    private float mOffset;
    private ValueAnimator mAnimator;
    // 1 下拉中，-1 上拉中，0 没有拖动
    private int mDragging;
    private float mDownX;
    private float mDownY;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mFooterHeight = (int) (50 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = newIndicator(context);
        mFooter = newIndicator(context);
        addView(mHeader);
        addView(mFooter);
        setOffset(0);
    }

    private static TextView newIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        return view;
    }

    // ---------------- 调用方的接口 ----------------

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    /**
     * 设了监听即启用上拉加载
     */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        this.mEnableLoadMore = true;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.mEnableLoadMore = enabled;
        return this;
    }

    /**
     * 本布局只在 onInterceptTouchEvent 里接管拖动，不做嵌套滚动，所以这个开关不改变什么。
     */
    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // SmartRefreshLayout itself does take this flag to turn its nested scrolling handling on
        // or off.
        return this;
    }

    /**
     * 不用拖动，直接进入刷新并回调 OnRefreshListener
     *
     * @return 是否开始了刷新
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * The header slides back at once here; SmartRefreshLayout first shows a finished state on the
     * header and then closes it.
     */
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    /**
     * As with finishRefresh, the footer closes at once here, without the finished state
     * SmartRefreshLayout shows first.
     */
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateOffsetTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        animateOffsetTo(-mFooterHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---------------- 内容与偏移 ----------------

    /**
     * 内容：头部、尾部以外的第一个子视图
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
        if (mState == STATE_REFRESHING) {
            mHeader.setText("正在刷新...");
        } else {
            mHeader.setText(offset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mState == STATE_LOADING) {
            mFooter.setText("正在加载...");
        } else {
            mFooter.setText(-offset >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getContent();
        if (!mAppBarBound && content instanceof CoordinatorLayout) {
            mAppBarBound = true;
            AppBarHelper.bindAppBar(content, mKernel, new CoordinatorLayoutListener() {
                @Override
                public void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
                    mCoordinatorRefresh = enableRefresh;
                    mCoordinatorLoadMore = enableLoadMore;
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    // ---------------- 拖动 ----------------

    private boolean canPullDown(View content) {
        // The pull is refused here when no refresh listener is set, whereas SmartRefreshLayout
        // still allows it and closes the header by itself after a delay.
        return mState == STATE_NONE && mEnableRefresh && mCoordinatorRefresh && mRefreshListener != null
                && ScrollUtil.isScrollBoundaryHit(content, new PointF(mDownX - content.getLeft(), mDownY - content.getTop()));
    }

    private boolean canPullUp(View content) {
        return mState == STATE_NONE && mEnableLoadMore && mCoordinatorLoadMore && mLoadMoreListener != null
                && ScrollUtil.isScrollBoundary(content, new PointF(mDownX - content.getLeft(), mDownY - content.getTop()), true);
    }

    /**
     * 移动超过 touchSlop 时决定是否开始拖动
     */
    private boolean checkStartDrag(MotionEvent ev) {
        View content = getContent();
        if (content == null || mDragging != 0) {
            return mDragging != 0;
        }
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && canPullDown(content)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && canPullUp(content)) {
            mDragging = -1;
        }
        if (mDragging != 0) {
            mDownY = ev.getY();
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
        return mDragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev);
            default:
                return mDragging != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!checkStartDrag(ev)) {
                    return true;
                }
                // The offset follows the finger at a fixed half rate with no limit here;
                // SmartRefreshLayout damps the pull further past the header height and caps how
                // far it can go.
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                setOffset(mDragging > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging > 0 && mOffset >= mHeaderHeight) {
                    startRefresh();
                } else if (mDragging < 0 && -mOffset >= mFooterHeight) {
                    startLoadMore();
                } else if (mDragging != 0) {
                    animateOffsetTo(0);
                }
                mDragging = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ---------------- 测量与布局 ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        mHeader.measure(indicatorWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(indicatorWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // 头部在上边界之外、尾部在下边界之外，随偏移露出
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mFooterHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
