/*
 * Carries one advertisement record tied to a chapter: image, link, title, size, display flag and
 * online and offline times. It extends BaseBean and adds only getter and setter pairs. Every field
 * is a boxed type that stays null until set, so a caller reading height, width, type or if_show
 * into an int must check for null first, because auto-unboxing a null throws NullPointerException.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

public class ChapterAdEntity extends BaseBean{


    private Integer did;

    private Integer height;

    private Integer width;

    /**
     * Kept as a boxed Long with no unit conversion or validation here; getOfflinetime returns
     * whatever was set, and nothing checks that it falls after onlinetime.
     */
    private Long offlinetime;

    private Long onlinetime;

    private String pic;

    private String tantext;

    private String title;

    private Integer type;

    private String url;

    /**
     * Boxed display flag; getIf_show returns null when the value was never set, so compare it with
     * equals or check for null instead of unboxing it.
     */
    private Integer if_show;

    /**
     * Links the ad to a chapter only by this number; nothing in this class checks that such a
     * chapter exists.
     */
    private Integer chapterid;

    public Integer getChapterid() {
        return chapterid;
    }

    public Integer getDid() {
        return did;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getIf_show() {
        return if_show;
    }

    public Long getOfflinetime() {
        return offlinetime;
    }

    public Long getOnlinetime() {
        return onlinetime;
    }

    public String getPic() {
        return pic;
    }

    public String getTantext() {
        return tantext;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setChapterid(Integer chapterid) {
        this.chapterid = chapterid;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIf_show(Integer if_show) {
        this.if_show = if_show;
    }

    public void setOfflinetime(Long offlinetime) {
        this.offlinetime = offlinetime;
    }

    public void setOnlinetime(Long onlinetime) {
        this.onlinetime = onlinetime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTantext(String tantext) {
        this.tantext = tantext;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
