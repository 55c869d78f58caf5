/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout),
 * which no registry here serves: written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：回调 OnRefreshListener / OnLoadMoreListener 时交出的对象。
 */
public interface RefreshLayout {

    /**
     * 是否启用嵌套滚动（内容为 CoordinatorLayout 时由 AppBarHelper 关掉）
     */
    RefreshLayout setEnableNestedScroll(boolean enabled);
}
