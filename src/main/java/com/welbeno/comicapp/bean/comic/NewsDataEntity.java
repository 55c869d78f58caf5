/*
 * Holds one record made of text fields, counters, flags and a list of cover strings. It implements
 * both Serializable and MultiItemEntity, so the same object can go into an adapter that picks
 * layouts by item type and can also be passed where a Serializable is required. Every getter
 * returns the field as stored, and every setter assigns without checks.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so one is computed from the class structure; adding, removing
 * or retyping a member changes it, and objects serialized earlier then fail to deserialize.
 */
public class NewsDataEntity implements Serializable,MultiItemEntity {
    private String content;
    /**
     * For Java serialization to succeed, the list held here must itself be serializable, as
     * ArrayList and LinkedList are.
     */
    private List<String> cover;
    private Integer covertype;
    private Long createtime;
    private String desc;
    private Integer id;
    private Integer if_fav;
    private Integer if_love;
    private Integer num_comment;
    private Integer num_love;
    private String source_id;
    private String source_site;
    private Integer starid;
    /**
     * status and updatetime are Strings, whereas createtime is a Long, so the two times cannot be
     * compared without first parsing updatetime.
     */
    private String status;
    private String tag;
    private String title;
    private Integer type;
    private String updatetime;
    private String url;
    private Integer userid;
    /**
     * Public, and also set through setItemType; it stays 0 if neither is used. It is not
     * transient, so it is serialized along with the data fields.
     */
    public int itemType;

    public String getContent() {
        return content;
    }

    public List<String> getCover() {
        return cover;
    }

    public Integer getCovertype() {
        return covertype;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public String getDesc() {
        return desc;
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

    public Integer getNum_comment() {
        return num_comment;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getSource_site() {
        return source_site;
    }

    public Integer getStarid() {
        return starid;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public void setCovertype(Integer covertype) {
        this.covertype = covertype;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setNum_comment(Integer num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setSource_site(String source_site) {
        this.source_site = source_site;
    }

    public void setStarid(Integer starid) {
        this.starid = starid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    /**
     * Returns the public itemType field, which the multi-type adapter reads to choose this item's
     * layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
