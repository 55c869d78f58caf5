/*
 * Bridges the book detail screen to ComicApi: every public method reads the current view into
 * mView, issues one ApiClient request, applies the shared scheduler transformer and the view's
 * lifecycle binding, then hands the outcome to a view callback. Several chains add a map step that
 * reshapes the payload before the view sees it: comment lists gain a leading header row, and
 * chapter or recommendation items are stamped with an itemType value. Failures mostly end in
 * hideLoading, while a few requests ignore both outcomes. Because mView is overwritten at the
 * start of each call, pending callbacks report to the view fetched most recently.
 */
package com.welbeno.comicapp.mvp.bookDetail;

import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CommentInfoEntity;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;
import com.welbeno.comicapp.bean.comic.PreloadComicComment;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds no state apart from mView. getView is expected to return a non-null view whenever a method
 * runs, since each chain calls mView.bindToLifecycle straight away.
 */
public class BookDetailPresenter extends BasePresenter<BookDetailContract.BookDetailView>
        implements BookDetailContract.BookDetailPresenter {

    private static final String TAG = "ComicDetailPresenter";

    /**
     * Shared by every request chain and read inside the callbacks when a result arrives, so it
     * holds the view fetched by the latest call; nothing here clears it.
     */
    private BookDetailContract.BookDetailView mView;

    /**
     * Empty injectable constructor; BookDetailPresenterFactory.create calls it directly, and the
     * view is obtained per call through getView rather than at construction.
     */
    @Inject
    public BookDetailPresenter() {
    }

    /**
     * Sends markComicRead with the given id, Tools.getUidorNull() and the device id from context.
     * The untyped response data goes to showData, and a failure only hides the loading state.
     */
    @Override
    public void openCatalogue(String a, Context context) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .markComicRead(a, Tools.getUidorNull(), Tools.getDeviceId(context))
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT responseDateT) {
                        mView.showData(responseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Requests fetchCommentCount for newsid and passes the BookListModel payload to the same
     * showData callback that openCatalogue feeds, so showData receives payloads from two different
     * requests.
     */
    @Override
    public void loadDetail(String newsid) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchCommentCount(newsid)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> responseDateT) {
                        mView.showData(responseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fire-and-forget: forwards the three arguments to unloveComment unchanged and leaves both
     * callbacks empty, so neither success nor failure reaches the view and the loading state is
     * not touched.
     */
    @Override
    public void loadGuessLike(String a, String b, String c) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .unloveComment(a, b, c)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT listResponseDateT) {
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });

    }

    /**
     * Calls addToBookcase with the user id, newsId, session token and action in that order; on
     * success the response data goes to showResult, on failure loading is hidden.
     */
    @Override
    public void rateBook(String newsId, String action) {
        mView = getView();

        ApiClient.getApi(ComicApi.class)
                .addToBookcase(
                        Tools.getUidorNull(),
                        newsId,
                        Tools.getTokenorNull(),
                        action)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT responseDateT) {
                        mView.showResult(responseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Loads comments through fetchHotComments, converts them into PreloadComicComment rows with a
     * header first, and passes the result to showComments; errors end in onErrorValue, which hides
     * loading.
     */
    @Override
    public void loadPage(String newsId, String page, String device_id) {
        mView = getView();

        ApiClient.getApi(ComicApi.class)
                .fetchHotComments(newsId, page, device_id)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .map(new Function<ResponseDateT<List<CommentListEntity>>,
                        ResponseDateT<List<PreloadComicComment>>>() {
                    @Override
                    public ResponseDateT<List<PreloadComicComment>> apply(ResponseDateT<List<CommentListEntity>> entityResponseDateT) throws Exception {

                        // One header row followed by one row per server comment, so three comments
                        // give four rows and an empty page still gives the header alone.
                        List<PreloadComicComment> detailComments = new ArrayList<>();


                        // A null data list makes the size call below throw, which fails the stream
                        // instead of emitting a header-only list.
                        List<CommentListEntity> hotCommentsListEntities = entityResponseDateT.getData();

                        // Header row built with the true flag, titled 热门评论 with an empty second
                        // field; header and comment rows all carry the value 6.
                        detailComments.add(new PreloadComicComment(true, new CommentInfoEntity("热门评论", ""), 6));

                        if (hotCommentsListEntities.size() >= 1) {
                            for (int i = 0; i < hotCommentsListEntities.size(); i++) {
                                detailComments.add(new PreloadComicComment(hotCommentsListEntities.get(i), 6));
                            }
                        }

                        // A fresh wrapper is needed because the payload type changes; code and msg
                        // are copied so the emitted response keeps the server's code and message.
                        ResponseDateT<List<PreloadComicComment>> entityListResponseDateT = new ResponseDateT<>();
                        entityListResponseDateT.setCode(entityResponseDateT.getCode());

                        entityListResponseDateT.setMsg(entityResponseDateT.getMsg());

                        entityListResponseDateT.setData(detailComments);

                        return entityListResponseDateT;
                    }
                }).subscribe(new BaseObserver<ResponseDateT<List<PreloadComicComment>>>() {
            @Override
            public void onNextValue(ResponseDateT<List<PreloadComicComment>> responseDateT) {
                mView.showComments(responseDateT.getData());
            }

            @Override
            public void onErrorValue(Throwable e) {
                mView.hideLoading();
            }
        });
    }

    /**
     * Sends urgeComic with the user id and the three request parameters. The whole response, not
     * just its data, goes to showResponse, and a failure shows the empty state instead of hiding
     * loading.
     */
    @Override
    public void shareBook(String requri_id, String reqfrom_id, String reqsystem) {

        mView = getView();

        ApiClient.getApi(ComicApi.class)
                .urgeComic(Tools.getUidorNull(), requri_id, reqfrom_id, reqsystem)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT listResponseDateT) {
                        mView.showResponse(listResponseDateT);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.showEmpty();
                    }
                });
    }

    /**
     * Requests fetchRecommendedBooks with a fixed "2.0" first argument and stamps every returned
     * BookListModel with itemType 16 before showGuessLike receives the GuessLikeResponse.
     */
    @Override
    public void urgeBook(String reqfrom, String vscode, String system) {
        mView = getView();

        ApiClient.getApi(ComicApi.class)
                .fetchRecommendedBooks("2.0", reqfrom, vscode, system)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<GuessLikeResponse>, ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public ResponseDateT<GuessLikeResponse> apply(ResponseDateT<GuessLikeResponse> guessLikeResponseResponseDateT) throws Exception {

                        // Null data or a null list throws here and fails the stream; an empty list
                        // passes through unchanged.
                        List<BookListModel> products = guessLikeResponseResponseDateT.getData().getList();

                        for (BookListModel bookListModel : products) {
                            // The stamp is written onto the server objects in place, and the same
                            // response object is returned.
                            bookListModel.itemType = 16;
                        }

                        return guessLikeResponseResponseDateT;
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public void onNextValue(ResponseDateT<GuessLikeResponse> guessLikeResponseResponseDateT) {
                        mView.showGuessLike(guessLikeResponseResponseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Calls fetchBookDetail with newsid, user id and device id, stamps chapters in both chapter
     * lists with itemType 33, then passes the BookListModel to showBookList.
     */
    @Override
    public void openReader(String newsid, Context context) {
        mView = getView();

        ApiClient.getApi(ComicApi.class)
                .fetchBookDetail(newsid, Tools.getUidorNull(), Tools.getDeviceId(context))
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<BookListModel>, ResponseDateT<BookListModel>>() {
                    @Override
                    public ResponseDateT<BookListModel> apply(ResponseDateT<BookListModel> bookListModelResponseDateT) throws Exception {

                        // Each list is checked on its own, so a missing chapterlist1 does not stop
                        // chapterlist2 from being stamped, and a null response or null data passes
                        // through to onNextValue untouched.
                        if (bookListModelResponseDateT != null && bookListModelResponseDateT.getData() != null
                                && bookListModelResponseDateT.getData().getChapterlist1() != null) {
                            List<ChapterListModel> products = bookListModelResponseDateT.getData().getChapterlist1();

                            for (ChapterListModel cartItem : products) {
                                cartItem.itemType = 33;
                            }
                        }

                        if (bookListModelResponseDateT != null && bookListModelResponseDateT.getData() != null
                                && bookListModelResponseDateT.getData().getChapterlist2() != null) {
                            List<ChapterListModel> products = bookListModelResponseDateT.getData().getChapterlist2();

                            for (ChapterListModel cartItem : products) {
                                cartItem.itemType = 33;
                            }
                        }

                        return bookListModelResponseDateT;
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> bookListModelResponseDateT) {
                        mView.showBookList(bookListModelResponseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Counterpart of loadGuessLike that calls loveComment: arguments are forwarded unchanged and
     * both outcomes are ignored.
     */
    @Override
    public void updateCollect(String a, String b, String c) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .loveComment(a, b, c)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT listResponseDateT) {
                    }

                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });
    }

    /**
     * The only method here that returns early when no view is attached. It sends reportShare with
     * newsId, page and device_id; success is ignored and a failure hides loading.
     */
    @Override
    public void loadComments(String newsId, String page, String device_id) {
        if (!isViewAttached()) {
            return;
        }
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .reportShare(newsId, page, device_id)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNextValue(ResponseDateT responseDateT) {
                    }
                });
    }

    /**
     * Calls removeFromBookcase with the same argument order that rateBook uses for addToBookcase;
     * the view hears only about failures, through hideLoading.
     */
    @Override
    public void loadChapters(String newsId, String action) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .removeFromBookcase(
                        Tools.getUidorNull(),
                        newsId,
                        Tools.getTokenorNull(),
                        action)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNextValue(ResponseDateT responseDateT) {
                    }
                });
    }

    /**
     * Fetches a comment page with fetchCommentList and builds the same header-plus-rows list as
     * loadPage, except that the header's second field is "3". type must be non-null, because
     * onNextValue calls equals on it.
     */
    @Override
    public void submitReport(String typeid, String vscode, final String currenPage, final String pageSize, String sort, String uskey, final String type) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchCommentList(typeid, vscode, currenPage, pageSize, sort, uskey)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .map(new Function<ResponseDateT<List<CommentListEntity>>,
                        ResponseDateT<List<PreloadComicComment>>>() {
                    @Override
                    public ResponseDateT<List<PreloadComicComment>> apply(ResponseDateT<List<CommentListEntity>> entityResponseDateT) throws Exception {

                        List<PreloadComicComment> detailComments = new ArrayList<>();

                        // As in loadPage, null data throws at the size check below and fails the
                        // stream.
                        List<CommentListEntity> hotCommentsListEntities = entityResponseDateT.getData();

                        detailComments.add(new PreloadComicComment(true, new CommentInfoEntity("热门评论", "3"), 6));

                        if (hotCommentsListEntities.size() >= 1) {
                            for (int i = 0; i < hotCommentsListEntities.size(); i++) {
                                detailComments.add(new PreloadComicComment(hotCommentsListEntities.get(i), 6));
                            }
                        }

                        ResponseDateT<List<PreloadComicComment>> entityListResponseDateT = new ResponseDateT<>();
                        entityListResponseDateT.setCode(entityResponseDateT.getCode());

                        entityListResponseDateT.setMsg(entityResponseDateT.getMsg());

                        entityListResponseDateT.setData(detailComments);

                        return entityListResponseDateT;
                    }
                })
                .subscribe(new BaseObserver<ResponseDateT<List<PreloadComicComment>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<PreloadComicComment>> responseDateT) {
                        // Responses for type "up" are fetched and converted but never shown; any
                        // other value passes the list to showComments.
                        if (!type.equals("up")) {
                            mView.showComments(responseDateT.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Posts a comment through createComment. When the response carries reward data, the whole
     * response goes to showCouponReward; an empty reward or a failure leaves the view untouched.
     */
    @Override
    public void submitReply(String typeid, String vscode, String content, String topic, String position, String uskey) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .createComment(typeid, vscode, content, topic, position, uskey)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> couponRewardEntityResponseDateT) {
                        if (couponRewardEntityResponseDateT.getData() != null) {
                            mView.showCouponReward(couponRewardEntityResponseDateT);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }

    /**
     * Pages chapters through listChapters, passing the current user id first and the uid argument
     * separately, stamps each chapter with itemType 33 and sends the list to showChapters.
     */
    @Override
    public void submitComment(String newsId, String uid, String page, String page_size, String type) {
        mView = getView();
        ApiClient.getApi(ComicApi.class)
                .listChapters(Tools.getUidorNull(), newsId, uid, page, page_size)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> listResponseDateT) throws Exception {

                        // Null data throws in the loop and fails the stream; an empty page reaches
                        // showChapters as an empty list.
                        List<ChapterListModel> products = listResponseDateT.getData();

                        for (ChapterListModel cartItem : products) {
                            cartItem.itemType = 33;
                        }

                        return listResponseDateT;
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<ChapterListModel>> listResponseDateT) {
                        mView.showChapters(listResponseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }
}
