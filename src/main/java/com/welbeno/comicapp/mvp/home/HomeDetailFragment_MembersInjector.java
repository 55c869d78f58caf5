/*
 * Fills a HomeDetailFragment's injected fields from two providers. injectMembers asks each
 * provider once per call, writes the presenter through the shared BaseFragmentMembersInjector
 * helper, and writes the RxBus straight into the fragment's field.
 */
package com.welbeno.comicapp.mvp.home;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeDetailFragment_MembersInjector implements MembersInjector<HomeDetailFragment> {
  private final Provider<AboutTaPresenter> mPresenterProvider;

  private final Provider<RxBus> mRxBusProvider;

  public HomeDetailFragment_MembersInjector(Provider<AboutTaPresenter> mPresenterProvider,  Provider<RxBus> mRxBusProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<HomeDetailFragment> create(Provider<AboutTaPresenter> mPresenterProvider,  Provider<RxBus> mRxBusProvider) {  
      return new HomeDetailFragment_MembersInjector(mPresenterProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(HomeDetailFragment instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxBus(instance, mRxBusProvider.get());
  }

  /**
   * Static, so the bus can be set on a fragment without an injector instance; the annotation names
   * the field it writes.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.home.HomeDetailFragment.mRxBus")
  public static void injectMRxBus(HomeDetailFragment instance, RxBus mRxBus) {    
    instance.mRxBus = mRxBus;
  }
}
