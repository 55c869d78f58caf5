/*
 * Drives the bookshelf screen by sending bookcase requests through ComicApi and handing the
 * results to the attached view. Each public method returns early when no view is attached and
 * caches the view in a field. It then runs the call through the shared scheduler transformer and
 * the view's lifecycle binding, so the subscription ends with the view. Failures in all three
 * calls only hide the loading indicator. Loaded books are reset to unselected and given item type
 * 3 before the view sees them.
 */
package com.welbeno.comicapp.mvp.bookshelf;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class BookShelfPresenter extends BasePresenter<BookShelfContract.ViewContract> implements BookShelfContract.PresenterContract {

    private static final String TAG = "BookShelfPresenter";

    /**
     * Refreshed from getView() at the start of each request and read again inside that request's
     * callbacks.
     */
    private BookShelfContract.ViewContract view;

    @Inject
    public BookShelfPresenter() {
    }

    @Override
    public void loadBookList(final String type, final String uid, String token, final String direction, int page) {
        if (!isViewAttached()) return;
        view = getView();
        // The page number is sent as a string, and the page size is fixed at "100".
        ApiClient.getApi(ComicApi.class)
                .fetchBookcase(uid, type, token, page+"", "100")
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
                        // Runs before the view gets the list, so every entry arrives unselected
                        // with item type 3.
                        for (BookListModel bookListModel: listResponseDateT.getData())
                        {
                            bookListModel.setIsSelect(false);
                            bookListModel.itemType = 3;
                        }
                        return listResponseDateT;
                    }
                })
                .compose(view.<ResponseDateT<List<BookListModel>>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<BookListModel>> valueResponseData) {
                        // Direction "up" means a further page, which is appended through
                        // onMoreBooksLoaded. Any other value replaces the list through
                        // onBookListLoaded. Because equals is called on direction, direction must
                        // not be null.
                        if (!direction.equals("up"))//非更多
                            view.onBookListLoaded(valueResponseData.getData());
                        else
                            view.onMoreBooksLoaded((valueResponseData.getData()));
                    }

                    @Override
                    public void onErrorValue(Throwable ex) {
                        view.hideLoading();
                    }
                });
    }


    @Override
    public void deleteBooks(String books, String del) {

        if (!isViewAttached()) return;
        view = getView();
        // The uid and token come from Tools rather than from parameters. The response data is
        // passed straight to onDeleteFinished.
        ApiClient.getApi(ComicApi.class)
                .removeFromBookcase(Tools.getUidorNull(), books, Tools.getTokenorNull(), del)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT valueResponseData) {
                        view.onDeleteFinished(valueResponseData.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable ex) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Records the last-read value for a book id by calling addToBookcase with that value as a
     * string. A successful response is ignored, and a failure only hides loading.
     */
    public void updateLastRead(String id, long lastRead) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .addToBookcase(Tools.getUidorNull(), id, Tools.getTokenorNull(), lastRead+"")
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT valueResponseData) {
                    }

                    @Override
                    public void onErrorValue(Throwable ex) {
                        view.hideLoading();
                    }
                });
    }

}
