/*
 * Supplies SelectPhotoPresenter instances to Dagger. create() returns one shared factory, built
 * lazily in a nested holder class. get() and newInstance() build a new presenter on every call,
 * since its constructor takes no dependencies.
 */
package com.welbeno.comicapp.mvp.selectPhoto;

import dagger.internal.Factory;

public final class SelectPhotoPresenter_Factory implements Factory<SelectPhotoPresenter> {
  @Override
  public SelectPhotoPresenter get() {
    return newInstance();
  }

  public static SelectPhotoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectPhotoPresenter newInstance() {
    return new SelectPhotoPresenter();
  }

  private static final class InstanceHolder {
    private static final SelectPhotoPresenter_Factory INSTANCE = new SelectPhotoPresenter_Factory();
  }
}
