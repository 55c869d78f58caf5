package com.welbeno.comicapp.utils;

import d.a.b0;
import d.a.g0;
import d.a.k0;
import d.a.q0;

public class RxSchedulers {

    /**
     * Subscribes upstream on one scheduler and delivers results on another.
     */
    public static <T> q0<T> applyIoToMainSingle(k0<T> upstream) {
        return upstream.b(d.a.d1.b.b())
                .a(d.a.s0.d.a.a());
    }

    public static <T> g0<T> applyIoToMainObservable(b0<T> upstream) {
        return upstream.c(d.a.d1.b.b())
                .a(d.a.s0.d.a.a());
    }


    /**
     * Immutable holder of two values; fields may be null, and there is no equals or hashCode, so
     * two pairs compare by identity.
     */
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
