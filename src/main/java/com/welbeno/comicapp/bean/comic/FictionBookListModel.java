/*
 * Holds one book entry of a list as plain fields, each with a getter and setter, and also serves
 * as an item for the BaseRecyclerViewAdapterHelper multi-type adapters through MultiItemEntity.
 * Nothing here computes or validates anything: every setter stores its argument as given, null
 * included, and every getter hands back the stored reference. The item type is kept apart from the
 * data fields in a public field that callers assign directly before the object goes into an
 * adapter.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FictionBookListModel implements MultiItemEntity {
    /**
     * Public and without a setter, so it is written straight from outside; left unset it stays 0,
     * getItemType reports that 0, and every unassigned entry lands in the adapter's type-0 layout.
     */
    public int itemType;

    /**
     * Data fields use wrapper types such as Integer and Long rather than primitives, so a value
     * that was never set stays null; code that unboxes one, for example comparing getVip() with an
     * int using ==, throws NullPointerException in that case.
     */
    private String author;
    private String bigpic;
    private String cateid;
    /**
     * Both timestamps are Long here, whereas NewsDataEntity keeps its update time as a String.
     */
    private Long createtime;
    private Integer firstchapterid;
    private Integer id;
    private Integer if_fav;
    private Integer if_love;
    private Integer if_update;
    private Integer ifend;
    private Integer inBookcase;
    private String info;
    private String lastchapter;
    private Integer status;
    private String tag;
    private String title;
    private Long updatetime;
    private Integer userid;
    private Integer look;
    private Integer vip;
    private Integer num_comment;
    private Integer num_fav;
    private Integer num_look;
    private Integer num_love;
    private String pic;
    /**
     * Held by reference: the setter stores the given object and the getter returns that same
     * object, so a change made through either is seen by every holder of this entry.
     */
    private lastReadchapterEntity lastReadChapter;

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

    public Integer getInBookcase() {
        return inBookcase;
    }

    public String getInfo() {
        return info;
    }

    public String getLastchapter() {
        return lastchapter;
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

    public Integer getLook() {
        return look;
    }

    public Integer getVip() {
        return vip;
    }

    public Integer getNum_comment() {
        return num_comment;
    }

    public Integer getNum_fav() {
        return num_fav;
    }

    public Integer getNum_look() {
        return num_look;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public String getPic() {
        return pic;
    }

    public lastReadchapterEntity getLastReadChapter() {
        return lastReadChapter;
    }

    /**
     * Setters assign without checks, so null and empty strings pass through unchanged.
     */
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

    public void setInBookcase(Integer inBookcase) {
        this.inBookcase = inBookcase;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLastchapter(String lastchapter) {
        this.lastchapter = lastchapter;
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

    public void setLook(Integer look) {
        this.look = look;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public void setNum_comment(Integer num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Integer num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_look(Integer num_look) {
        this.num_look = num_look;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setLastReadChapter(lastReadchapterEntity lastReadChapter) {
        this.lastReadChapter = lastReadChapter;
    }

    /**
     * Required by MultiItemEntity; the adapter calls it for each position to pick the layout
     * registered for this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
