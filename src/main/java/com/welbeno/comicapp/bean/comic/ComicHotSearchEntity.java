/*
 * Hot-search result made of a list of book entries plus one ad; it adds only accessors to
 * BaseBean, and both fields are null until set.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.List;

public class ComicHotSearchEntity extends BaseBean {
    private List<BookListModel> list;
    private AdsEntity ad;


    public AdsEntity getAd() {
        return ad;
    }



    public List<BookListModel> getList() {
        return list;
    }

    public void setAd(AdsEntity ad) {
        this.ad = ad;
    }



    public void setList(List<BookListModel> list) {
        this.list = list;
    }
}
