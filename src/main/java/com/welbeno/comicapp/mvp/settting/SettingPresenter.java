/*
 * Drives the settings screen by making three network requests and pushing their results to the
 * attached view. Each method stores the current view in the shared view field, builds a request,
 * and applies the scheduler transformer and the view's lifecycle binding. It then subscribes a
 * BaseObserver whose callbacks call back into that field. refreshSettings shows the fetched
 * status, or hides ad entries on failure. reportPropToggle sends a key/value pair and ignores the
 * answer. loadActStatus fetches update info for a comic and shows it when the response carries
 * data.
 */
package com.welbeno.comicapp.mvp.settting;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<MySettingsContract.View2> implements MySettingsContract.Presenter {

    /**
     * Written at the start of each request. The observers read this field rather than a captured
     * copy, so they call whichever view was stored most recently.
     */
    private MySettingsContract.View2 view;

    @Inject
    public SettingPresenter() {
    }

    @Override
    public void refreshSettings(String id) {
        this.view = getView();
        ApiClient.getApi(ComicApi.class).fetchActStatus(id)
                .compose(RxSchedulers.<ResponseDateT<ActStatus>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<ActStatus>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ActStatus>>() {
                    @Override
                    public void onNextValue(ResponseDateT<ActStatus> value) {
                        view.showActStatus(value.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable error) {
                        view.hideAdEntries();
                    }
                });
    }

    @Override
    public void reportPropToggle(String id, String propertyId, String k, String v) {
        this.view = getView();
        ApiClient.getApi(ComicApi.class).fetchPersonalized(id, propertyId, k, v)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT value) {

                    }

                    @Override
                    public void onErrorValue(Throwable error) {

                    }
                });
    }

    @Override
    public void loadActStatus(String comicId) {
        // Only this method checks attachment first; when the view is detached it makes no request
        // at all.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService().fetchUpdateInfoV2(comicId)
                .compose(RxSchedulers.<ResponseDateT<UpdateInfoEntity>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<UpdateInfoEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UpdateInfoEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<UpdateInfoEntity> value) {
                        // A successful response with null data is ignored and leaves the view
                        // unchanged.
                        if (value.getData() != null) {
                            view.showUpdateInfo(value.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable error) {

                    }
                });
    }
}
