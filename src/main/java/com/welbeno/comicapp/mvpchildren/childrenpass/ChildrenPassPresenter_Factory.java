/*
 * Dagger factory for ChildrenPassPresenter: a lazily created singleton factory whose get and
 * newInstance each build a fresh presenter through the no-argument constructor.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import dagger.internal.Factory;

public final class ChildrenPassPresenter_Factory implements Factory<ChildrenPassPresenter> {
  @Override
  public ChildrenPassPresenter get() {
    return newInstance();
  }

  public static ChildrenPassPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildrenPassPresenter newInstance() {
    return new ChildrenPassPresenter();
  }

  /**
   * The holder class defers creating INSTANCE until getInstance first touches it.
   */
  private static final class InstanceHolder {
    private static final ChildrenPassPresenter_Factory INSTANCE = new ChildrenPassPresenter_Factory();
  }
}
