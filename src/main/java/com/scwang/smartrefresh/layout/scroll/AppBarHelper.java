/*
 * Hooks the AppBarLayout inside a CoordinatorLayout content view into the refresh layout, so that
 * pull-to-refresh follows the app bar's scroll position. It turns off the refresh layout's nested
 * scrolling, then adds an offset listener to each AppBarLayout that is a direct child. Each
 * listener reports to the given callback whether the bar is fully expanded and whether it is fully
 * collapsed.
 */
package com.scwang.smartrefresh.layout.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

/**
 * 下拉刷新辅助类
 *
 */
public class AppBarHelper {

    /**
     * 绑定内部的AppBarLayout，解决SmartRefreshLayout嵌套AppBarLayout时候，下拉刷新控制逻辑
     *
     * @param content       内容
     * @param refreshKernel RefreshKernel
     * @param scrollStateListener     AppBarLayout 滚动状态变化时的回调
     */
    public static void bindAppBar(View content, RefreshKernel refreshKernel, final CoordinatorLayoutListener scrollStateListener) {
        // Any failure is printed and swallowed, so setup can stop partway, for example with nested
        // scrolling already off but no listener added yet.
        try {
            if (content instanceof CoordinatorLayout) {
                //这里很重要，解决嵌套滚动冲突时，重复滑动的问题
                refreshKernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) content;
                int count = viewGroup.getChildCount();
                // Only direct children are checked, so an AppBarLayout nested deeper gets no
                // listener.
                for (int i = count - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        // verticalOffset is 0 when the bar is fully shown and
                        // -getTotalScrollRange() when it is fully collapsed. With a range of 200,
                        // an offset of -200 reports (false, true) and an offset of 0 reports
                        // (true, false).
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                //此步骤重要：需要在AppBarLayout滚动之后，再改刷新控件的状态
                                scrollStateListener.onCoordinatorUpdate(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
