package com.welbeno.comicapp.mvp.selectPhoto;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.KLog;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.util.List;

import javax.inject.Inject;

public class SelectPhotoPresenter  extends BasePresenter<SelectPhotoContract.ViewContract> implements SelectPhotoContract.PresenterContract{
    private SelectPhotoContract.ViewContract view;

    @Inject
    public SelectPhotoPresenter(){}
    @Override
    public void updateIcon(String userIcon, String user_username, String user_password) {

        // With no attached view the request is never sent.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService().updateUserIcon( user_username,  user_password,  userIcon)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT o) {
                        view.onUpdateSuccess(o);
                    }

                    // Update failures are ignored, so the view gets no callback on error.
                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });
    }

    @Override
    public void loadIcons() {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService().getIconList()
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<IconEntity>>, ResponseDateT<List<IconEntity>>>() {
                    @Override
                    public ResponseDateT<List<IconEntity>> apply(ResponseDateT<List<IconEntity>> rets) throws Exception {
                        // Every icon gets item type 26 before reaching the view; a null data list
                        // throws here and goes to onErrorValue.
                        for(IconEntity icon : rets.getData()){
                            icon.itemType= 26;
                        }
                        return rets;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<IconEntity>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<IconEntity>> iconEntities) {
                        view.showIcons(iconEntities.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // On failure only the loading indicator is hidden; showIcons is not
                        // called.
                        view.hideLoading();
                    }
                });
    }
    @Override
    public void uploadPhoto(MultipartBody fileMultipartBodilePart) {
        // Each call replaces the shared view field with the current view.
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        ApiClient.getComicService().uploadIcon(
                fileMultipartBodilePart)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onNextValue(ResponseBody o) {
                        KLog.e("lqp00", "e===11111=="+o.toString());
                        view.onUploadSuccess(o);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Upload errors are only logged; onUploadSuccess is the view's only
                        // callback.
                        KLog.e("lqp00", "e====="+e.toString());

                    }
                });
    }

}
