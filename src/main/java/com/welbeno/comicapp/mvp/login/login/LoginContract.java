/*
 * Declares the login screen's view and presenter pair. The presenter runs a login request and an
 * icon-list load, and reports back through onLoginSuccess and showIcons.
 */
package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.IconEntity;

import java.util.List;

/**
 * 描述：        登录模块的Contract
 */
public interface LoginContract {

    interface View2 extends BaseMvpContract.ViewContract {
     /**
      * LoginPresenter passes the whole response object here, not only its data.
      */
     void onLoginSuccess(Object account);
        void showIcons(List<IconEntity> iconBeans);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void login(String account, String password,String type);
        void loadIcons();
    }
}
