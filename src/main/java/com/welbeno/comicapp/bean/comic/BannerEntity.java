/*
 * Holds one banner, floating or popup item, read through its getters, with the target and popup
 * kind chosen by the numeric type and tantype. The numeric fields are boxed, so a value missing
 * from the data comes back as null, and callers must check it before comparing it as an int.
 */
package com.welbeno.comicapp.bean.comic;

import java.io.Serializable;

/**
 * 首页banner、飘窗和弹窗: type picks the target (1 comic did/chapterid, 2/3 web url, ...),
 * tantype the popup kind (1 register picture, 2 rule text with title/text).
 */
public class BannerEntity implements Serializable {
    private Integer type;
    private Integer did;
    private Integer chapterid;
    private String pic;
    private String url;
    private String title;
    private String desc;
    private Integer tantype;
    private String text;

    public Integer getType() {
        return type;
    }

    public Integer getDid() {
        return did;
    }

    public Integer getChapterid() {
        return chapterid;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getTantype() {
        return tantype;
    }

    public String getText() {
        return text;
    }
}
