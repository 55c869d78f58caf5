/*
 * Fills an injected HistoryActivity: the presenter through the shared base-activity injector, and
 * mRxBus directly.
 */
package com.welbeno.comicapp.mvp.history;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryCfPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public HistoryActivity_MembersInjector(
      Provider<HistoryCfPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryCfPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new HistoryActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // The presenter is set through BaseActivityMembersInjector, the same helper the base class
    // uses. Each injection calls get() on both providers.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.history.HistoryActivity.mRxBus")
  public static void injectRxBus(HistoryActivity instance, RxBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
