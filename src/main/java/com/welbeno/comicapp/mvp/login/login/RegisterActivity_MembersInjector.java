package com.welbeno.comicapp.mvp.login.login;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.login.LoginPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills a RegisterActivity's injected members from two Dagger providers. The login presenter goes
 * through the shared BaseActivityMembersInjector helper, and the RxBus is assigned straight to
 * mBus. The providers come from the constructor or create() and are each queried on every
 * injectMembers call, so a provider that builds new instances gives each activity its own.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  private final Provider<RxBus> busProvider;

  public RegisterActivity_MembersInjector(Provider<LoginPresenterImpl> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LoginPresenterImpl> presenterProvider, Provider<RxBus> busProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The presenter is set through the common helper. Only mBus is written in this class.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.login.login.RegisterActivity.mBus")
  public static void injectBus(RegisterActivity instance, RxBus bus) {
    instance.mBus = bus;
  }
}
