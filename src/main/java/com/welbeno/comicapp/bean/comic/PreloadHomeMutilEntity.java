/*
 * Holds the same banner fields as HomeMutilEntity plus two forms of section data: the raw
 * HomeTabEntity list and a flat list of PreloadHomeModel header and item entries.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.ArrayList;
import java.util.List;

/*
 * 首页预加载的对象
 * */
public class PreloadHomeMutilEntity {
    /**
     * Starts as an empty ArrayList, so getTab returns null only if setTab was given null, and
     * callers can add entries without creating the list first.
     */
    List<PreloadHomeModel> tab = new ArrayList<>();
    /**
     * Unlike tab, this stays null until setHomeTabList is called.
     */
    List<HomeTabEntity> homeTabList;
    List<BannerEntity> recommend;
    BannerEntity recommend_heng, recommend_piao;

    public List<HomeTabEntity> getHomeTabList() {
        return homeTabList;
    }

    public List<BannerEntity> getRecommend() {
        return recommend;
    }

    public BannerEntity getRecommend_heng() {
        return recommend_heng;
    }

    public BannerEntity getRecommend_piao() {
        return recommend_piao;
    }

    public List<PreloadHomeModel> getTab() {
        return tab;
    }

    public void setHomeTabList(List<HomeTabEntity> homeTabList) {
        this.homeTabList = homeTabList;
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

    public void setTab(List<PreloadHomeModel> tab) {
        this.tab = tab;
    }
}
