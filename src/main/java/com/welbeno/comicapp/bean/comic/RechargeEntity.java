/*
 * Response bean pairing one VipItemEntity with an ordered LinkedList of VipItemListEntity goods
 * plus a down value; it adds nothing to BaseBean beyond plain accessors.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.LinkedList;

public class RechargeEntity extends BaseBean {
    /**
     * Fields are package-private with no initializer, so goods and vip are null and down is null,
     * not 0, until set.
     */
    Integer down;
    LinkedList<VipItemListEntity> goods;
    VipItemEntity vip;

    public Integer getDown() {
        return down;
    }

    public LinkedList<VipItemListEntity> getGoods() {
        return goods;
    }

    public VipItemEntity getVip() {
        return vip;
    }

    public void setDown(Integer down) {
        this.down = down;
    }

    public void setGoods(LinkedList<VipItemListEntity> goods) {
        this.goods = goods;
    }

    public void setVip(VipItemEntity vip) {
        this.vip = vip;
    }
}
