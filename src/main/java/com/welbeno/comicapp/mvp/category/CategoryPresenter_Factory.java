/*
 * Supplies CategoryPresenter instances for injection. One shared factory object is created lazily
 * through a nested holder class, while get() builds a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.category;

import dagger.internal.Factory;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  public static CategoryPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryPresenter newInstance() {
    return new CategoryPresenter();
  }

  @Override
  public CategoryPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final CategoryPresenter_Factory INSTANCE = new CategoryPresenter_Factory();
  }
}
