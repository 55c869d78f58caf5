/*
 * LinearLayoutManager subclass with only the context constructor, so it keeps the default vertical
 * orientation and adds no behaviour.
 */
package com.welbeno.comicapp.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 阅读列表用的线性布局管理器
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
