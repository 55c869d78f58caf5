/*
 * Holds one chapter record: its picture list, the BookListModel of its comic, neighbouring chapter
 * ids and a set of Integer and String fields. It serves as a MultiItemEntity item. Every getter
 * returns the stored value and every setter assigns without checks, so nulls pass straight
 * through.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.db.BaseBean;
import com.welbeno.comicapp.bean.db.ComicPicModel;

import java.util.List;

/**
 * Extends BaseBean while also implementing MultiItemEntity, so it can be handed both to code that
 * expects a BaseBean and to a multi-type adapter.
 */
public class PreviewComicChapterEntity extends BaseBean implements MultiItemEntity {
    public int itemType;

    private String chapter;
    private Integer comicid;
    private Long createtime;
    /**
     * id is a Long while comicid, id_next and id_last are Integer, so comparing this chapter's id
     * with a neighbour's needs a conversion; Long.valueOf(5).equals(Integer.valueOf(5)) is false
     * even though both hold 5.
     */
    private Long id;
    private String name;
    private Integer sort;
    private Integer status;
    private Long updatetime;
    private Integer vip;
    private Integer if_love;
    private Integer if_fav;
    private Integer limitfree;
    /**
     * onlinetime is a String, unlike createtime and updatetime, which are Long.
     */
    private String onlinetime;
    private Integer num_love;
    private Integer num_fav;
    private Integer num_comment;
    private Integer if_buy;
    // 是否vip用户
    private Integer ifvipuser;
    /**
     * Kept alongside comicid with nothing tying the two together: setComicid does not update
     * comic, and setComic does not update comicid.
     */
    private BookListModel comic;
    /**
     * Held as given, and getPiclist returns that same list, so a caller that adds or removes
     * ComicPicModel entries changes this chapter's picture list.
     */
    private List<ComicPicModel> piclist;
    /**
     * Neighbour ids are wrapper values that stay null when unset; unboxing one, for example
     * passing it to a method that takes an int, throws NullPointerException.
     */
    private Integer id_next;
    private Integer id_last;
    private Integer if_close_auto;
    private String outsite;
    private String outid;

    public String getChapter() {
        return chapter;
    }

    public BookListModel getComic() {
        return comic;
    }

    public Integer getComicid() {
        return comicid;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public Long getId() {
        return id;
    }

    public Integer getId_last() {
        return id_last;
    }

    public Integer getId_next() {
        return id_next;
    }

    public Integer getIf_buy() {
        return if_buy;
    }

    public Integer getIf_close_auto() {
        return if_close_auto;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getIfvipuser() {
        return ifvipuser;
    }

    public Integer getLimitfree() {
        return limitfree;
    }

    public String getName() {
        return name;
    }

    public Integer getNum_comment() {
        return num_comment;
    }

    public Integer getNum_fav() {
        return num_fav;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public String getOnlinetime() {
        return onlinetime;
    }

    public String getOutid() {
        return outid;
    }

    public String getOutsite() {
        return outsite;
    }

    public List<ComicPicModel> getPiclist() {
        return piclist;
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

    public void setComic(BookListModel comic) {
        this.comic = comic;
    }

    public void setComicid(Integer comicid) {
        this.comicid = comicid;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId_last(Integer id_last) {
        this.id_last = id_last;
    }

    public void setId_next(Integer id_next) {
        this.id_next = id_next;
    }

    public void setIf_buy(Integer if_buy) {
        this.if_buy = if_buy;
    }

    public void setIf_close_auto(Integer if_close_auto) {
        this.if_close_auto = if_close_auto;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setIfvipuser(Integer ifvipuser) {
        this.ifvipuser = ifvipuser;
    }

    public void setLimitfree(Integer limitfree) {
        this.limitfree = limitfree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_comment(Integer num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Integer num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    public void setOutid(String outid) {
        this.outid = outid;
    }

    public void setOutsite(String outsite) {
        this.outsite = outsite;
    }

    public void setPiclist(List<ComicPicModel> piclist) {
        this.piclist = piclist;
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

    /**
     * Returns itemType, which is 0 until setItemType or a direct assignment changes it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
