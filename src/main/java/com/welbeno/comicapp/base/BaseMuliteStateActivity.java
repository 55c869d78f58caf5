package com.welbeno.comicapp.base;

/**
 * 多状态界面的基类, presenter 由 MuliteStateActivityMembersInjector 注入
 */
public abstract class BaseMuliteStateActivity<T extends BaseMvpContract.PresenterContract> extends BaseActivity<T> {
}
