/*
 * Supplies one shared transformer that moves delivery of Observable events to the Android main
 * thread. It sets no subscribeOn, so upstream work runs wherever it is subscribed.
 */
package com.welbeno.comicapp.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Des: Rx调度转换器
 */

public class RxSchedulers {

    static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
    };

    public static <T> ObservableTransformer<T, T> getSchedulersTransformer() {
        // The unchecked cast holds because the transformer never changes the element type.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
}
