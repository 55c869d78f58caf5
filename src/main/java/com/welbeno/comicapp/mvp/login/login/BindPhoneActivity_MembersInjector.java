/*
 * Fills a BindPhoneActivity's injected members from two Dagger providers. The login presenter is
 * set through the shared BaseActivityMembersInjector helper, and the RxBus is written straight
 * into the activity's mBus field. Both providers are kept from the constructor or create(). Each
 * injectMembers call asks each provider for a value, so a provider that builds new instances gives
 * every activity its own.
 */
package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.login.LoginPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  private final Provider<RxBus> busProvider;

  public BindPhoneActivity_MembersInjector(Provider<LoginPresenterImpl> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<LoginPresenterImpl> presenterProvider, Provider<RxBus> busProvider) {
    return new BindPhoneActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // The presenter goes in first, through the helper that every activity injector in this package
    // calls. Only mBus is assigned in this class itself.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.login.login.BindPhoneActivity.mBus")
  public static void injectBus(BindPhoneActivity instance, RxBus bus) {
    instance.mBus = bus;
  }
}
