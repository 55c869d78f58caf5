package com.welbeno.comicapp.bean.comic;

/**
 * 评论分组的头部: the section title shown above the comments.
 */
public class CommentInfoEntity {
    private String id;
    private String name;

    /**
     * The arguments come in the order name then id.
     */
    public CommentInfoEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
