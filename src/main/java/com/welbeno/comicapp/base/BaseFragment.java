/*
 * Base for the app's MVP fragments: it ties one view's lifetime to the presenter and the
 * ButterKnife bindings. onCreateView inflates and binds; onViewCreated builds the component and
 * runs injection, attach and the init hooks; onDestroyView undoes them in reverse. Visibility
 * callbacks come from SupportFragment.
 */
package com.welbeno.comicapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.welbeno.comicapp.component.FragmentComponent;
import com.welbeno.comicapp.component.FragmentComponentImpl;
import com.welbeno.comicapp.utils.PageTracker;
import com.solritec.common.client.utils.ToastUtil;

/**
 * fragment 基类: 加载 getLayoutId 布局并绑定 ButterKnife, 再以宿主 BaseActivity 的 ActivityComponent
 * 构建 fragmentComponent, 然后 initDagger → presenter.attachView → initToolbar →
 * initViewsAndListener → initData。
 */
public abstract class BaseFragment<T extends BaseMvpContract.PresenterContract> extends SupportFragment
        implements BaseMvpContract.ViewContract {

    /**
     * Written by BaseFragmentMembersInjector.
     */
    public T presenter;

    /**
     * Rebuilt on each onViewCreated, so a view recreated from the back stack gets a new component.
     */
    protected FragmentComponent fragmentComponent;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BaseActivity, whose activityComponent this component depends on; any
        // other host throws ClassCastException.
        fragmentComponent = FragmentComponentImpl.builder()
                .setDependencies(((BaseActivity) getActivity()).activityComponent)
                .build();
        // Must run before the attach, because presenter is only written by injection; if nothing
        // is injected, the attach is skipped.
        initDagger();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initToolbar();
        initViewsAndListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        // The presenter detaches first, while the bound views still exist, and only then are the
        // bindings released.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    /**
     * 注入 presenter 等依赖, 通常是 fragmentComponent.inject(this)
     */
    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    /**
     * 契约里以 bindLifecycle 声明的生命周期绑定
     */
    public <E> LifecycleTransformer<E> bindLifecycle(@NonNull FragmentEvent event) {
        // bindUntilEvent comes from RxFragment through SupportFragment.
        return bindUntilEvent(event);
    }

    /**
     * 当前页面在埋点里的名字, 未登记的页面为 null
     */
    public String getPageName() {
        return PageTracker.getPageName(this);
    }

    public void showToast(String msg) {
        // Skipped when the fragment is no longer attached, because getActivity is null then.
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    @Override
    public void showWarning(String msg) {
        // Warnings are shown as toasts unless a subclass overrides this.
        showToast(msg);
    }

    /**
     * The remaining view callbacks do nothing by default; subclasses override them as needed.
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
        // close ends the whole host activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
