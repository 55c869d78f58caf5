package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.LinkedList;

/**
 * VIP page data: one ad plus the list of VIP offers; both may be null when absent.
 */
public class VipEntity extends BaseBean {
    AdsEntity ad;
    LinkedList<VipItemEntity> list;

    public AdsEntity getAd() {
        return ad;
    }

    /**
     * Returns the live list, not a copy.
     */
    public LinkedList<VipItemEntity> getList() {
        return list;
    }

    public void setAd(AdsEntity ad) {
        this.ad = ad;
    }

    public void setList(LinkedList<VipItemEntity> list) {
        this.list = list;
    }
}
