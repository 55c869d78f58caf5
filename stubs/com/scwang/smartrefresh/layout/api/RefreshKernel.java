/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshKernel),
 * which no registry here serves: written from the app's callers (AppBarHelper).
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/**
 * 刷新布局交给辅助类的内核
 */
public interface RefreshKernel {

    /**
     * Only this call here. The library's kernel has many more.
     */
    @NonNull
    RefreshLayout getRefreshLayout();
}
