package com.welbeno.comicapp.rxbus;

import androidx.annotation.NonNull;

import d.a.b0;
import d.a.e1.e_2;
import d.a.e1.i;
import d.a.l;
import d.a.u0.b;
import d.a.u0.c_2;
import d.a.w0.g_2;

import java.util.HashMap;

/**
 * Rxbus简易封装
 */
public class RxBus {

    /**
     * Double-checked lazy init in getInstance relies on this field being volatile so other threads
     * never see a half-built instance.
     */
    private static volatile RxBus instance;
    private final i<Object> subject = e_2.U().T();
    private HashMap<String, b> disposableMap;

    public void post(@NonNull Object obj) {
        subject.onNext(obj);
    }
 
    //订阅事件方法
    public <T> b0<T> observe(Class<T> clazz) {
        return subject.b(clazz);
    }
  
    //获取类实例
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //获取可监听的RxBus
    public <T> l<T> observeWithBuffer(Class<T> clazz) {
        // Backpressure uses a buffer strategy, so a slow subscriber queues events rather than
        // dropping them.
        return subject.a(d.a.b.BUFFER).b(clazz);
    }

    //封装订阅方法
    public <T> c_2 subscribe(Class<T> clazz, g_2<T> onNext, g_2<Throwable> onError) {
        // Event filtering runs on the scheduler passed to c and handlers run on the scheduler
        // passed to a; onError receives failures from the stream.
        return observeWithBuffer(clazz)
                .c(d.a.d1.b.b())
                .a(d.a.s0.d.a.a())
                .b(onNext, onError);
    }

    //判断有没有订阅者
    public boolean hasObservers() {
        return subject.R();
    }

     //取消订阅者
    public void unregister(Object object) {
        // Nothing was ever registered, so there is nothing to dispose.
        if (disposableMap == null) return;
        // Subscriptions are keyed by class name, so unregistering any instance of a class disposes
        // the subscriptions of every instance of that class.
        String key = object.getClass().getName();
        if (!disposableMap.containsKey(key)) return;
        if (disposableMap.get(key) != null)
            disposableMap.get(key).dispose();

        disposableMap.remove(key);
    }

    //注册事件订阅者 
    public void register(Object object, c_2 disposable) {
        // The map is created lazily and is not synchronized, so register and unregister assume a
        // single calling thread.
        if (disposableMap == null) {
            disposableMap = new HashMap<>();
        }

        String key = object.getClass().getName();
        // A second registration for the same class adds to that class's existing container instead
        // of replacing it.
        if (disposableMap.get(key) != null) {
            disposableMap.get(key).b(disposable);
        } else {
            b d = new b();
            d.b(disposable);
            disposableMap.put(key, d);
        }
    }
}
