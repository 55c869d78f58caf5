package com.welbeno.comicapp.http;

import d.a.b0;
import d.a.g0;
import d.a.h0;

/**
 * Des: Rx调度转换器
 */

public class RxSchedulers {

    static final h0 schedulersTransformer = new h0() {
        @Override
        public g0 a(b0 upstream) {
            // Only sets the observe scheduler; the subscribe thread is left to the caller.
            return upstream.a(d.a.s0.d.a.a());
        }
    };

    public static <T> h0<T, T> getSchedulersTransformer() {
        // An unchecked cast; this is safe because the transformer never changes the element type.
        return (h0<T, T>) schedulersTransformer;
    }
}
