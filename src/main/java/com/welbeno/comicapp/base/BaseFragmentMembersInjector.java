/*
 * Sets the presenter field of a BaseFragment so Dagger can inject it. The constructor or create
 * keeps a javax.inject Provider. Each injectMembers call asks that provider for an instance and
 * hands it to the static injectMPresenter, which only assigns the field.
 */
package com.welbeno.comicapp.base;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T1 extends BaseMvpContract.PresenterContract>
    implements MembersInjector<BaseFragment<T1>> {
  private final Provider<T1> presenterProvider;

  public BaseFragmentMembersInjector(Provider<T1> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T1 extends BaseMvpContract.PresenterContract> MembersInjector<BaseFragment<T1>> create(
      Provider<T1> presenterProvider) {
    return new BaseFragmentMembersInjector<T1>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T1> instance) {
    // Provider.get runs on every injection, so whether two fragments share one presenter depends
    // on how the provider is scoped.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.base.BaseFragment.mPresenter")
  public static <T1 extends BaseMvpContract.PresenterContract> void injectMPresenter(
      BaseFragment<T1> instance, T1 mPresenter) {
    instance.presenter = mPresenter;
  }
}
