/*
 * Pairs the reply-thread presenter, implemented by CommentDetailPresenter, with a view that
 * receives the loaded thread, further pages and a coupon reward after replying.
 */
package com.welbeno.comicapp.mvp.comment;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.CommentReplyDetailEntity;

public interface ReplyContract {

    interface ReplyPresenter extends BaseMvpContract.PresenterContract<ReplyView> {
        /**
         * In CommentDetailPresenter, "up" as the last argument routes to onMoreCommentsLoaded and
         * any other value routes to onCommentsLoaded.
         */
        void loadReplies(String id, String rid, String type, String size, String time, String while_str, String show_more);

        void likeReply(String ids, String rid, String platform);

        void submitComment(String id, String rid, String content, String did, String upid, String toptype, String photo);

        void clearRequest(String id, String rid, String platform);
    }

    interface ReplyView extends BaseMvpContract.ViewContract {
        void onCommentsLoaded(CommentReplyDetailEntity entity);

        void onMoreCommentsLoaded(CommentReplyDetailEntity entity);

        void showCouponReward(Object rewardEntity);

    }
}
