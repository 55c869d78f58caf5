/*
 * Pairs a locally stored chapter record with its hot comment list so both travel as one
 * Serializable object. Serializing it succeeds only if the DBChapters instance, when non-null, is
 * serializable too.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.DBChapters;

import java.io.Serializable;

public class DbCommentHotEntity implements Serializable {
    private CommentHotListEntity commentHotListEntity;
    private DBChapters dbChapters;

    public CommentHotListEntity getCommentHotListEntity() {
        return commentHotListEntity;
    }

    public DBChapters getDbChapters() {
        return dbChapters;
    }

    public void setCommentHotListEntity(CommentHotListEntity commentHotListEntity) {
        this.commentHotListEntity = commentHotListEntity;
    }

    public void setDbChapters(DBChapters dbChapters) {
        this.dbChapters = dbChapters;
    }
}
