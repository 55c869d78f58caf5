package com.welbeno.comicapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welbeno.comicapp.component.FragmentComponent;
import com.welbeno.comicapp.component.FragmentComponentImpl;
import com.welbeno.comicapp.utils.PageTracker;
import com.solritec.common.client.utils.ToastUtil;

/**
 * 书架 fragment 基类: 与 BaseFragment 相同的加载与注入顺序, 另有编辑栏的全选/删除入口
 * (refreshData / initPageData) 与编辑状态回调 onVisibleChanged。
 */
public abstract class BaseBookShelfFragment<T extends BaseMvpContract.PresenterContract> extends SupportFragment
        implements BaseMvpContract.ViewContract {

    /**
     * Written by BookShelfFragmentMembersInjector.
     */
    public T presenter;

    protected FragmentComponent fragmentComponent;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentComponent = FragmentComponentImpl.builder()
                .setDependencies(((BaseActivity) getActivity()).activityComponent)
                .build();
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
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    /**
     * 编辑栏的删除
     */
    public abstract void initPageData();

    /**
     * 编辑栏的全选/取消全选
     */
    public abstract void refreshData();

    /**
     * 编辑状态切换
     */
    public abstract void onVisibleChanged(boolean visible);

    public String getPageKey() {
        return PageTracker.getPageName(this);
    }

    @Override
    public void showWarning(String msg) {
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity(), msg);
        }
    }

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
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
