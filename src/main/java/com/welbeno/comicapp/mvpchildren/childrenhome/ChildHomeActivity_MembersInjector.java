/*
 * Sets the presenter and RxBus on a ChildHomeActivity once it exists. injectMembers reads one
 * value from each stored provider, hands the presenter to the shared base injector and hands the
 * bus to injectMRxBus.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChildHomeActivity_MembersInjector implements MembersInjector<ChildHomeActivity> {
  private final Provider<ChildHomePresenter> presenterProvider;

  private final Provider<RxBus> mRxBusProvider;

  public ChildHomeActivity_MembersInjector(
      Provider<ChildHomePresenter> presenterProvider, Provider<RxBus> mRxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<ChildHomeActivity> create(
      Provider<ChildHomePresenter> presenterProvider, Provider<RxBus> mRxBusProvider) {
    return new ChildHomeActivity_MembersInjector(presenterProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(ChildHomeActivity instance) {
    // Each call asks both providers again, so injecting two activities makes two get calls on each
    // provider.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMRxBus(instance, mRxBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity.mRxBus")
  public static void injectMRxBus(ChildHomeActivity instance, RxBus mRxBus) {
    // This is a direct field write, so mRxBus must stay non-private and visible within this
    // package.
    instance.mRxBus = mRxBus;
  }
}
