/*
 * Dagger factory for AddressPresenter; create returns one shared factory, and each get builds a
 * new presenter, since the constructor takes no dependencies.
 */
package com.welbeno.comicapp.mvp.myaddress;

import dagger.internal.Factory;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {

  public static AddressPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressPresenter newInstance() {
    return new AddressPresenter();
  }

  @Override
  public AddressPresenter get() {
    return newInstance();
  }

  /**
   * The JVM creates INSTANCE only once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final AddressPresenter_Factory INSTANCE = new AddressPresenter_Factory();
  }
}
