/*
 * Fills a ForgetPasswordActivity's injected members from two Dagger providers. The login presenter
 * is set through the shared BaseActivityMembersInjector helper, and the RxBus is written straight
 * into mBus. The providers come from the constructor or create() and are asked for a value on
 * every injectMembers call, so a provider that builds new instances gives each activity its own
 * object.
 */
package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.login.LoginPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  private final Provider<RxBus> busProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<LoginPresenterImpl> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<LoginPresenterImpl> presenterProvider, Provider<RxBus> busProvider) {
    return new ForgetPasswordActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The presenter goes through the common base-activity helper. Only mBus is assigned in this
    // class itself.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.login.login.ForgetPasswordActivity.mBus")
  public static void injectBus(ForgetPasswordActivity instance, RxBus bus) {
    instance.mBus = bus;
  }
}
