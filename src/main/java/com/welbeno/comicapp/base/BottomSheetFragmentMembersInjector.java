/*
 * Sets the presenter field of a BaseBottomSheetFragment during Dagger injection. The provider
 * arrives through the constructor or create. injectMembers fetches one instance per call and
 * forwards it to the static injectMPresenter, whose only work is assigning the field.
 */
package com.welbeno.comicapp.base;

import dagger.internal.InjectedFieldSignature;

public final class BottomSheetFragmentMembersInjector<T1 extends BaseMvpContract.PresenterContract> implements dagger.MembersInjector<BaseBottomSheetFragment<T1>> {
  private final javax.inject.Provider<T1> presenterProvider;

  public BottomSheetFragmentMembersInjector(javax.inject.Provider<T1> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T1 extends BaseMvpContract.PresenterContract> dagger.MembersInjector<BaseBottomSheetFragment<T1>> create(javax.inject.Provider<T1> presenterProvider) {
    return new BottomSheetFragmentMembersInjector<T1>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment<T1> instance) {
    // The provider is queried on every call, so sharing of presenters depends on its scope.
    injectMPresenter(instance, presenterProvider.get());
  }
  
  @InjectedFieldSignature("com.welbeno.comicapp.base.BaseBottomSheetFragment.mPresenter")
  public static <T1 extends BaseMvpContract.PresenterContract> void injectMPresenter(BaseBottomSheetFragment<T1> instance, T1 mPresenter) {
    instance.presenter = mPresenter;
  }

}
