/*
 * List row bean holding a name, one featured BookListModel and a LinkedList of more BookListModel
 * entries for a multi-type adapter.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;

public class RecommendComicEntity  implements MultiItemEntity {

    private BookListModel comic;
    private LinkedList<BookListModel> list;
    private String name;

    /**
     * Always returns 0, so every instance shares one view type; an adapter mixing these with other
     * item types needs distinct values elsewhere.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public BookListModel getComic() {
        return comic;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's contents.
     */
    public LinkedList<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setComic(BookListModel comic) {
        this.comic = comic;
    }

    public void setList(LinkedList<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
