/*
 * Fills a LoginByCodeActivity's injected members from two Dagger providers. The login presenter
 * goes through the shared BaseActivityMembersInjector helper, and the RxBus is assigned straight
 * to mBus. Both providers are held from the constructor or create() and queried on each
 * injectMembers call, so a provider that builds new instances hands each activity a fresh object.
 */
package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.login.LoginPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginByCodeActivity_MembersInjector implements MembersInjector<LoginByCodeActivity> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  private final Provider<RxBus> busProvider;

  public LoginByCodeActivity_MembersInjector(Provider<LoginPresenterImpl> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LoginByCodeActivity> create(
      Provider<LoginPresenterImpl> presenterProvider, Provider<RxBus> busProvider) {
    return new LoginByCodeActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(LoginByCodeActivity instance) {
    // The presenter is set through the common helper first. Only mBus is assigned in this class.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.login.login.LoginByCodeActivity.mBus")
  public static void injectBus(LoginByCodeActivity instance, RxBus bus) {
    instance.mBus = bus;
  }
}
