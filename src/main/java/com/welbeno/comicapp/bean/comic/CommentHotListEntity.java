/*
 * Holds the hot comment list together with one ad. It is Serializable, so when it is written a
 * non-null ad and each listed comment must be serializable at runtime as well.
 */
package com.welbeno.comicapp.bean.comic;

import java.io.Serializable;
import java.util.List;

/**
 *  评论列表实体类
 */
public class CommentHotListEntity implements  Serializable{
    List<CommentListEntity> list;
    AdsEntity ad;

    public AdsEntity getAd() {
        return ad;
    }

    public List<CommentListEntity> getList() {
        return list;
    }

    public void setAd(AdsEntity ad) {
        this.ad = ad;
    }

    public void setList(List<CommentListEntity> list) {
        this.list = list;
    }
}
