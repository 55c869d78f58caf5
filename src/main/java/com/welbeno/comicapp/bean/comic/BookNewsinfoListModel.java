/*
 * Represents one feed entry for a multi-type list adapter: text, identifiers, timestamps, source
 * details, media URLs and a list of BookNewsInfo pictures. The accessors only read and write
 * fields, and getItemType returns the public itemType field.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BookNewsinfoListModel implements MultiItemEntity {


    /**
     * The String fields are kept exactly as received, with no trimming or validation, and each is
     * null when absent.
     */
    private String description;
    private Integer id;
    /**
     * lastmodified is stored as Integer and posttime as Long. Both are kept as raw numbers, with
     * no unit handling here.
     */
    private Integer lastmodified;
    private Long posttime;
    private String rec_url;
    private String small_pic;
    private String source_id;
    private String source_site;
    private Integer status;
    private String title;
    private Integer topicid;
    private Integer type;
    private String video_url;
    /**
     * May be null or empty, and each BookNewsInfo inside may itself hold null sizes.
     */
    private List<BookNewsInfo> pic_urls;
    //私有类型
    public int itemType;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLastmodified() {
        return lastmodified;
    }

    public Long getPosttime() {
        return posttime;
    }

    public String getRec_url() {
        return rec_url;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getSource_site() {
        return source_site;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTopicid() {
        return topicid;
    }

    public Integer getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this entry.
     */
    public List<BookNewsInfo> getPic_urls() {
        return pic_urls;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastmodified(Integer lastmodified) {
        this.lastmodified = lastmodified;
    }

    public void setPosttime(Long posttime) {
        this.posttime = posttime;
    }

    public void setRec_url(String rec_url) {
        this.rec_url = rec_url;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setSource_site(String source_site) {
        this.source_site = source_site;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicid(Integer topicid) {
        this.topicid = topicid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Keeps the caller's reference, and null is accepted.
     */
    public void setPic_urls(List<BookNewsInfo> pic_urls) {
        this.pic_urls = pic_urls;
    }
    /**
     * Returns itemType, which is 0 until it is assigned.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
