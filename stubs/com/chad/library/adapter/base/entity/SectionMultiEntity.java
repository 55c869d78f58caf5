/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.SectionMultiEntity),
 * which no registry here serves: written from the app's callers (item type T, header type H).
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * 分组条目：头部行带 header，普通行带 getBean() 的数据。
 */
public abstract class SectionMultiEntity<T, H> implements Serializable, MultiItemEntity {
    public boolean isHeader;
    public H header;
    private T t;

    /**
     * 头部行
     */
    public SectionMultiEntity(boolean isHeader, H header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * 普通行
     */
    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }

    public T getBean() {
        return t;
    }

    public H getHeader() {
        return header;
    }
}
