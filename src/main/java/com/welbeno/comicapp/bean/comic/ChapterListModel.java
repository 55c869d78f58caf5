/*
 * Represents one entry of a comic's chapter catalogue: ordering, cover, timestamps, the viewer's
 * purchase, limited-free, favourite and love flags, counters and a paid-chapter flag. It
 * implements MultiItemEntity and, unlike ChapterInfoModel, has a setter for itemType, so code
 * building a list can tag each entry with a layout type before handing it to an adapter. Per the
 * field comments, whether a chapter opens depends on vip, if_buy and the user's own VIP state
 * together. This class only stores those values and performs no such check.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 目录
 */
public class ChapterListModel implements MultiItemEntity {

    /**
     * The id is a Long while comicid is an Integer, and ChapterInfoModel keeps its id as an
     * Integer. Comparing the two needs an explicit conversion:
     * Long.valueOf(5).equals(Integer.valueOf(5)) is false.
     */
    protected Long id;
    private Integer comicid;
    /**
     * 章节号 通常儿童漫画的chapter 存储的是第几话 其他1.2.3.4.5依顺序递增
     */
    private String chapter;
    private String name;
    private Long createtime;
    /**
     * Use this Integer, not the chapter string, to order entries: comparing chapter strings puts
     * "10" before "2", while sort compares numerically.
     */
    private Integer sort;
    private Long updatetime;
    private Integer status;
    private String cover;
    /**
     * Public and settable both directly and through setItemType; getItemType returns it unchanged.
     */
    public int itemType;
    /**
     * Primitive int, so it reads 0 (not reading) until setReading is called or the field is
     * assigned.
     */
    public int reading; //是否在读
    /** 是否购买过（当为0时非vip且chapFirst!=0 则为当日免阅览，为1时vip or 已购买 当isVip为1时 需要判断当前用户是否为vip 再自行开通前端 */
    protected Integer if_buy;
    /** 是否在限免中 */
    protected Integer limitfree;
    /** 是否收藏 */
    protected Integer if_fav;
    /** 是否喜欢 */
    protected Integer if_love;
    /** 收藏數目 */
    protected Long num_fav;
    /** 评论数目 */
    protected Long num_comment;
    /** 喜歡數目 */
    protected Long num_love;
    /**
     * 是否收费章节0免费1收费
     */
    private Integer vip;

    public String getChapter() {
        return chapter;
    }

    public Integer getComicid() {
        return comicid;
    }

    public String getCover() {
        return cover;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public Long getId() {
        return id;
    }

    public Integer getIf_buy() {
        return if_buy;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Integer getLimitfree() {
        return limitfree;
    }

    public String getName() {
        return name;
    }

    public Long getNum_comment() {
        return num_comment;
    }

    public Long getNum_fav() {
        return num_fav;
    }

    public Long getNum_love() {
        return num_love;
    }

    public int getReading() {
        return reading;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public Integer getVip() {
        return vip;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setComicid(Integer comicid) {
        this.comicid = comicid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIf_buy(Integer if_buy) {
        this.if_buy = if_buy;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    /**
     * Besides direct assignment, the only way to change the layout type that getItemType reports.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLimitfree(Integer limitfree) {
        this.limitfree = limitfree;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setNum_comment(Long num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Long num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_love(Long num_love) {
        this.num_love = num_love;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }
}
