/*
 * Bean grouping a title, content text, a signdaynum count and a List of SignNumEntity for one
 * sign-in listing, with plain accessors over BaseBean.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.List;

public class SignListEntity  extends BaseBean {
    protected String content;
    /**
     * Declared as List rather than LinkedList, so any List implementation may be set; it is null
     * until set, and getList returns that same object.
     */
    protected List<SignNumEntity> list;
    protected Integer signdaynum;
    protected String title;

    public String getContent() {
        return content;
    }

    public List<SignNumEntity> getList() {
        return list;
    }

    public Integer getSigndaynum() {
        return signdaynum;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<SignNumEntity> list) {
        this.list = list;
    }

    public void setSigndaynum(Integer signdaynum) {
        this.signdaynum = signdaynum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
