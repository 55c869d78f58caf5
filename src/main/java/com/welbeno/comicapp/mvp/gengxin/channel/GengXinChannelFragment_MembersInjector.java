/*
 * Dagger members injector that fills a GengXinChannelFragment with its presenter and its event
 * bus. Every injectMembers call pulls a fresh value from each provider, while create and the
 * constructor only store the two providers.
 */
package com.welbeno.comicapp.mvp.gengxin.channel;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GengXinChannelFragment_MembersInjector implements MembersInjector<GengXinChannelFragment> {
  private final Provider<GengXinChannelPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public GengXinChannelFragment_MembersInjector(Provider<GengXinChannelPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<GengXinChannelFragment> create(
      Provider<GengXinChannelPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new GengXinChannelFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(GengXinChannelFragment instance) {
    // The presenter goes through the shared base-fragment injector first, and then the bus is set
    // directly. If the bus provider throws, the fragment keeps the presenter it was already given.
    BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The bus arrives in the fragment field mRxBus.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelFragment.mRxBus")
  public static void injectRxBus(GengXinChannelFragment instance, RxBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
