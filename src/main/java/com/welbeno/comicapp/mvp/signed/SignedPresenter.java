/*
 * Sends the sign-in screen's two requests through ApiClient and relays the results to the attached
 * view. Each method returns at once when no view is attached. Otherwise it caches the view,
 * applies RxSchedulers' transformer and binds the stream to the view's lifecycle before
 * subscribing. Success goes to onSignResult or onSignListResult, and any error goes to onSignError
 * or onSignListError.
 */
package com.welbeno.comicapp.mvp.signed;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.SignEntity;
import com.welbeno.comicapp.bean.comic.SignListEntity;
import com.welbeno.comicapp.bean.comic.SignNumEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 *
 * 签到页面逻辑处理层
 */

public class SignedPresenter extends BasePresenter<SignedContract.View> implements SignedContract.Presenter{
    /**
     * Refreshed from getView on each request and used by that request's callbacks.
     */
    private SignedContract.View view;

    @Inject
    public SignedPresenter() {

    }

    /**
     * 签到
     * @param deviceID
     * @param version
     */
    @Override
    public void sign(String deviceID, String version) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // The uid and token are read from Tools at call time; the device id and version come from
        // the activity.
        ApiClient.getComicService()
                .signIn(Tools.getUidorNull(), Tools.getTokenorNull(),deviceID,version)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<SignEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<SignEntity> response) {
                view.onSignResult(response);
            }

            @Override
            public void onErrorValue(Throwable e) {
                view.onSignError();
            }
        });
    }

    /**
     * 查询签到列表
     * @param deviceID
     * @param version
     */
    @Override
    public void loadSignList(String deviceID, String version) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService().fetchSignList(Tools.getUidorNull(), Tools.getTokenorNull(),deviceID,version)
              .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<SignListEntity>, ResponseDateT<SignListEntity>>() {
                            @Override
                            public ResponseDateT<SignListEntity> apply(ResponseDateT<SignListEntity> response) throws Exception {
                                // Tags every list entry with item type 30 before the view sees it;
                                // a null response, payload or list passes through unchanged.
                                if (response != null && response.getData() != null && response.getData().getList() != null) {
                                    for (SignNumEntity entity : response.getData().getList()) {
                                        entity.itemType = 30;
                                    }
                                }
                                return response;
                            }
                        })
              .compose(view.bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<SignListEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<SignListEntity> response) {
                view.onSignListResult(response);
            }

            @Override
            public void onErrorValue(Throwable e) {
                // The error is logged before the view shows its error layout.
                KLog.e("dev00","e====="+e.toString());
                view.onSignListError();
            }
        });
    }

}
