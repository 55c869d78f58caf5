/*
 * Holds one day in the sign-in list for a multi-type adapter, built on BaseBean.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.db.BaseBean;

/**
 * 签到的一天: day id, reward type (1 reading coupons, 2 ad-free days) and amount, ifsign 1 once
 * signed.
 */
public class SignNumEntity extends BaseBean implements MultiItemEntity {
    /**
     * getItemType returns this to the adapter; it is 0 unless the list builder sets it.
     */
    public int itemType;
    private Integer id;
    private Integer type;
    private Integer num;
    private Integer ifsign;

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getIfsign() {
        return ifsign;
    }

    /**
     * The only setter, so ifsign is the one field changed in place, for example set to 1 when that
     * day is signed.
     */
    public void setIfsign(Integer ifsign) {
        this.ifsign = ifsign;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
