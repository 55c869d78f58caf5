package com.welbeno.comicapp.base;

import com.welbeno.comicapp.utils.PageTracker;

/**
 * 书架 fragment 基类: 与 BaseFragment 相同的加载与注入顺序, 另有编辑栏的全选/删除入口
 * (refreshData / initPageData) 与编辑状态回调 onVisibleChanged。presenter 由
 * BookShelfFragmentMembersInjector 写入。
 */
public abstract class BaseBookShelfFragment<T extends BaseMvpContract.PresenterContract> extends BaseFragment<T> {

    /**
     * 编辑栏的删除
     */
    public abstract void initPageData();

    /**
     * 编辑栏的全选/取消全选
     */
    public abstract void refreshData();

    /**
     * 编辑状态切换
     */
    public abstract void onVisibleChanged(boolean visible);

    /**
     * BaseFragment names this getPageName. Both return the PageTracker name, which is null for
     * pages that are not registered.
     */
    public String getPageKey() {
        return PageTracker.getPageName(this);
    }
}
