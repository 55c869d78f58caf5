/*
 * Fetches chapter pages, book details, coupon rewards and chapter unlocks through ComicApi and
 * pushes each result to the bound chapter view. Every public method first caches getView() in the
 * view field, then builds one Rx chain: the API call, the shared scheduler transformer, the view's
 * lifecycle binding, and a BaseObserver. On success the observer calls one view method; on error
 * it only calls hideLoading. Responses are not stored here; each goes straight to the view.
 */
package com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel;

import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class ChapterDetailPresenter extends BasePresenter<BookDetailContract.ChapterView> implements BookDetailContract.ChapterPresenter {
    /**
     * Refreshed from getView() at the start of each request and read inside that request's
     * callbacks, so a later call replaces it for all callbacks still pending.
     */
    private BookDetailContract.ChapterView view;
    private static final String TAG = "ChapterDetailPresenter";

    /**
     * Empty constructor marked for injection, so Dagger builds the presenter through
     * ChapterDetailPresenterFactory.
     */
    @Inject
    public ChapterDetailPresenter() {
    }

    @Override
    public void loadChapters(String bookId, String pageIndex, String pageSize, String orSec, String direction) {
        view = getView();
        // The result of Tools.getUidorNull() is sent as the user id, and pageIndex, pageSize and
        // orSec go to the server unchanged. direction is never sent; it only picks the view
        // method.
        ApiClient.getApi(ComicApi.class)
                .listChapters(Tools.getUidorNull(),
                        bookId, pageIndex, pageSize, orSec)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> t) throws Exception {
                        // every chapter in this list is shown with item type 4
                        for (ChapterListModel item : t.getData()) {
                            // Tagged inside the chain, so both showChapters and appendChapters
                            // receive items that already carry the type.
                            item.itemType = 4;
                        }
                        return t;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<ChapterListModel>> t) {                      //更新或者加载
                        // Example: "down" or "" replaces the list through showChapters, and only
                        // exactly "up" appends. The check is case-sensitive, so "Up" also
                        // replaces.
                        if (!direction.equals("up")) {
                            view.showChapters(t.getData());
                        } else {
                            view.appendChapters(t.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // A failed request only hides the loading state; nothing else is shown
                        // from here.
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void claimCouponReward(String bookId, String chapterId, String couponId, String couponCode) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .loveChapter(chapterId, bookId, couponId, couponCode)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> t) {
                        // A response with null data is ignored, so showReward never receives null
                        // from this method.
                        if (t.getData() != null)
                            view.showReward(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void unlockChapter(String chapterId, String userId, String bookId) {
        view = getView();
        // Sends chapterId, userId and bookId to unloveChapter in that order. Unlike
        // claimCouponReward, the response data goes to showReward without a null check.
        ApiClient.getApi(ComicApi.class)
                .unloveChapter(chapterId, userId, bookId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.showReward(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadBookDetail(String bookId, Context context) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchBookDetail(bookId, Tools.getUidorNull(), Tools.getDeviceId(context))
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> t) {
                        view.showBookDetail(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }
}
