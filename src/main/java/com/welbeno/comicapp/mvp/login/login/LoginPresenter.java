package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述：        登录模块
 */
public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    private LoginContract.View2 view;


    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(String account, String password,String type) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        ApiClient.getComicService().login(password, type, account)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view. bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT>() {

            @Override
            public void onNextValue(ResponseDateT data) {
                view.onLoginSuccess(data);
            }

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
                public ResponseDateT<List<IconEntity>> apply(ResponseDateT<List<IconEntity>> listResponse) throws Exception {
                    for (IconEntity iconBean : listResponse.getData()) {
                        iconBean.itemType = 26;
                    }
                    return listResponse;
                }
            })
            .compose(view.bindToLifecycle())
            .subscribe(new BaseObserver<ResponseDateT<List<IconEntity>>>() {
                @Override
                public void onNextValue(ResponseDateT<List<IconEntity>> iconListResponse) {
                    view.showIcons(iconListResponse.getData());
                }

                @Override
                public void onErrorValue(Throwable e) {
                    view.hideLoading();
                }
            });
    }

}
