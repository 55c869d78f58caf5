package com.sdk.ad.adapter;

import android.view.View;

/**
 * 由于ListView和RecyclerView的getView/onCreateViewHolder 的布局加载逻辑不同,故在此配置多个布局加载处的方法定义.
 * 再由子类去实现.
 */
public interface BaseAdapterType<T> {

    /**
     * 返回展示type的总数
     */
    int getViewTypeCount();

    /**
     * 根据回调,重写对应获取布局View方法.此处是用于给ListView 的getView()方法重写
     *
     * @param position 当前位置
     * @param t        数据
     */
    View getLayoutView(int position, T t);

    /**
     * 返回当前type类型,一般用于Adapter.getItemViewType()方法
     *
     * @param position 当前位置
     * @param t        数据
     */
    int getItemViewType(int position, T t);
}
