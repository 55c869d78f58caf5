/*
 * Sends the log-off request with the stored uid and token plus the device string. The request runs
 * on the schedulers from RxSchedulers and is bound to the view's lifecycle. A response goes to the
 * view. On error the view gets null and its loading indicator is hidden.
 */
package com.welbeno.comicapp.mvp.logoff;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import javax.inject.Inject;

public class LogOffPresenter extends BasePresenter<LogOffContract.View2> implements LogOffContract.Presenter {

    /**
     * Set on each submit; the callbacks use this captured reference, not a new getView() lookup.
     */
    private  LogOffContract.View2 view;

    @Inject
    public LogOffPresenter() {
    }

    @Override
    public void submitLogoff(String device) {
        // Nothing is sent while no view is attached.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService().logout(Tools.getUidorNull(),Tools.getTokenorNull(),device)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT responseDateT) {
                        view.showLogoffResult(responseDateT);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Null makes the activity show its network-error toast and close.
                        view.showLogoffResult(null);
                        view.hideLoading();
                    }
                });
    }




}
