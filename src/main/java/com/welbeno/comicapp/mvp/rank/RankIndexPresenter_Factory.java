/*
 * Dagger factory that builds a new RankIndexPresenter on every get(), passing it the RxBus from
 * its provider. newInstance builds one from a given bus, and create wraps a provider.
 */
package com.welbeno.comicapp.mvp.rank;

import com.welbeno.comicapp.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankIndexPresenter_Factory implements Factory<RankIndexPresenter> {
  private final Provider<RxBus> provider;

  public RankIndexPresenter_Factory(Provider<RxBus> provider) {
    this.provider = provider;
  }

  @Override
  public RankIndexPresenter get() {
    return newInstance(provider.get());
  }

  public static RankIndexPresenter_Factory create(Provider<RxBus> provider) {
    return new RankIndexPresenter_Factory(provider);
  }

  public static RankIndexPresenter newInstance(RxBus repository) {
    return new RankIndexPresenter(repository);
  }
}
