/*
 * Dagger factory for the presenter, held as a lazily created singleton through the holder class.
 * Each get returns a new presenter because the constructor takes no dependencies.
 */
package com.welbeno.comicapp.mvp.gengxin.channel;

import dagger.internal.Factory;

public final class GengXinChannelPresenter_Factory implements Factory<GengXinChannelPresenter> {
  public static GengXinChannelPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public GengXinChannelPresenter get() {
    return newInstance();
  }

  public static GengXinChannelPresenter newInstance() {
    return new GengXinChannelPresenter();
  }

  private static final class InstanceHolder {
    private static final GengXinChannelPresenter_Factory INSTANCE = new GengXinChannelPresenter_Factory();
  }
}
