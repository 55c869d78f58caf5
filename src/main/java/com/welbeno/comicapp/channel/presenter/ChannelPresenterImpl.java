/*
 * Loads the channel list for the update screen: getChannel requests it from the comic service,
 * runs it on the schedulers from RxSchedulers, ties the stream to the fragment lifecycle and hands
 * the data to the attached view.
 */
package com.welbeno.comicapp.channel.presenter;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.welbeno.comicapp.channel.contract.ChannelContract;
import com.welbeno.comicapp.rxbus.RxBus;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.solritec.common.client.bean.ResponseDateT;

import java.util.List;

import javax.inject.Inject;

public class ChannelPresenterImpl extends BasePresenter<ChannelContract.ChannelView> implements ChannelContract.ChannelPresenter {
    private ChannelContract.ChannelView view;
    private RxBus repository;

    @Inject
    public ChannelPresenterImpl(RxBus repository) {
        this.repository = repository;

    }

    @Override
    public void getChannel() {
        // Without an attached view there is nowhere to deliver results, so no request is made.
        if (!isViewAttached()) {
            return;
        }
        // Kept in the field so the callbacks below reach the view captured at request time.
        view = getView();
        ApiClient.getComicService()
                .fetchDayChannels()
                .compose(RxSchedulers.<ResponseDateT<List<GengXinChannelModel>>>getSchedulersTransformer())
                //用于RxLifecycle，绑定生命周期
                .compose(view.<ResponseDateT<List<GengXinChannelModel>>>bindLifecycle(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<List<GengXinChannelModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<GengXinChannelModel>> responseBody) {
                        // The payload goes to the view as is; the response status is not checked
                        // here.
                        view.showChannels(responseBody.getData());

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });

    }
}
