/*
 * Fetches the ad-free status for a device and uploads a request body, reporting each result to the
 * attached view. Both methods do nothing unless a view is attached. Each stores the current view
 * in a shared field, runs its request through the shared scheduler transformer and a lifecycle
 * binding, and maps success or failure onto view callbacks.
 */
package com.welbeno.comicapp.mvp.adFree;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.AdFreeEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.ProgressRequestBody;
import com.welbeno.comicapp.http.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import okhttp3.ResponseBody;

import javax.inject.Inject;

public class AdFreePresenter extends BasePresenter<AdFreeContract.View2> implements AdFreeContract.Presenter {


    /**
     * Set again from getView() on each call, and read later by the response callbacks, so a
     * pending response reports to whichever view the most recent call stored.
     */
    private AdFreeContract.View2 view;

    @Inject
    public AdFreePresenter() {

    }

    @Override
    public void setDeviceId(String deviceId) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // The request sends the uid and token from Tools along with the caller's deviceId;
        // bindToLifecycle stops delivery to the view once its lifecycle ends.
        ApiClient.getComicService().fetchReview(Tools.getUidorNull(), deviceId, Tools.getTokenorNull())
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<AdFreeEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<AdFreeEntity> t) {
                        view.onAdFreeStatus(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Every failure reaches the view as an empty message, so the view cannot
                        // tell network errors from server errors.
                        view.onUploadError("");
                    }
                });
    }

    @Override
    public void startUpload(ProgressRequestBody requestFile) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();


        // This upload is bound until DESTROY, so its result can still arrive while the activity is
        // paused or stopped.
        ApiClient.getComicUploadService().uploadReview(requestFile)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onNextValue(ResponseBody t) {
                        view.onUploadResponse(t);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // The loading indicator is hidden before reporting failure; on success
                        // hiding it is left to onUploadResponse.
                        view.hideLoading();
                        view.onUploadFailed("");
                    }
                });
    }

}
