/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
 * which no registry here serves: written from the app's callers.
 */
package com.chad.library.adapter.base.entity;

/**
 * 多类型条目：getItemType 的值选出 BaseMultiItemQuickAdapter.addItemType 登记的布局。
 */
public interface MultiItemEntity {
    int getItemType();
}
