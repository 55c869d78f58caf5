/*
 * Injects a MainActivity's fields from two providers. Each injectMembers call takes a fresh value
 * from each provider. The presenter goes through the base activity's injector, because that field
 * belongs to the base class. The RxBus is written straight into the activity's mRxbus field.
 */
package com.welbeno.comicapp.mvp.main;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PersonalPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public MainActivityMembersInjector(
      Provider<PersonalPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PersonalPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new MainActivityMembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is set before the RxBus, and each provider's get is called once for every
    // activity injected.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.main.MainActivity.mRxbus")
  public static void injectRxBus(MainActivity instance, RxBus rxBus) {
    instance.mRxbus = rxBus;
  }
}
