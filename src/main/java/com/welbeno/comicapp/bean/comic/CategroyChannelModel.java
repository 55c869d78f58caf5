package com.welbeno.comicapp.bean.comic;

/**
 * 分类筛选项: id and title from the server; type (cate/end/free/sort) and value (index in its
 * group) are set by CategoryPresenter.
 */
public class CategroyChannelModel {
    /**
     * type and value are not set by the constructor. value defaults to 0, which is also the first
     * index of a group.
     */
    public String type;
    public int value;
    private Integer id;
    private String title;

    /**
     * This constructor sets only the title, so id stays null.
     */
    public CategroyChannelModel(String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
