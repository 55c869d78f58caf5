/*
 * Supplies ChildHomePresenter objects to the injector. get and newInstance each build a new
 * presenter, while getInstance returns one shared factory held in InstanceHolder and created on
 * first use.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import dagger.internal.Factory;

public final class ChildHomePresenter_Factory implements Factory<ChildHomePresenter> {
  @Override
  public ChildHomePresenter get() {
    return newInstance();
  }

  public static ChildHomePresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildHomePresenter newInstance() {
    return new ChildHomePresenter();
  }

  private static final class InstanceHolder {
    private static final ChildHomePresenter_Factory INSTANCE = new ChildHomePresenter_Factory();
  }
}
