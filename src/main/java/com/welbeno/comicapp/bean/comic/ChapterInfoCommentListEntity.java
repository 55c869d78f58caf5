/*
 * Bundles the data for a chapter's comment section: the comment list, one ad, the viewer's love
 * and favourite flags and the love count. It is Serializable, so writing it also serializes the ad
 * and each comment, and at runtime those objects must be serializable too (CommentListEntity is).
 */
package com.welbeno.comicapp.bean.comic;

import java.io.Serializable;
import java.util.List;

/**
 *  评论列表实体类
 */
public class ChapterInfoCommentListEntity implements Serializable {
      private List<CommentListEntity> commentListEntities;
      private AdsEntity ad;
      /**
       * The flags are boxed Integers, so an absent value reads as null rather than 0 and must be
       * checked before unboxing.
       */
      private Integer if_love;
      private Integer if_fav;
      private Integer num_love;

    public AdsEntity getAd() {
        return ad;
    }

    public List<CommentListEntity> getCommentListEntities() {
        return commentListEntities;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public void setAd(AdsEntity ad) {
        this.ad = ad;
    }

    public void setCommentListEntities(List<CommentListEntity> commentListEntities) {
        this.commentListEntities = commentListEntities;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }
}
