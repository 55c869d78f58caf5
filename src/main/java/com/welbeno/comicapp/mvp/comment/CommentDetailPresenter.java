/*
 * Presenter for a single comment's reply thread. Each method stores getView(), calls a ComicApi
 * endpoint through ApiClient, ties the stream to the view's lifecycle and routes the response into
 * a ReplyContract.ReplyView callback. Every callback reads the shared view field, which each
 * method overwrites before starting its request. Replies are tagged in a map step before delivery,
 * and the last loadReplies argument chooses between the first-load and more-load callbacks.
 */
package com.welbeno.comicapp.mvp.comment;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CommentReplyDetailEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.Iterator;

import javax.inject.Inject;

public class CommentDetailPresenter extends BasePresenter<ReplyContract.ReplyView> implements ReplyContract.ReplyPresenter {

    /**
     * Shared by every pending callback; a later method call reassigns it, so an older response
     * reports to whatever getView() returned most recently.
     */
    private ReplyContract.ReplyView view;

    @Inject
    public CommentDetailPresenter() {
    }


    @Override
    public void submitComment(String id, String rid, String content, String did, String upid, String toptype, String platform) {
        // Only a response accepted by Tools.isNetSuccess reaches the view; rejected responses and
        // errors end silently, so the user sees no message from here.
        view = getView();
        ApiClient.getApi(ComicApi.class).replyComment(id, rid, content, did, upid, toptype, platform)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> entity) {
                        if (Tools.isNetSuccess(entity)) {
                            view.showCouponReward(entity.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                    }
                });

    }

    @Override
    public void loadReplies(String id, String rid, String type, String size, String time, String while_str, final String deal_type) {
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchCommentDetail(id, rid, type, size, time, "20")
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<CommentReplyDetailEntity>, ResponseDateT<CommentReplyDetailEntity>>() {
                    // An exception thrown here, for instance when getData() or getList() returns
                    // null, ends the stream with an error, so onErrorValue runs instead of
                    // onNextValue.
                    @Override
                    public ResponseDateT<CommentReplyDetailEntity> apply(ResponseDateT<CommentReplyDetailEntity> responseDateT) throws Exception {
                        // tag every reply with item type 6; entries that fail are dropped
                        Iterator<CommentListEntity> it = responseDateT.getData().getList().iterator();
                        while (it.hasNext()) {
                            try {
                                it.next().mItemType=6;
                            } catch (Exception e) {
                                it.remove();
                                e.printStackTrace();
                            }
                        }
                        return responseDateT;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CommentReplyDetailEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CommentReplyDetailEntity> entity) {
                        // deal_type must be non-null or this line throws; "up" routes to
                        // onMoreCommentsLoaded, while any other value, such as "down", routes to
                        // onCommentsLoaded.
                        if (!deal_type.equals("up")) {
                            view.onCommentsLoaded(entity.getData());
                        } else {
                            view.onMoreCommentsLoaded(entity.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                        // Hiding the loading indicator is the only error handling; nothing in the
                        // view is cleared here.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void clearRequest(String id, String type, String platform) {
        // Only refreshes the view field; no request is sent.
        view = getView();
    }

    @Override
    public void likeReply(String ids, String rid, String platform) {
        view = getView();
        // The like result is ignored whether it succeeds or fails, so the view gets no feedback
        // either way.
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
}
