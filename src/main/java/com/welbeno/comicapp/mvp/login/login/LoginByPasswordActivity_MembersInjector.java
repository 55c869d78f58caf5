/*
 * Fills a LoginByPasswordActivity's injected members from two Dagger providers. The login
 * presenter is set through the shared BaseActivityMembersInjector helper, and the RxBus is written
 * straight into the mBus field. The providers come from the constructor or create() and are each
 * asked for a value on every injectMembers call, so a provider that builds new instances gives
 * each activity its own.
 */
package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.login.LoginPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginByPasswordActivity_MembersInjector implements MembersInjector<LoginByPasswordActivity> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  private final Provider<RxBus> busProvider;

  public LoginByPasswordActivity_MembersInjector(Provider<LoginPresenterImpl> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LoginByPasswordActivity> create(
      Provider<LoginPresenterImpl> presenterProvider, Provider<RxBus> busProvider) {
    return new LoginByPasswordActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(LoginByPasswordActivity instance) {
    // The presenter goes through the helper shared by the activity injectors here. Only mBus is
    // handled in this class.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity.mBus")
  public static void injectBus(LoginByPasswordActivity instance, RxBus bus) {
    instance.mBus = bus;
  }
}
