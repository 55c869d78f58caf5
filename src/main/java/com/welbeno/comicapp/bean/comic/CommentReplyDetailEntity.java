/*
 * Holds a reply thread: the top comment in comment and its replies in list, all CommentListEntity
 * instances and all null until set.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.List;

public class CommentReplyDetailEntity {
    CommentListEntity comment;
    List<CommentListEntity> list;

    public CommentListEntity getComment() {
        return comment;
    }

    public List<CommentListEntity> getList() {
        return list;
    }

    public void setComment(CommentListEntity comment) {
        this.comment = comment;
    }

    public void setList(List<CommentListEntity> list) {
        this.list = list;
    }
}
