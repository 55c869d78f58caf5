/*
 * Models one comment or reply: ids linking it to its target and parent reply, the author's name,
 * avatar and level, the text, timestamps, like and reply counts, and the viewer's like flag. It
 * extends SectionMultiEntity, so one list can mix section headers with comment rows, and it
 * implements MultiItemEntity, so a multi-type adapter picks a layout from mItemType. The hot-list,
 * chapter-comment and reply-detail wrappers hold these objects and are Serializable, and
 * serializing them reaches each comment, so this class must stay Serializable.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.io.Serializable;

public class CommentListEntity extends SectionMultiEntity implements Serializable,MultiItemEntity {

    private Integer id;
    /**
     * 漫画id
     */
    private Integer did;
    private Integer did2;
    /**
     * 该条回复id
     */
    private Integer rid;
    /**
     * 回复子id
     */
    private Integer rrid;
    /**
     * 评论者id ,
     */
    private Integer uid;
    private String content;
    private Long ctime;
    private Long lastmodified;
    private Integer status;
    /**
     *评论用户名
     */
    private String uname;
    /**
     * 头像
     */
    private String uhead;
    /**
     * 喜欢数量
     */
    private Integer like_count;
    /**
     * 评论数量
     */
    private Integer reply_count;
    /**
     * 是否喜欢 0未喜欢1喜欢
     */
    private Integer has_like;
    /**
     * Defaults to 6, the same value as EnumType.TYPE_COMMENT_6, so a comment built without calling
     * setmItemType reports that type.
     */
    public Integer mItemType=6;
    /**
     * Public and boxed, so it can be assigned directly and reads null when absent.
     */
    public Integer ulevel;

    /**
     * Passes isHeader and the header object to SectionMultiEntity; all comment fields stay null
     * until their setters run.
     */
    public CommentListEntity(boolean isHeader, Object header) {
        super(isHeader, header);
    }

    /**
     * Hands the object to SectionMultiEntity as the row's content; as with the header constructor,
     * all comment fields stay null until set.
     */
    public CommentListEntity(Object object) {
        super(object);
    }

    public String getContent() {
        return content;
    }

    public Long getCtime() {
        return ctime;
    }

    public Integer getDid() {
        return did;
    }

    public Integer getDid2() {
        return did2;
    }

    public Integer getHas_like() {
        return has_like;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Unboxes mItemType: with the default it returns 6, but if setmItemType stored null, this call
     * throws NullPointerException.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }

    public Long getLastmodified() {
        return lastmodified;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public Integer getReply_count() {
        return reply_count;
    }

    public Integer getRid() {
        return rid;
    }

    public Integer getRrid() {
        return rrid;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUhead() {
        return uhead;
    }

    public Integer getUid() {
        return uid;
    }

    public Integer getUlevel() {
        return ulevel;
    }

    public String getUname() {
        return uname;
    }

    public Integer getmItemType() {
        return mItemType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setDid2(Integer did2) {
        this.did2 = did2;
    }

    public void setHas_like(Integer has_like) {
        this.has_like = has_like;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastmodified(Long lastmodified) {
        this.lastmodified = lastmodified;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public void setReply_count(Integer reply_count) {
        this.reply_count = reply_count;
    }

    public void setRid(Integer rid) {
        this.rid = rid;
    }

    public void setRrid(Integer rrid) {
        this.rrid = rrid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUlevel(Integer ulevel) {
        this.ulevel = ulevel;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
    public void setmItemType(Integer mItemType) {
        this.mItemType = mItemType;
    }
    /**
     * Prints every field declared here but none of the header state inherited from
     * SectionMultiEntity. String fields are wrapped in single quotes, so a null uname prints as
     * uname='null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "CommentListEntity{" +
                "id=" + id +
                ", did=" + did +
                ", did2=" + did2 +
                ", rid=" + rid +
                ", rrid=" + rrid +
                ", uid=" + uid +
                ", content='" + content + '\'' +
                ", ctime=" + ctime +
                ", lastmodified=" + lastmodified +
                ", status=" + status +
                ", uname='" + uname + '\'' +
                ", uhead='" + uhead + '\'' +
                ", like_count=" + like_count +
                ", reply_count=" + reply_count +
                ", has_like=" + has_like +
                ", mItemType=" + mItemType +
                ", ulevel=" + ulevel +
                '}';
    }
}
