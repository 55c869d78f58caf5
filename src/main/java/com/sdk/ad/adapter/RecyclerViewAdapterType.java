package com.sdk.ad.adapter;

import android.view.View;

/**
 * 主要用于RecyclerView的多类型展示
 */
public interface RecyclerViewAdapterType<T> extends BaseAdapterType<T> {

    /**
     * 根据当前type类型,返回对应的布局View.此处是用于给RecyclerView 的onCreateViewHolder()方法重写
     *
     * @param viewType 当前type类型
     */
    View getLayoutView(int viewType);
}
