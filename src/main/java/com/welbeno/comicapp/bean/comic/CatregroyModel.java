/*
 * Holds four lists of channel entries (free, sort, category and end) plus an item type, so that a
 * multi-type list adapter can place the object in a list. Each getter returns the stored list
 * reference as is, so a list stays null until its setter runs, and changes made through a returned
 * list also change this object.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 分类
 */
public class CatregroyModel implements MultiItemEntity {

    /**
     * Public and without a setter, so callers assign it directly; getItemType returns it unchanged
     * and it reads 0 until assigned.
     */
    public int itemType;


    private List<CategroyChannelModel> free;
    private List<CategroyChannelModel> sort;
    private List<CategroyChannelModel> category;
    private List<CategroyChannelModel> end;


    public List<CategroyChannelModel> getCategory(){
        return category;
    }

    public List<CategroyChannelModel> getEnd() {
        return end;
    }

    public List<CategroyChannelModel> getFree() {
        return free;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<CategroyChannelModel> getSort() {
        return sort;
    }

    public void setCategory(List<CategroyChannelModel> category) {
        this.category = category;
    }

    public void setEnd(List<CategroyChannelModel> end) {
        this.end = end;
    }

    public void setFree(List<CategroyChannelModel> free) {
        this.free = free;
    }



    public void setSort(List<CategroyChannelModel> sort) {
        this.sort = sort;
    }
}
