/*
 * Groups a name with a list of BookListModel entries; the setter stores the caller's list itself,
 * so later changes to that list show through getList.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.List;

public class GuessLikeResponse {

    String name;
    List<BookListModel> list;

    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
