/*
 * Declares the two sides of a model-view-presenter pair: a presenter typed to its view, which the
 * host attaches and detaches, and the view callbacks that a presenter may call.
 */
package com.welbeno.comicapp.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseMvpContract {
    public interface PresenterContract<T extends BaseMvpContract.ViewContract> {
        void attachView(T view);

        void detachView();
    }


    public interface ViewContract {
        public void showError(String msg);
        public void showEmpty(String msg);
        public void showMessage(String msg,int type);
        //全局 loading 管理
        public void hideLoading();
        public void close();
        public void showWarning(String msg);
        <T> LifecycleTransformer<T> bindToLifecycle();

    }



}
