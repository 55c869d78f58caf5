/*
 * Fills a HomeChannelActivity's injected members from two stored providers. The constructor and
 * create only keep the providers and fetch nothing. Each injectMembers call pulls one value from
 * each provider. The presenter is handed to the base activity injector, and the RxBus is written
 * straight into the activity's mRxBus field.
 */
package com.welbeno.comicapp.mvp.home.channel;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeChannelActivity_MembersInjector implements MembersInjector<HomeChannelActivity> {
  private final Provider<HomeComicCategoryPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public HomeChannelActivity_MembersInjector(Provider<HomeComicCategoryPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomeChannelActivity> create(
      Provider<HomeComicCategoryPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new HomeChannelActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HomeChannelActivity instance) {
    // The presenter is set before the bus, and each get() is asked again on every injection rather
    // than reusing an earlier value.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity.mRxBus")
  public static void injectRxBus(HomeChannelActivity instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
