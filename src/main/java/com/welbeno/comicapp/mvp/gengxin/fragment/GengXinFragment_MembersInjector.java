/*
 * Dagger members injector for GengXinFragment that sets the presenter through the shared
 * base-fragment injector and the event bus into the rxBus field. Every injectMembers call takes a
 * fresh value from each stored provider.
 */
package com.welbeno.comicapp.mvp.gengxin.fragment;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.channel.presenter.ChannelPresenterImpl;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GengXinFragment_MembersInjector implements MembersInjector<GengXinFragment> {
  private final Provider<ChannelPresenterImpl> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public GengXinFragment_MembersInjector(Provider<ChannelPresenterImpl> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<GengXinFragment> create(
      Provider<ChannelPresenterImpl> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new GengXinFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(GengXinFragment instance) {
    // The presenter is set first and then the bus, and each injectMembers call asks both providers
    // again.
    BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The direct write needs rxBus to stay non-private and in this package.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.gengxin.fragment.GengXinFragment.mBus")
  public static void injectRxBus(GengXinFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
