/*
 * Dagger factory for TopicWebPresenter: get and create each build a new presenter with no
 * dependencies, while the factory itself is a single instance created lazily through
 * InstanceHolder.
 */
package com.welbeno.comicapp.mvp.webdetail;

import dagger.internal.Factory;

public final class TopicWebPresenter_Factory implements Factory<TopicWebPresenter> {


  @Override
  public TopicWebPresenter get() {
    return create();
  }

  private static final class InstanceHolder {
    private static final TopicWebPresenter_Factory INSTANCE = new TopicWebPresenter_Factory();
  }

  public static TopicWebPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicWebPresenter create() {
    return new TopicWebPresenter();
  }
}
