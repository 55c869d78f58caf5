/*
 * Dagger members injector for RankIndexFragment. It holds providers for the presenter and the
 * RxBus. injectMembers takes one instance from each and writes them into the fragment. The
 * presenter goes through BaseFragmentMembersInjector.injectMPresenter, and the bus is written
 * straight into the package-visible mBus field.
 */
package com.welbeno.comicapp.mvp.rank;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RankIndexFragment_MembersInjector implements MembersInjector<RankIndexFragment> {
  private final Provider<RankIndexPresenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public RankIndexFragment_MembersInjector(
      Provider<RankIndexPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RankIndexFragment> create(
      Provider<RankIndexPresenter> presenterProvider,
      Provider<RxBus> busProvider) {
    return new RankIndexFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(RankIndexFragment instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scopes.
    injectMBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.rank.RankIndexFragment.mBus")
  public static void injectMBus(RankIndexFragment instance, RxBus mBus) {
    instance.mBus = mBus;
  }
}
