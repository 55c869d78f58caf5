/*
 * Holds one comic record as a Serializable bean that can also sit in a multi-type list adapter.
 * The accessors only read and write fields. The one extra behaviour is that getItemType returns
 * mItemType, which the adapter uses to choose the row layout for this item.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 后台算法数据
 */
public class AutoComicListEntity implements Serializable, MultiItemEntity {

    /**
     * The String fields author, bigpic, cateid, info, lastchapter, pic, tag and title are stored
     * as received, with no trimming or validation, and they are null when absent.
     */
    private String author;

    private String bigpic;

    private String cateid;

    /**
     * createtime and updatetime are Long wrappers that hold raw numbers as given. No unit
     * conversion or formatting happens in this class.
     */
    private Long createtime;

    /**
     * firstchapterid, id and userid are Integer wrappers, so an absent value is null rather than
     * 0.
     */
    private Integer firstchapterid;

    private Integer id;

    /**
     * if_fav, if_love, if_update and ifend are Integer codes, not booleans. null means that no
     * value arrived, so test them with equals, for example Integer.valueOf(1).equals(getIf_fav()),
     * instead of unboxing.
     */
    private Integer if_fav;

    private Integer if_love;

    private Integer if_update;

    private Integer ifend;

    private String info;

    private String lastchapter;

    private Integer look;

    /**
     * The four num_ counts are Long, while look and status are Integer. Mixing them in arithmetic
     * needs unboxing, which fails on null.
     */
    private Long num_comment;

    private Long num_fav;//收藏数

    private Long num_look;

    private Long num_love;

    private String pic;

    private Integer status;

    private String tag;

    private String title;

    private Long updatetime;

    private Integer userid;

    /**
     * Also an Integer code that can be null, so check it before unboxing.
     */
    private Integer vip;//是否为vip漫画

    /**
     * Public and 0 by default, so every record reports item type 0 until code sets it, either
     * directly or through setmItemType. It is not transient, so it is serialized along with the
     * data.
     */
    public int mItemType;

    /**
     * Returns the same field that getItemType returns.
     */
    public int getmItemType() {
        return mItemType;
    }

    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    public String getAuthor() {
        return author;
    }

    public String getBigpic() {
        return bigpic;
    }

    public String getCateid() {
        return cateid;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public Integer getFirstchapterid() {
        return firstchapterid;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getIf_update() {
        return if_update;
    }

    public Integer getIfend() {
        return ifend;
    }

    public String getInfo() {
        return info;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public Integer getLook() {
        return look;
    }

    public Long getNum_comment() {
        return num_comment;
    }

    public Long getNum_fav() {
        return num_fav;
    }

    public Long getNum_look() {
        return num_look;
    }

    public Long getNum_love() {
        return num_love;
    }

    public String getPic() {
        return pic;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getVip() {
        return vip;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setFirstchapterid(Integer firstchapterid) {
        this.firstchapterid = firstchapterid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setIf_update(Integer if_update) {
        this.if_update = if_update;
    }

    public void setIfend(Integer ifend) {
        this.ifend = ifend;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLastchapter(String lastchapter) {
        this.lastchapter = lastchapter;
    }

    public void setLook(Integer look) {
        this.look = look;
    }

    public void setNum_comment(Long num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Long num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_look(Long num_look) {
        this.num_look = num_look;
    }

    public void setNum_love(Long num_love) {
        this.num_love = num_love;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * Same value as getmItemType. This is the method the multi-type adapter calls to pick a
     * layout.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }
}
