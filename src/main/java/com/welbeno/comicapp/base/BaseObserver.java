/*
 * Adapts RxJava's Observer so that subclasses implement only two callbacks. Each onNext value is
 * passed on to onNextValue, and an error is passed on to onErrorValue.
 */
package com.welbeno.comicapp.base;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is not stored here, and completion does nothing.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {


    }

    @Override
    public void onNext(@NonNull T value) {
        onNextValue(value);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onErrorValue(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 返回数据
     * @param value
     */
    public abstract void onNextValue(T value);

    /**
     * 错误返回
     * @param e
     */
    public abstract void onErrorValue(Throwable e);




}
