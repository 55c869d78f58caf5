/*
 * Holds the last-read chapter of a book on top of BaseBean.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

/**
 * 最后阅读的章节 of a book: chapter id, name and number.
 */
public class lastReadchapterEntity extends BaseBean {
    private Long id;
    private String name;
    /**
     * chapter has no setter, unlike id and name, so it keeps whatever value the object was loaded
     * with.
     */
    private Integer chapter;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getChapter() {
        return chapter;
    }

    /**
     * id and name can be overwritten in place, so one object can be updated as reading moves on.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
