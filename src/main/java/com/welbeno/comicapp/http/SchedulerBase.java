package com.welbeno.comicapp.http;

import d.a.b0;

public  class SchedulerBase {
    protected <T> b0<T> applySchedulers(b0<T> httpResultObservable) {
        return httpResultObservable
                .c(d.a.d1.b.b())
                .f(d.a.d1.b.b())
                .a(d.a.s0.d.a.a());
    }
}
