/*
 * Holds the attached view through a WeakReference, so the presenter alone does not keep the view
 * alive. attachView replaces the reference and detachView clears it.
 */
package com.welbeno.comicapp.base;

import java.lang.ref.WeakReference;

/**
 * 基础 P 层提供
 */
public class BasePresenter<T extends BaseMvpContract.ViewContract> implements BaseMvpContract.PresenterContract<T> {

    protected WeakReference<T> viewRef;

    @Override
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Throws NullPointerException before attachView or after detachView, and returns null once the
     * view has been collected, so check isViewAttached first.
     */
    public  T getView() { return viewRef.get(); }

    public boolean isViewAttached(){
        return viewRef != null && viewRef.get() != null;
    }
}
