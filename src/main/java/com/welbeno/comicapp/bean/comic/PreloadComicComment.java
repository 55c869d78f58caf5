/*
 * Wraps either a CommentListEntity or a CommentInfoEntity as an entry for a sectioned multi-type
 * list, recording an item type in both cases.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class PreloadComicComment extends SectionMultiEntity<CommentListEntity, CommentInfoEntity>
        implements MultiItemEntity {
    public boolean isHeader;
    public int itemType;


    /**
     * Passes the flag and the CommentInfoEntity to the superclass and keeps itemType in this
     * class; the other constructor wraps a CommentListEntity instead.
     */
    public PreloadComicComment(boolean isHeader, CommentInfoEntity t, int itemType) {
        super(isHeader, t);
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public PreloadComicComment(CommentListEntity commentListEntity, int itemType) {
        super(commentListEntity);
        this.itemType = itemType;
    }

}
