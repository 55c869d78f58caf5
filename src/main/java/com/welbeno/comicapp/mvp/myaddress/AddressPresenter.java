/*
 * Fetches and updates the user's address through the comic service, sending the uid and token from
 * Tools with each request. Both requests use the RxSchedulers transformer, are bound to the view's
 * lifecycle, and pass their results back to the view. Each method returns without a request when
 * no view is attached.
 */
package com.welbeno.comicapp.mvp.myaddress;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.AddressEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddressPresenter extends BasePresenter<AddressContract.View2> implements AddressContract.Presenter {

    private static final String TAG = "EdItPresenter";
    /**
     * Refreshed at the start of each request and used by that request's callbacks when the
     * response arrives later.
     */
    private AddressContract.View2 view;

    @Inject
    public AddressPresenter() {

    }

    @Override
    public void loadAddress() {
        if (!isViewAttached()) return;
        view = getView();
        // The uid and token may be null when no user is stored; the service receives them as
        // given.
        ApiClient.getComicService().fetchAddress(Tools.getUidorNull(), Tools.getTokenorNull())
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<AddressEntity>>() {

                    @Override
                    public void onNextValue(ResponseDateT<AddressEntity> responseDateT) {
                        view.showAddress(responseDateT);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Passing null makes the activity's showAddress return early, so the form
                        // keeps its current contents.
                        view.showAddress(null);
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void saveAddress(String name, String phone, String address) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getComicService().updateAddress(Tools.getUidorNull(), Tools.getTokenorNull(), name, phone, address)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseDateT) {
                        // The whole response goes to the view, which decides from it whether the
                        // save succeeded.
                        view.showSubmitResult(responseDateT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSubmitFailed("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
