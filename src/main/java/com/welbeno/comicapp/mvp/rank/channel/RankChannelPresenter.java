/*
 * Loads one page of a channel's book ranking and delivers it to the attached RankChannelView.
 * loadBooks requests the page and sets itemType to 11 on each returned book. It binds the stream
 * to the view's lifecycle, then sends the data to appendBooks when type is "up" and to showBooks
 * for any other type. Errors go to hideLoading.
 */
package com.welbeno.comicapp.mvp.rank.channel;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class RankChannelPresenter extends BasePresenter<RankChannelContract.RankChannelView> implements RankChannelContract.RankChannelPresenterContract {
    private static final String TAG = "AboutTaPresenter";
    private RankChannelContract.RankChannelView view;

    @Inject
    public RankChannelPresenter() {

    }

    public void onStart() {

    }

    public void onDestroy() {

    }

    @Override
    public void loadBooks(String newsId, String type,int page) {
        // getView() is read once and kept, so the callbacks report to the view that was attached
        // when the request started.
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchTopList(newsId, page + "", "")
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    // Runs on each response before delivery. A null data list makes the loop throw
                    // inside map, which RxJava turns into an error, so the view gets hideLoading
                    // instead of a page.
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> iListResponseDateT) throws Exception {
                        for (BookListModel book : iListResponseDateT.getData()) {
                            book.itemType = 11;
                        }
                        return iListResponseDateT;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<BookListModel>> listResponseDateT) {
                        // equals is called on type, so type must not be null. refresh passes
                        // "down" and initData passes "default", and both go to showBooks.
                        if (!type.equals("up")) {
                            view.showBooks(listResponseDateT.getData());
                        } else {
                            view.appendBooks(listResponseDateT.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // The view stops its indicators, and its page counter is left unchanged,
                        // so the same page is asked for again next time.
                        view.hideLoading();
                    }
                });
    }

}
