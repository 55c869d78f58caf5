/*
 * Fills a HomeComicCategoryFragment's injected members from two stored providers, querying each
 * one once per injectMembers call. The CategoryPresenter goes through the base fragment injector's
 * injectMPresenter. The RxBus is written straight into the fragment's package-visible mRxBus
 * field.
 */
package com.welbeno.comicapp.mvp.home.channel;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.mvp.category.CategoryPresenter;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeComicCategoryFragment_MembersInjector implements MembersInjector<HomeComicCategoryFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public HomeComicCategoryFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomeComicCategoryFragment> create(
      Provider<CategoryPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new HomeComicCategoryFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HomeComicCategoryFragment instance) {
    // The presenter is set before the bus, so the base fragment's presenter field is filled before
    // mRxBus.
    BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Can also be called on its own to set just the bus; the annotation names the field it fills.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryFragment.mRxBus")
  public static void injectRxBus(HomeComicCategoryFragment instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
