/*
 * Presenter for the main screen, sending three network calls through ComicApi on the shared
 * scheduler transformer. The activity-status call caches the returned data in the application
 * cache and then notifies the view. The token refresh passes the whole response to the view. The
 * device-token upload ignores its result. Errors are swallowed in every call.
 */
package com.welbeno.comicapp.mvp.main;

import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateTokenEntity;
import com.solritec.common.client.utils.Tools;

import javax.inject.Inject;

public class PersonalPresenter extends BasePresenter<MainContract.View2> implements MainContract.Presenter{

    private static final String TAG = "PersonalPresenter";

    /**
     * Reassigned from getView at the start of each request; the callbacks read this field when the
     * response arrives.
     */
    private MainContract.View2 view;

    @Inject
    public PersonalPresenter() {
    }

    @Override
    public void fetchActStatus(String uid) {
        // The view is captured here for both the lifecycle binding below and the success callback.
        view = getView();
        ApiClient.
                getApi(ComicApi.class)
                .fetchCouponStatus(uid)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ActStatus>>() {
                    @Override
                    public void onNextValue(ResponseDateT<ActStatus> response) {
                        // Replace the cached activity status with the latest one
                        if(response.getData()!=null){
                            // The whole cache is cleared, not just "act_key", before the new
                            // status is stored. When the data is null, the old cache stays and the
                            // view is still notified.
                            NEWSApplication.getInstance().getCache().clear();
                            NEWSApplication.getInstance().getCache().put("act_key",response.getData());
                        }
                        view.onActStatusSaved();
                    }

                    @Override
                    public void onErrorValue(Throwable error) {
                    }
                });
    }

    @Override
    public void updateToken(String utoken, String token, String uid) {
        // Without an attached view, no request is sent and nothing is reported.
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.
                getApi(ComicApi.class)
                .refreshToken(utoken,token,uid)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UpdateTokenEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<UpdateTokenEntity> response) {
                        view.onTokenUpdated(response);
                    }

                    @Override
                    public void onErrorValue(Throwable error) {
                    }
                });
    }

    /**
     * Uploads a device token together with the value from Tools.getUidorNull. Both the result and
     * any error are ignored.
     */
    public void sendWithUid(String token) {
        view = getView();
                ApiClient.
                        getApi(ComicApi.class)
                        .updateDeviceToken(token,Tools.getUidorNull())
                        .compose(RxSchedulers.getSchedulersTransformer())
                        .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<ResponseDateT>() {
                            @Override
                            public void onNextValue(ResponseDateT responseDateT) {
                            }

                            @Override
                            public void onErrorValue(Throwable error) {

                            }
                        });
    }
}
