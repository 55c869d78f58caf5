package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.LinkedList;

/**
 * VIP page data: one ad plus the list of VIP offers; both may be null when absent.
 */
public class VipEntity extends BaseBean {
    AdEntity ad;
    LinkedList<VipItemEntity> list;

    public AdEntity getAd() {
        return ad;
    }

    /**
     * Returns the live list, not a copy.
     */
    public LinkedList<VipItemEntity> getList() {
        return list;
    }

    public void setAd(AdEntity ad) {
        this.ad = ad;
    }

    public void setList(LinkedList<VipItemEntity> list) {
        this.list = list;
    }
}
