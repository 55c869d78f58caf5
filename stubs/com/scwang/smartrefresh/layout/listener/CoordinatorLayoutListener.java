/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener),
 * which no registry here serves: written from the app's callers (AppBarHelper).
 */
package com.scwang.smartrefresh.layout.listener;

/**
 * AppBarLayout 滚动后告诉刷新布局此刻能否下拉刷新、能否上拉加载。
 */
public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
