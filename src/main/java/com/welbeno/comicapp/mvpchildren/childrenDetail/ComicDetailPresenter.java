/*
 * Fetches the comic detail screen's data through ComicApi and pushes each result into the
 * ComicDetailContract view. Each of the four load methods follows the same path. It stores
 * getView() in the shared view field, calls one endpoint and applies the shared scheduler
 * transformer. In three of them it then retags the returned items with a fixed itemType. It binds
 * the stream to the view's lifecycle and subscribes a BaseObserver, which hands the payload to the
 * matching show method or, on error, only calls hideLoading.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail;

import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class ComicDetailPresenter extends BasePresenter<ComicDetailContract.View2> implements ComicDetailContract.Presenter {
    private static final String TAG = "ComicDetailPresenter";

    /**
     * Overwritten by every load call and read by the callbacks when they fire, not when they
     * subscribe, so a late response goes to whatever view the latest load call stored.
     */
    private ComicDetailContract.View2 view;


    @Inject
    public ComicDetailPresenter() {

    }

    /**
     * Reports the book as read through markComicRead, sending Tools.getUidorNull() and the device
     * id read from mContext; the untyped payload goes to showBookInfo as it is.
     */
    @Override
    public void loadBookInfo(String bookId,Context mContext) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .markComicRead(bookId, Tools.getUidorNull(),Tools.getDeviceId(mContext))
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT data) {
                        view.showBookInfo(data.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable anything) {
                        // Errors only hide the loading indicator; nothing here shows a message or
                        // retries.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadGuessLike(String bookId,String page,String pageSize,String baoyue) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchYoungRecommend(baoyue,bookId,page,pageSize)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<GuessLikeResponse>, ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public ResponseDateT<GuessLikeResponse> apply(ResponseDateT<GuessLikeResponse> guessLikeResponseResponseDateT) throws Exception {
                        // tag each book with the guess-like list item type
                        List<BookListModel> books=guessLikeResponseResponseDateT.getData().getList();
                        // getData() and getList() are not null-checked: a missing payload makes
                        // apply throw, which RxJava delivers downstream as an error rather than a
                        // value.
                        for(BookListModel bookListModel:books){
                            bookListModel.itemType=16;
                        }
                        // The same response object is returned after being changed in place, so
                        // showGuessLike receives the already tagged books.
                        return guessLikeResponseResponseDateT;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public void onNextValue(ResponseDateT<GuessLikeResponse> guessLikeResponseResponseDateT) {
                        view.showGuessLike(guessLikeResponseResponseDateT.getData());

                    }

                    @Override
                    public void onErrorValue(Throwable anything) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadBookDetail(String bookId,Context mContext) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchBookDetail(bookId, Tools.getUidorNull(),Tools.getDeviceId(mContext))
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<BookListModel>, ResponseDateT<BookListModel>>() {
                    @Override
                    public ResponseDateT<BookListModel> apply(ResponseDateT<BookListModel> value) throws Exception {
                        // tag both chapter lists with the catalogue item type
                        if (value != null && value.getData() !=null && value.getData().getChapterlist1() !=null){
                            List<ChapterListModel> chapterListModels=value.getData().getChapterlist1();
                            for (ChapterListModel model : chapterListModels) {
                                model.itemType=33;
                            }
                        }
                        if (value != null && value.getData() !=null && value.getData().getChapterlist2() !=null){
                            List<ChapterListModel> chapterListModels=value.getData().getChapterlist2();
                            for (ChapterListModel model : chapterListModels) {
                                model.itemType=33;
                            }
                        }
                        return value;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> data) {
                        view.showBookDetail(data.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable anything) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadChapterList(String bookId, String begin, String end,String lastRefreshTime, String token) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .listChapters(Tools.getUidorNull(), bookId ,begin,end,lastRefreshTime)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> m) throws Exception {
                        // Unlike loadBookDetail, this list is not null-checked, so a response
                        // without data fails in apply and takes the error path; an empty list
                        // passes through with nothing tagged.
                        List<ChapterListModel> chapterListModels=m.getData();
                        for (ChapterListModel model : chapterListModels) {
                            model.itemType=33;

                        }
                        return m;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<ChapterListModel>> data) {
                        view.showChapterList(data.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable anything) {
                        view.hideLoading();
                    }
                });
    }
}
