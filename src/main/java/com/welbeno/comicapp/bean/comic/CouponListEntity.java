/*
 * Describes one coupon owned by a user: its validity window, creation, update and use times,
 * status, origin, and the comic and chapter it relates to. It implements MultiItemEntity, and
 * callers set mItemType either directly or through setmItemType so one list can show coupons with
 * different layouts. When never set it reads 0, the same value as EnumType.TYPE_CONTENT_0. Every
 * other field is boxed and null until set.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 优惠券 entity
 */
public class CouponListEntity implements Serializable, MultiItemEntity {

    private Integer id;

    /**
     * The validity window is held as strings while createtime, updatetime and usetime are Long
     * values, so comparing a start or end time with the others means parsing the string first; no
     * parsing happens in this class.
     */
    private String starttime;

    private String endtime;

    private Long createtime;

    private Long updatetime;

    private Integer status;

    private Long usetime;

    private Integer userid;

    /**
     * Public primitive, so it defaults to 0 and can be assigned without the setter.
     */
    public int mItemType;

    private String from;

    /**
     * comicid and chapterid are boxed, so either may be null when the coupon carries no such link;
     * check before unboxing.
     */
    private Integer comicid;

    private Integer chapterid;

    public Integer getChapterid() {
        return chapterid;
    }

    public Integer getComicid() {
        return comicid;
    }

    public Long getCreatetime() {
        return createtime;
    }
    public String getEndtime() {
        return endtime;
    }

    public String getFrom() {
        return from;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public String getStarttime() {
        return starttime;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public Integer getUserid() {
        return userid;
    }

    public Long getUsetime() {
        return usetime;
    }

    public int getmItemType() {
        return mItemType;
    }

    public void setChapterid(Integer chapterid) {
        this.chapterid = chapterid;
    }

    public void setComicid(Integer comicid) {
        this.comicid = comicid;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setUsetime(Long usetime) {
        this.usetime = usetime;
    }

    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }
}
