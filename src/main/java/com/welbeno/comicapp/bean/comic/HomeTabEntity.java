/*
 * Describes one section by a String id, a name, a pictype string and the BookListModel entries it
 * contains; PreloadHomeModel uses it as the header type paired with BookListModel items.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.List;

public class HomeTabEntity {

    /**
     * The id is a String here, while FictionBookListModel and LotteryEntity use Integer ids.
     */
    private String id;

    private List<BookListModel> list;
    private String name;

    private String pictype;

    public String getId() {
        return id;
    }

    public List<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPictype() {
        return pictype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }
}
