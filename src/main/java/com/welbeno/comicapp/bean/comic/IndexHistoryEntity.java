/*
 * Pairs a name with a LinkedList of BookListModel entries.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.LinkedList;

/*
 * 分类下的最近阅读
 * */
public class IndexHistoryEntity {

    /**
     * Typed as LinkedList rather than List, so callers get deque operations such as addFirst and
     * removeLast without a cast.
     */
    private LinkedList<BookListModel> list;
    private String name;

    public LinkedList<BookListModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(LinkedList<BookListModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
