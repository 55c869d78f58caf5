/*
 * Bundles a list of BannerEntity values, two single BannerEntity values and a list of
 * HomeTabEntity sections, each with a plain getter and setter.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.List;

public class HomeMutilEntity {
    List<BannerEntity> recommend;
    /**
     * Two fields share one declaration; like the others they are package-private, so classes in
     * this package can read them without going through the getters.
     */
    BannerEntity recommend_heng, recommend_piao;
    List<HomeTabEntity> tab;

    public List<BannerEntity> getRecommend() {
        return recommend;
    }

    public BannerEntity getRecommend_heng() {
        return recommend_heng;
    }

    public BannerEntity getRecommend_piao() {
        return recommend_piao;
    }

    public List<HomeTabEntity> getTab() {
        return tab;
    }

    public void setRecommend(List<BannerEntity> recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_heng(BannerEntity recommend_heng) {
        this.recommend_heng = recommend_heng;
    }

    public void setRecommend_piao(BannerEntity recommend_piao) {
        this.recommend_piao = recommend_piao;
    }

    public void setTab(List<HomeTabEntity> tab) {
        this.tab = tab;
    }
}
