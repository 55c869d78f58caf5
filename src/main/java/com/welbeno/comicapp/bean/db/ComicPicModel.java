/*
 * Carries the size, url, comic and chapter ids, position, neighbouring ids and display flags for
 * one entry, exposed through plain getters and setters. It implements MultiItemEntity, so a
 * multi-item adapter calls getItemType to choose a layout, and that method returns the public
 * itemType field, which starts at 1. Every other field is boxed and stays null until its setter
 * runs, except isVip, which starts false, and mLevel, which starts at 1.
 */
package com.welbeno.comicapp.bean.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ComicPicModel implements MultiItemEntity {
  /**
   * Boxed dimensions are null until set, so unboxing them before setHeight or setWidth runs throws
   * NullPointerException.
   */
  private Integer height;
  private Integer width;
  private Integer comicid;
  private Integer chapterid;
  private Integer index_num;
  private Integer max_num;
  private Integer id_last;
  private Integer id_next;
  /**
   * Starts false so getVip returns a non-null value before any call to setVip, though setVip(null)
   * can still store null.
   */
  private Boolean isVip = false;
  private Integer isShowBtn;
  private Integer isShowAd; //显示广告
  private Integer midAd; //是否中间广告
  private Integer AdType;
  private Integer mLevel = 1;//用户漫画等级
  /**
   * Public and read directly by getItemType, so assigning it or calling setItemType changes the
   * layout the adapter picks; the default is 1.
   */
  public int itemType = 1;
  private String chapter;
  private String url;
  private String name;

  public Integer getAdType() {
    return AdType;
  }

  public String getChapter() {
    return chapter;
  }

  public Integer getChapterid() {
    return chapterid;
  }

  public Integer getComicid() {
    return comicid;
  }

  public Integer getHeight() {
    return height;
  }

  public Integer getId_last() {
    return id_last;
  }

  public Integer getId_next() {
    return id_next;
  }

  public Integer getIndex_num() {
    return index_num;
  }

  public Integer getIsShowAd() {
    return isShowAd;
  }

  public Integer getIsShowBtn() {
    return isShowBtn;
  }

  /**
   * Satisfies MultiItemEntity; a multi-item adapter reads this value to decide which view type to
   * bind for the entry.
   */
  @Override
  public int getItemType() {
    return itemType;
  }

  public Integer getMax_num() {
    return max_num;
  }

  public Integer getMidAd() {
    return midAd;
  }

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Returns the boxed flag, so a caller unboxing it in a condition throws if setVip(null) was
   * called earlier.
   */
  public Boolean getVip() {
    return isVip;
  }

  public Integer getWidth() {
    return width;
  }

  public Integer getmLevel() {
    return mLevel;
  }

  public void setAdType(Integer adType) {
    AdType = adType;
  }

  public void setChapter(String chapter) {
    this.chapter = chapter;
  }

  public void setChapterid(Integer chapterid) {
    this.chapterid = chapterid;
  }

  public void setComicid(Integer comicid) {
    this.comicid = comicid;
  }

  public void setHeight(Integer height) {
    this.height = height;
  }

  public void setId_last(Integer id_last) {
    this.id_last = id_last;
  }

  public void setId_next(Integer id_next) {
    this.id_next = id_next;
  }

  public void setIndex_num(Integer index_num) {
    this.index_num = index_num;
  }

  public void setIsShowAd(Integer isShowAd) {
    this.isShowAd = isShowAd;
  }

  public void setIsShowBtn(Integer isShowBtn) {
    this.isShowBtn = isShowBtn;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setMax_num(Integer max_num) {
    this.max_num = max_num;
  }

  public void setMidAd(Integer midAd) {
    this.midAd = midAd;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVip(Boolean vip) {
    isVip = vip;
  }

  public void setWidth(Integer width) {
    this.width = width;
  }

  public void setmLevel(Integer mLevel) {
    this.mLevel = mLevel;
  }
}
