/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.AbstractExpandableItem),
 * which no registry here serves: written from the app's callers (only getLevel is used).
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * 可展开条目的基类，T 为子条目类型。
 */
public abstract class AbstractExpandableItem<T> implements Serializable {

    /**
     * 条目所在的层级
     */
    public abstract int getLevel();
}
