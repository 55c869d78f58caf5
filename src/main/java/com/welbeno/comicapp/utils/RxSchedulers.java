/*
 * Helpers that run RxJava Single and Observable work on the io scheduler and deliver results on
 * the Android main thread, plus a small pair type with final fields.
 */
package com.welbeno.comicapp.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class RxSchedulers {

    public static <T> SingleSource<T> applyIoToMainSingle(Single<T> upstream) {
        // subscribeOn moves the upstream subscription onto io threads while observeOn switches
        // downstream emissions to the main thread, so subscribers can update views.
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> ObservableSource<T> applyIoToMainObservable(Observable<T> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public static class Pair<A, B> {
        public final A first;
        public final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }
    }

    public static <T, R> Pair<T, R> pairOf(T first, R second) {
        return new Pair<>(first, second);
    }
}
