/*
 * Dagger factory for AdFreePresenter: get() and newInstance() each build a new presenter, while
 * the factory itself is one shared instance that the nested holder class creates on first use.
 */
package com.welbeno.comicapp.mvp.adFree;

import dagger.internal.Factory;

public final class AdFreePresenter_Factory implements Factory<AdFreePresenter> {
  @Override
  public AdFreePresenter get() {
    return newInstance();
  }

  public static AdFreePresenter_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static AdFreePresenter newInstance() {
    return new AdFreePresenter();
  }

  private static final class SingletonHolder {
    private static final AdFreePresenter_Factory INSTANCE = new AdFreePresenter_Factory();
  }
}
