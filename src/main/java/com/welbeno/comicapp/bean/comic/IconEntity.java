/*
 * Holds one selectable avatar as an id, name and image url.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 可选头像.
 */
public class IconEntity implements MultiItemEntity {
    /**
     * getItemType returns this value for the multi-type adapter to choose a row layout; it stays 0
     * unless set.
     */
    public int itemType;
    private Integer id;
    private String name;
    private String url;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
