/*
 * Pairs a stored chapter record with one comment and plugs them into an expandable multi-type list
 * whose children are ComicPicModel items. getItemType and getLevel both return a constant 0, so
 * every instance gets the same view type and the top expansion level, whatever its fields hold.
 * The fields are package-private, so classes in this package can set them without the setters.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.bean.db.DBChapters;

import java.io.Serializable;

public class CommentDbChapterEntity extends AbstractExpandableItem<ComicPicModel> implements Serializable, MultiItemEntity {

    DBChapters dbChapters;
    CommentListEntity commentListEntity;

    public CommentListEntity getCommentListEntity() {
        return commentListEntity;
    }

    public DBChapters getDbChapters() {
        return dbChapters;
    }

    public void setCommentListEntity(CommentListEntity commentListEntity) {
        this.commentListEntity = commentListEntity;
    }

    public void setDbChapters(DBChapters dbChapters) {
        this.dbChapters = dbChapters;
    }

    int mItemType;
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
