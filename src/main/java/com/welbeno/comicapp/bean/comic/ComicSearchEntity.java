/*
 * Holds one group of search results: a list of book entries, the group's name and a type code. All
 * three start as null, and the type value is stored without interpretation here.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

import java.util.List;

public class ComicSearchEntity extends BaseBean {

    private List<BookListModel> list;
    private String name;
    private Integer type;

    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
