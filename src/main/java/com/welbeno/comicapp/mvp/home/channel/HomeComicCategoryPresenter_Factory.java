/*
 * Supplies HomeComicCategoryPresenter for injection. getInstance returns one lazily created shared
 * factory held in a nested holder class, while get builds a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.home.channel;

import dagger.internal.Factory;

public final class HomeComicCategoryPresenter_Factory implements Factory<HomeComicCategoryPresenter> {
  public static HomeComicCategoryPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeComicCategoryPresenter newPresenter() {
    return new HomeComicCategoryPresenter();
  }

  @Override
  public HomeComicCategoryPresenter get() {
    return newPresenter();
  }

  private static final class InstanceHolder {
    private static final HomeComicCategoryPresenter_Factory INSTANCE = new HomeComicCategoryPresenter_Factory();
  }
}
