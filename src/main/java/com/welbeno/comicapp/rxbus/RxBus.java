/*
 * Event bus built on one serialized PublishSubject: post pushes any object, and observers filter
 * events by type. Subscribers see only events posted after they subscribe. register and unregister
 * group subscriptions by the class name of their owner, so one unregister call disposes a whole
 * group.
 */
package com.welbeno.comicapp.rxbus;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Rxbus简易封装
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * toSerialized lets post be called from several threads at once while keeping onNext calls in
     * sequence.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();
    private HashMap<String, CompositeDisposable> disposableMap;

    public void post(@NonNull Object obj) {
        subject.onNext(obj);
    }
 
    //订阅事件方法
    public <T> Observable<T> observe(Class<T> clazz) {
        // ofType passes instances of the class and of its subclasses, so observing Object receives
        // every event.
        return subject.ofType(clazz);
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
    public <T> Flowable<T> observeWithBuffer(Class<T> clazz) {
        // BUFFER keeps every event a slow subscriber has not yet consumed, so memory grows with
        // the backlog.
        return subject.toFlowable(io.reactivex.BackpressureStrategy.BUFFER).ofType(clazz);
    }

    //封装订阅方法
    public <T> Disposable subscribe(Class<T> clazz, Consumer<T> onNext, Consumer<Throwable> onError) {
        // Event filtering runs on the scheduler passed to subscribeOn and handlers run on the scheduler
        // passed to observeOn; onError receives failures from the stream.
        return observeWithBuffer(clazz)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    //判断有没有订阅者
    public boolean hasObservers() {
        return subject.hasObservers();
    }

     //取消订阅者
    public void unregister(Object object) {
        if (disposableMap == null) return;
        // The key is the class name, so all instances of one class share a group, and
        // unregistering any one of them disposes the subscriptions of all.
        String key = object.getClass().getName();
        if (!disposableMap.containsKey(key)) return;
        if (disposableMap.get(key) != null)
            disposableMap.get(key).dispose();

        // Removal is needed because a disposed CompositeDisposable disposes anything added later;
        // the next register starts a fresh group.
        disposableMap.remove(key);
    }

    //注册事件订阅者 
    public void register(Object object, Disposable disposable) {
        if (disposableMap == null) {
            disposableMap = new HashMap<>();
        }

        String key = object.getClass().getName();
        if (disposableMap.get(key) != null) {
            disposableMap.get(key).add(disposable);
        } else {
            CompositeDisposable d = new CompositeDisposable();
            d.add(disposable);
            disposableMap.put(key, d);
        }
    }
}
