package com.welbeno.comicapp.base;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter of a BaseActivity from the given Provider.
 */
public final class BaseActivityMembersInjector<T1 extends BaseMvpContract.PresenterContract>
    implements MembersInjector<BaseActivity<T1>> {
  private final Provider<T1> presenterProvider;

  public BaseActivityMembersInjector(Provider<T1> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * This factory is the same as calling the constructor with the provider.
   */
  public static <T1 extends BaseMvpContract.PresenterContract> MembersInjector<BaseActivity<T1>> create(
      Provider<T1> presenterProvider) {
    return new BaseActivityMembersInjector<T1>(presenterProvider);
  }

  /**
   * Gets a presenter from the provider on each call, so injecting twice may assign a new presenter
   * instance.
   */
  @Override
  public void injectMembers(BaseActivity<T1> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the components can call it directly with a new presenter; it writes the field named
   * presenter on the activity.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.base.BaseActivity.presenter")
  public static <T1 extends BaseMvpContract.PresenterContract> void injectPresenter(
      BaseActivity<T1> instance, T1 presenter) {
    // Only presenter is written. BaseActivity copies it to mPresenter after initDagger, so
    // injecting later leaves mPresenter on the previous instance.
    instance.presenter = presenter;
  }
}
