/*
 * Pairs a presenter that loads, publishes and likes comments with a view that receives them;
 * CommentPagePresenter implements the presenter side and PublishTopicActivity the view side.
 */
package com.welbeno.comicapp.mvp.comment;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.CommentListEntity;

import java.util.List;

public interface CommentContract {

    interface CommentPresenter extends BaseMvpContract.PresenterContract<CommentView> {
        /**
         * The last argument picks the callback: CommentPagePresenter sends "up" to showReplies and
         * any other value to showComments.
         */
        void loadComments(String id, String type, String sort, String time, String size, String platform, String direction);

        void publishComment(String id, String type, String content, String did, String photo, String platform);

        void likeComment(String ids, String rid, String platform);

        void clearRequest(String id, String type, String platform);
    }

    interface CommentView extends BaseMvpContract.ViewContract {
        void showComments(List<CommentListEntity> comments);

        void showReplies(List<CommentListEntity> replies);

        void showPublishResult(Object result);

    }
}
