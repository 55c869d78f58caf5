/*
 * Sets the presenter field of a BaseBookShelfFragment for Dagger injection. The provider is kept
 * at construction or through create. Each injectMembers call pulls one instance from it and passes
 * it to the static injectMPresenter, which does nothing but assign the field.
 */
package com.welbeno.comicapp.base;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BookShelfFragmentMembersInjector<T1 extends BaseMvpContract.PresenterContract>
    implements MembersInjector<BaseBookShelfFragment<T1>> {
  private final Provider<T1> presenterProvider;

  public BookShelfFragmentMembersInjector(Provider<T1> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T1 extends BaseMvpContract.PresenterContract> MembersInjector<BaseBookShelfFragment<T1>> create(
      Provider<T1> presenterProvider) {
    return new BookShelfFragmentMembersInjector<T1>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseBookShelfFragment<T1> instance) {
    // A fresh get call happens on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.base.BaseBookShelfFragment.mPresenter")
  public static <T1 extends BaseMvpContract.PresenterContract> void injectMPresenter(
      BaseBookShelfFragment<T1> instance, T1 mPresenter) {
    instance.presenter = mPresenter;
  }
}
