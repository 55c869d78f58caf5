/*
 * Gives subclasses a helper that subscribes and disposes on the io scheduler and delivers results
 * on the Android main thread.
 */
package com.welbeno.comicapp.http;

import io.reactivex.Observable;

public  class SchedulerBase {
    protected <T> Observable<T> applySchedulers(Observable<T> httpResultObservable) {
        return httpResultObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
