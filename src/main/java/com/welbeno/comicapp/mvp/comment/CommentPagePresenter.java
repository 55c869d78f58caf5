/*
 * Presenter for the comment list and for publishing comments. Each method stores getView() in a
 * shared field, calls a ComicApi endpoint through ApiClient, ties the stream to the view's
 * lifecycle and delivers the result through CommentContract.CommentView. Loaded comments are
 * tagged in a map step before the view sees them. Publish results either reach showPublishResult
 * or become a warning carrying the server message, while liking sends a request but reports
 * nothing back.
 */
package com.welbeno.comicapp.mvp.comment;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CommentPagePresenter extends BasePresenter<CommentContract.CommentView> implements CommentContract.CommentPresenter {

    /**
     * Reassigned at the start of each method and read by every callback, so a response arriving
     * after a newer call reports to the latest view reference.
     */
    private CommentContract.CommentView view;

    @Inject
    public CommentPagePresenter() {
    }

    @Override
    public void likeComment(String ids, String rid, String platform) {
        view = getView();
        // Response and error are both ignored, so the view gets no feedback on the like.
        ApiClient.getApi(ComicApi.class).loveComment(ids, rid, platform)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT entity) {

                    }


                    @Override
                    public void onErrorValue(Throwable throwable) {
                    }
                });
    }

    @Override
    public void clearRequest(String id, String type, String platform) {
        // Only refreshes the view field; nothing is sent.
        view = getView();
    }

    @Override
    public void publishComment(String id, String type, String content, String did, String photo, String platform) {

        view = getView();
        ApiClient.getApi(ComicApi.class).createComment(id, type, content, did, photo, platform)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> entity) {
                        // A response that Tools.isNetSuccess rejects shows its msg through
                        // showWarning, and a rejected null response shows nothing; network errors
                        // go to the empty onErrorValue, so the user sees nothing then either.
                        if (Tools.isNetSuccess(entity)) {
                            view.showPublishResult(entity.getData());
                        } else if (entity != null) {
                            view.showWarning(entity.getMsg());
                        }
                    }


                    @Override
                    public void onErrorValue(Throwable throwable) {
                    }
                });
    }

    @Override
    public void loadComments(String id, String type, String sort, String time, String size, String platform, final String deal_type) {

        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchCommentList(id, type, sort, time, size, platform)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<CommentListEntity>>, ResponseDateT<List<CommentListEntity>>>() {
                    // If getData() returns null, iterator() throws, which ends the stream with an
                    // error so that only onErrorValue runs.
                    @Override
                    public ResponseDateT<List<CommentListEntity>> apply(ResponseDateT<List<CommentListEntity>> responseDateT) throws Exception {
                        // tag every comment with item type 6; entries that fail are dropped
                        Iterator<CommentListEntity> it = responseDateT.getData().iterator();
                        while (it.hasNext()) {
                            try {
                                it.next().mItemType = 6;
                            } catch (Exception e) {
                                it.remove();
                                e.printStackTrace();
                            }

                        }
                        return responseDateT;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<CommentListEntity>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<CommentListEntity>> entity) {
                        // deal_type must be non-null; "up" routes to showReplies and any other
                        // value, such as "down", routes to showComments. PublishTopicActivity
                        // leaves both methods empty.
                        if (!deal_type.equals("up")) {
                            view.showComments(entity.getData());
                        } else {
                            view.showReplies(entity.getData());
                        }
                    }


                    @Override
                    public void onErrorValue(Throwable throwable) {
                        // Only the loading indicator is hidden; the current list is left as it is.
                        view.hideLoading();
                    }
                });
    }
}
