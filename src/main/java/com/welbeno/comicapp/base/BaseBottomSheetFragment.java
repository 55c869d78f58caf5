/*
 * Base for the app's bottom-sheet dialogs, mirroring BaseFragment's view setup and presenter
 * wiring while keeping its own lifecycle event stream. Each lifecycle override pushes the matching
 * FragmentEvent into one BehaviorSubject, and lifecycle, bindUntilEvent, bindToLifecycle and
 * bindLifecycle all read from it. onViewCreated builds the component from the host activity, lets
 * the subclass inject, copies presenter into mPresenter, attaches the view, then runs the init
 * hooks. onDestroyView detaches the presenter and releases the ButterKnife bindings.
 */
package com.welbeno.comicapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.welbeno.comicapp.component.FragmentComponent;
import com.welbeno.comicapp.component.FragmentComponentImpl;
import com.welbeno.comicapp.utils.PageTracker;
import com.solritec.common.client.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 底部弹出框基类: 与 BaseFragment 相同的加载与注入顺序, 并像 RxFragment 一样提供生命周期绑定。
 */
public abstract class BaseBottomSheetFragment<T extends BaseMvpContract.PresenterContract> extends BottomSheetDialogFragment
        implements BaseMvpContract.ViewContract, LifecycleProvider<FragmentEvent> {

    /**
     * Written by BottomSheetFragmentMembersInjector; mPresenter is the same object under the name
     * some dialogs read, set right after initDagger.
     */
    public T presenter;
    /**
     * Stays null if initDagger injects nothing, because onViewCreated copies presenter into it
     * right after injection.
     */
    protected T mPresenter;

    /**
     * A new component is built on every onViewCreated, so a recreated view gets a fresh one.
     */
    protected FragmentComponent fragmentComponent;

    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView releases it.
     */
    private Unbinder unbinder;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a subscription made
     * mid-lifecycle still knows the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public final <E> LifecycleTransformer<E> bindUntilEvent(@NonNull FragmentEvent event) {
        // Ends the stream when the given event arrives; for example, binding with DESTROY_VIEW
        // stops a request once the view is torn down.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <E> LifecycleTransformer<E> bindToLifecycle() {
        // The RxLifecycle Android helper picks the closing event that matches the current one, for
        // example CREATE_VIEW is paired with DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * 契约里以 bindLifecycle 声明的生命周期绑定
     */
    public <E> LifecycleTransformer<E> bindLifecycle(@NonNull FragmentEvent event) {
        // Delegates to bindUntilEvent so the contract method and the RxLifecycle method behave the
        // same.
        return bindUntilEvent(event);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Opening events are emitted after super, so subscribers see them once the fragment has
        // actually reached that state.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        fragmentComponent = FragmentComponentImpl.builder()
                .setDependencies(((BaseActivity) getActivity()).activityComponent)
                .build();
        // Injection has to run before the presenter is read and attached, since presenter is null
        // until the injector writes it.
        initDagger();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The init hooks run only after the presenter is attached, so they can call it.
        initToolbar();
        initViewsAndListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Closing events are emitted before super, so bound streams end while the fragment is
        // still in that state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The presenter is detached before unbinding, so it stops using the view before
        // ButterKnife clears the bound fields.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    public abstract int getLayoutId();

    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    public String getPageKey() {
        return PageTracker.getPageName(this);
    }

    public void showToast(String msg) {
        // getActivity is null once the dialog is detached, in which case the toast is skipped.
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    @Override
    public void showWarning(String msg) {
        showToast(msg);
    }

    /**
     * The empty callbacks are no-ops here; subclasses override the ones they use.
     */
    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showMessage(String msg, int type) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void close() {
        // The dismiss goes through even after the state has been saved, instead of throwing.
        dismissAllowingStateLoss();
    }
}
