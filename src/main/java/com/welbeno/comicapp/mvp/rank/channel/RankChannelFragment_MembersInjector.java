/*
 * Dagger members injector for RankChannelFragment. It keeps a presenter provider and an RxBus
 * provider. On each injectMembers call it takes one value from each and stores them in the
 * fragment. The presenter is set through BaseFragmentMembersInjector.injectMPresenter, and the bus
 * goes straight into the package-visible mRxBus field, so that field cannot be private.
 */
package com.welbeno.comicapp.mvp.rank.channel;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RankChannelFragment_MembersInjector implements MembersInjector<RankChannelFragment> {
  private final Provider<RankChannelPresenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public RankChannelFragment_MembersInjector(
      Provider<RankChannelPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RankChannelFragment> create(
      Provider<RankChannelPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    return new RankChannelFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(RankChannelFragment instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Each call asks both providers again, so sharing of instances depends on their scopes.
    injectMRxBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.rank.channel.RankChannelFragment.mRxBus")
  public static void injectMRxBus(RankChannelFragment instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
