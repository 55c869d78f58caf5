/*
 * Carries one comic entry for a book list: the server's fields, the last-read chapter, ad and
 * button switches, selection state and two chapter lists. It extends BaseBean and implements
 * MultiItemEntity, so getItemType gives the adapter the public itemType field. Every other method
 * is a plain getter or setter, and the no-argument constructor leaves all fields at their Java
 * defaults.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.List;

public class BookListModel extends BaseBean implements MultiItemEntity {

    /**
     * Returns the stored object itself, so changes made through it show up in this model.
     */
    public lastReadchapterEntity getLastReadChapter() {
        return this.lastReadChapter;
    }

    public void setLastReadChapter(lastReadchapterEntity lastReadChapter) {
        this.lastReadChapter = lastReadChapter;
    }

    /**
     * -------------------------------------原始数据集合----------------------------------------------------------------------------------------*
     */
    private Long id;

    /**
     * pic, title and info are plain strings with no checks, and each is null until set.
     */
    private String pic;
    private String title;
    private String info;

    /** 当前漫画所阅读章节ID 章节列表所有章节 */
    private lastReadchapterEntity lastReadChapter;

    /**
     * 作者
     */
    private String author;
    /**
     * 更新状态
     */
    private Integer if_update;
    /**
     * //缩略图
     */
    private String bigpic;
    /**
     * vip标
     */
    private Integer vip;

    /**
     * 更新标识...
     */
    private Integer ifurge;
    //私有类型
    public int itemType;

    /**
     * chapterid and firstchapterid are Integer, while id is Long. Comparing them needs explicit
     * conversion and a null check.
     */
    private Integer chapterid;

    /**
     * Kept as a String, so no numeric parsing happens here.
     */
    private String lastNumChapter;

    /**
     * Boolean wrapper that is null until setIsSelect is called. A test such as if (getIsSelect())
     * on a new model throws NullPointerException, so Boolean.TRUE.equals(getIsSelect()) avoids
     * that.
     */
    private Boolean isSelect;

    private Integer firstchapterid;

    private String url;
    private String lastchapter;
    private Long createtime;
    private Integer if_love;

    /**
     * urge_num and the other counts below are Long wrappers that may be null.
     */
    private Long urge_num;

    private Long num_look;
    private Long num_love;

    private Integer userid;
    private Long num_fav;

    private String tag;


    /**
     * Integer, so a missing value is null and differs from both 0 and 1. Test it with equals.
     */
    private Integer inBookcase;//是否被收藏 1 

    private String categoryType;//繁体简体

    private Long timeid;
    /**
     * Primitive int, so it reads 0 until set, unlike the wrapper fields around it. A sort by this
     * value puts unset entries together at 0.
     */
    private int indexsort;
    private Integer look;
    private Long num_comment;
    private String cateid;
    private Integer status;
    private Integer ifend;
    private Long updatetime;
    private Integer midAd;
    /**
     * The field name is capitalised, and setAdType assigns it from the lower-case parameter
     * adType. This works without this because the two names differ in case.
     */
    private Integer AdType;

    /**
     * isShowAd and isShowBtn are Integer codes despite their names, read through getIsShowAd and
     * getIsShowBtn, and they stay null until set.
     */
    private Integer isShowAd;

    private Integer isShowBtn;

    private Integer if_fav;

    /**
     * Protected, so subclasses and classes in this package can reach the lists directly as well as
     * through the accessors.
     */
    protected List<ChapterListModel> chapterlist1;

    protected List<ChapterListModel> chapterlist2;

    public Long getTimeid() {
        return timeid;
    }

    public void setTimeid(Long timeid) {
        this.timeid = timeid;
    }

    public int getIndexsort() {
        return indexsort;
    }

    public void setIndexsort(int indexsort) {
        this.indexsort = indexsort;
    }

    public Integer getLook() {
        return look;
    }

    public void setLook(Integer look) {
        this.look = look;
    }

    public Long getNum_comment() {
        return num_comment;
    }

    public void setNum_comment(Long num_comment) {
        this.num_comment = num_comment;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIfend() {
        return ifend;
    }

    public void setIfend(Integer ifend) {
        this.ifend = ifend;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    public Integer getMidAd() {
        return midAd;
    }

    public void setMidAd(Integer midAd) {
        this.midAd = midAd;
    }

    public Integer getAdType() {
        return AdType;
    }

    public void setAdType(Integer adType) {
        AdType = adType;
    }

    public Integer getIsShowAd() {
        return isShowAd;
    }

    public void setIsShowAd(Integer isShowAd) {
        this.isShowAd = isShowAd;
    }

    public Integer getIsShowBtn() {
        return isShowBtn;
    }

    public void setIsShowBtn(Integer isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    /**
     * Returns the list itself, not a copy. Adding to it or clearing it changes this model, and the
     * result is null if the list was never set.
     */
    public List<ChapterListModel> getChapterlist1() {
        return chapterlist1;
    }

    /**
     * Stores the caller's reference, so later changes the caller makes to that list show here.
     * null is accepted.
     */
    public void setChapterlist1(List<ChapterListModel> chapterlist1) {
        this.chapterlist1 = chapterlist1;
    }

    /**
     * Same sharing as getChapterlist1: the stored reference is returned directly.
     */
    public List<ChapterListModel> getChapterlist2() {
        return chapterlist2;
    }

    public void setChapterlist2(List<ChapterListModel> chapterlist2) {
        this.chapterlist2 = chapterlist2;
    }

    public Integer getInBookcase() {
        return inBookcase;
    }

    public void setInBookcase(Integer inBookcase) {
        this.inBookcase = inBookcase;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getIf_update() {
        return this.if_update;
    }

    public void setIf_update(Integer if_update) {
        this.if_update = if_update;
    }

    public String getBigpic() {
        return this.bigpic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public Integer getVip() {
        return this.vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public Integer getIfurge() {
        return this.ifurge;
    }

    public void setIfurge(Integer ifurge) {
        this.ifurge = ifurge;
    }

    public String getCategoryType() {
        return this.categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Returns the public itemType field, which is 0 unless setItemType or a direct assignment
     * changed it.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public String getLastNumChapter() {
        return lastNumChapter;
    }

    public void setLastNumChapter(String lastNumChapter) {
        this.lastNumChapter = lastNumChapter;
    }

    public Integer getChapterid() {
        return chapterid;
    }

    public void setChapterid(Integer chapterid) {
        this.chapterid = chapterid;
    }

    public Integer getFirstchapterid() {
        return firstchapterid;
    }

    public void setFirstchapterid(Integer firstchapterid) {
        this.firstchapterid = firstchapterid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public void setLastchapter(String lastchapter) {
        this.lastchapter = lastchapter;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public Long getUrge_num() {
        return urge_num;
    }

    public void setUrge_num(Long urge_num) {
        this.urge_num = urge_num;
    }

    public Long getNum_look() {
        return num_look;
    }

    public void setNum_look(Long num_look) {
        this.num_look = num_look;
    }

    public Long getNum_love() {
        return num_love;
    }

    public void setNum_love(Long num_love) {
        this.num_love = num_love;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Long getNum_fav() {
        return num_fav;
    }

    public void setNum_fav(Long num_fav) {
        this.num_fav = num_fav;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Explicit no-argument constructor. References and wrappers start as null, and indexsort and
     * itemType start as 0.
     */
    public BookListModel() {
    }
}
