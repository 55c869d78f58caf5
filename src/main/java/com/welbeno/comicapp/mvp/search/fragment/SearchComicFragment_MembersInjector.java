/*
 * Fills a SearchComicFragment's injected fields from three Dagger providers. The presenter is
 * assigned through the shared base-fragment injector, and the two RxBus fields are assigned by the
 * static helpers here. Each injectMembers call takes a new value from every provider, so the
 * bindings behind those providers decide whether the two bus fields end up holding the same
 * object.
 */
package com.welbeno.comicapp.mvp.search.fragment;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchComicFragment_MembersInjector implements MembersInjector<SearchComicFragment> {
  private final Provider<SearchComicPresenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<RxBus> rxBusProvider;

  public SearchComicFragment_MembersInjector(Provider<SearchComicPresenter> presenterProvider,
      Provider<RxBus> busProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<SearchComicFragment> create(
      Provider<SearchComicPresenter> presenterProvider, Provider<RxBus> busProvider,
      Provider<RxBus> rxBusProvider) {
    return new SearchComicFragment_MembersInjector(presenterProvider, busProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(SearchComicFragment instance) {
    // The presenter field is written by the base-fragment helper. The two bus fields below are
    // written by this class's own helpers, and the order of the three calls does not matter.
    BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMBus(instance, busProvider.get());
    injectMRxBus(instance, rxBusProvider.get());
  }

  /**
   * The annotation names the exact field that each static helper writes. A caller can use these
   * helpers to set one field without running the full injector.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment.mBus")
  public static void injectMBus(SearchComicFragment instance, RxBus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment.mRxBus")
  public static void injectMRxBus(SearchComicFragment instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
