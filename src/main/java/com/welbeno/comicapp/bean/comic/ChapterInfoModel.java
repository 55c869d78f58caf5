/*
 * Describes one chapter as the reader uses it: its ids, name and number, the ids of the previous
 * and next chapters, the ordered page pictures and one separate picture. It implements
 * MultiItemEntity, so a multi-type adapter picks a layout from itemType. id_last and id_next are
 * boxed Integers and are null when unset, so a null check must come before any unboxing. readType
 * is a primitive and reads 0, the light mode per its comment, when never set.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.db.ComicPicModel;

import java.util.List;

public class ChapterInfoModel implements MultiItemEntity {
    /**
     * 章节id
     */
    private Integer id;
    /**
     * 所属漫画的id
     */
    private Integer comicid;
    /**
     * 章节名称
     */
    private String name;
    /**
     * 章节号
     */
    private String chapter;


    /**
     * A single picture kept apart from piclist; nothing here ties it to an entry of that list, so
     * callers set and read the two independently.
     */
    private ComicPicModel picInfo;
    /**
     * 0轻型，1重型
     */
    protected int readType;

    /**
     * 上一话漫画的id
     */
    private Integer id_last;
    /**
     * 下一话漫画id
     */
    private Integer id_next;
    /**
     * Public with no setter; assigned directly and returned by getItemType, reading 0 until
     * assigned.
     */
    public int itemType;
    /**
     * Page pictures in the order supplied; returned by reference, so edits made through the getter
     * change this object.
     */
    private List<ComicPicModel> piclist;

    /**
     * Boxed, like createtime, updatetime and status, so all four are null until set.
     */
    private Integer sort;
    private Long createtime;
    private Long updatetime;
    private Integer status;

    public String getChapter() {
        return chapter;
    }

    public Integer getComicid() {
        return comicid;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getId_last() {
        return id_last;
    }

    public Integer getId_next() {
        return id_next;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public ComicPicModel getPicInfo() {
        return picInfo;
    }

    public List<ComicPicModel> getPiclist() {
        return piclist;
    }

    public int getReadType() {
        return readType;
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

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setComicid(Integer comicid) {
        this.comicid = comicid;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setId_last(Integer id_last) {
        this.id_last = id_last;
    }

    public void setId_next(Integer id_next) {
        this.id_next = id_next;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPicInfo(ComicPicModel picInfo) {
        this.picInfo = picInfo;
    }

    public void setPiclist(List<ComicPicModel> piclist) {
        this.piclist = piclist;
    }

    public void setReadType(int readType) {
        this.readType = readType;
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
}
