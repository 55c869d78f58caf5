/*
 * Sets the injected members of a SearchActivity in a fixed order. The presenter is set through
 * BaseActivityMembersInjector, then mBus, then mRxBus, and each value comes from its own Provider.
 * The static setters can also be called alone, and they write the fields directly, so those fields
 * must not be private.
 */
package com.welbeno.comicapp.mvp.search.main;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicPresenter;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity>
{
  /**
   * Despite its name, this supplies a SearchComicPresenter, which is handed to injectPresenter.
   */
  private final Provider<SearchComicPresenter> fragmentProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<RxBus> rxBusProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchComicPresenter> fragmentProvider, Provider<RxBus> busProvider,
      Provider<RxBus> rxBusProvider) {
    this.fragmentProvider = fragmentProvider;
    this.busProvider = busProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchComicPresenter> fragmentProvider, Provider<RxBus> busProvider,
      Provider<RxBus> rxBusProvider) {
    return new SearchActivity_MembersInjector(fragmentProvider, busProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // get is called once for each provider on every injection. Whether mBus and mRxBus end up as
    // the same RxBus object depends on how the two providers are scoped.
    BaseActivityMembersInjector.injectPresenter(instance, fragmentProvider.get());
    injectMBus(instance, busProvider.get());
    injectMRxBus(instance, rxBusProvider.get());
  }

  /**
   * The annotation names the SearchActivity field that this setter writes.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.search.main.SearchActivity.mBus")
  public static void injectMBus(SearchActivity instance, RxBus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.search.main.SearchActivity.mRxBus")
  public static void injectMRxBus(SearchActivity instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
