/*
 * Creates ChildHomeChannelPresenter objects for injection. get and newInstance build a new
 * presenter on each call, while getInstance returns one shared factory from InstanceHolder,
 * created on first use.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome.channel;

import dagger.internal.Factory;

public final class ChildHomeChannelPresenter_Factory implements Factory<ChildHomeChannelPresenter> {
  @Override
  public ChildHomeChannelPresenter get() {
    return newInstance();
  }

  public static ChildHomeChannelPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildHomeChannelPresenter newInstance() {
    return new ChildHomeChannelPresenter();
  }

  private static final class InstanceHolder {
    private static final ChildHomeChannelPresenter_Factory INSTANCE = new ChildHomeChannelPresenter_Factory();
  }
}
