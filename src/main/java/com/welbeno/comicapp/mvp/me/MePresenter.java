/*
 * Loads data for the me screen and passes the results to the attached view. Each load returns at
 * once if no view is attached; otherwise it caches the view and builds a ComicApi or comic-service
 * request. It then applies the shared scheduler transformer, ties the subscription to the view's
 * lifecycle and reports success to the view. On failure it at most hides loading.
 */
package com.welbeno.comicapp.mvp.me;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class MePresenter extends com.welbeno.comicapp.base.BasePresenter<MeContract.View> implements MeContract.Presenter {
    /**
     * Each load overwrites this with getView(), and the callbacks read the field, so a response
     * goes to whichever view the most recent load saw.
     */
    private MeContract.View view;

    @Inject
    public MePresenter() {
    }

    /**
     * Not part of MeContract.Presenter; it takes the uid and token from Tools instead of from
     * arguments.
     */
    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        this.view = getView();
        // The view's bindToLifecycle transformer is applied after the scheduler transformer and
        // decides when this subscription ends; after that, neither callback runs.
        ApiClient.getApi(ComicApi.class).fetchUserInfo(Tools.getUidorNull(), Tools.getTokenorNull()).compose(RxSchedulers.getSchedulersTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<UserInfoEntity> response) {
                MePresenter.this.view.showUserInfo(response.getData());
            }

            @Override
            public void onErrorValue(Throwable e) {
                MePresenter.this.view.hideLoading();
            }
        });
    }

    @Override
    public void loadBookList(String token, String userId, String tag, String index, int page) {
        if (!isViewAttached()) {
            return;
        }
        this.view = getView();
        ApiClient.getApi(ComicApi.class).fetchHistory(token, userId, tag, page + "", "").compose(RxSchedulers.getSchedulersTransformer()).map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
            @Override
            public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
                // Each returned model gets itemType 10 before it reaches showBookList. A null data
                // list makes this loop throw, so the stream errors and only the error path runs.
                for (BookListModel model : listResponseDateT.getData()) {
                    model.itemType = 10;
                }
                return listResponseDateT;
            }
        }).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
            @Override
            public void onNextValue(ResponseDateT<List<BookListModel>> response) {
                MePresenter.this.view.showBookList(response.getData());
            }

            @Override
            public void onErrorValue(Throwable e) {
                MePresenter.this.view.hideLoading();
            }
        });
    }

    @Override
    public void checkUpdate(String appVersion) {
        if (!isViewAttached()) {
            return;
        }
        this.view = getView();
        ApiClient.getComicService().fetchUpdateInfoV2(appVersion).compose(RxSchedulers.getSchedulersTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<UpdateInfoEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<UpdateInfoEntity> response) {
                // A response with null data leaves the view untouched.
                if (response.getData() != null) {
                    MePresenter.this.view.showUpdateInfo(response.getData());
                }
            }

            // Update-check failures produce no view call at all, unlike the other two loads, which
            // hide loading.
            @Override
            public void onErrorValue(Throwable e) {
            }
        });
    }
}
