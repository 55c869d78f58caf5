package com.welbeno.comicapp.base;

/**
 * 多状态 fragment 的基类, presenter 由 MuliteStateFragmentMembersInjector 注入
 */
public abstract class BaseMuliteStateFragment<T extends BaseMvpContract.PresenterContract> extends BaseFragment<T> {
}
