/*
 * Holds one message record of Integer, Long and String fields and acts as a MultiItemEntity, so an
 * adapter can choose a layout for each item from its itemType.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessagesinfoListModel implements MultiItemEntity {

    private Integer comicid;
    private String content;
    private Long createtime;
    private Integer id;
    private String pic;
    private Integer status;
    /**
     * type is a data field kept apart from itemType: setting one does not change the other, so the
     * layout choice follows itemType only.
     */
    private Integer type;
    private Integer userid;

    /**
     * Reads the field declared further down; Java allows this because a field is visible
     * throughout its class wherever it is declared.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Public as well as settable through setItemType; if neither is used it stays 0.
     */
    public int itemType;

    public Integer getComicid() {
        return comicid;
    }

    public void setComicid(Integer comicid) {
        this.comicid = comicid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
