/*
 * Supplies CouponPresenter to Dagger: the holder class creates the one shared factory lazily, and
 * every get() builds a new presenter through the no-argument constructor.
 */
package com.welbeno.comicapp.mvp.coupon;

import dagger.internal.Factory;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  public static CouponPresenter_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static CouponPresenter create() {
    return new CouponPresenter();
  }

  @Override
  public CouponPresenter get() {
    return create();
  }

  private static final class SingletonHolder {
    private static final CouponPresenter_Factory INSTANCE = new CouponPresenter_Factory();
  }
}
