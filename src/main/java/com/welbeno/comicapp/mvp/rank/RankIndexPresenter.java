/*
 * Fetches the ranking channel list for a user and pushes it to the attached RankIndexView.
 * loadChannels does nothing when no view is attached. Otherwise it keeps the view and runs the
 * request through the shared scheduler transformer and the view's lifecycle binding. Each
 * response's data goes to showChannels and any error to hideLoading.
 */
package com.welbeno.comicapp.mvp.rank;

import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.welbeno.comicapp.rxbus.RxBus;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.solritec.common.client.bean.ResponseDateT;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RankIndexPresenter extends BasePresenter<RankIndexContract.RankIndexView> implements RankIndexContract.RankIndexPresenterContract {
    private RxBus repository;
    private RankIndexContract.RankIndexView view;

    @Inject
    public RankIndexPresenter(RxBus repository) {
        this.repository = repository;
    }

    @Override
    public void loadChannels(String uid) {
        if (!isViewAttached()) return;
        // The view is stored in a field so the callbacks, which run later, report to the view
        // attached when the request started.
        view = getView();

        ApiClient.getComicService().fetchTopIndex(uid)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindLifecycle(FragmentEvent.DESTROY))
                .subscribe(new Observer<ResponseDateT<List<GengXinChannelModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseDateT<List<GengXinChannelModel>> responseDateT) {
                        // getData() may be null or empty. showChannels handles both by keeping the
                        // no-network panel visible.
                        view.showChannels(responseDateT.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
