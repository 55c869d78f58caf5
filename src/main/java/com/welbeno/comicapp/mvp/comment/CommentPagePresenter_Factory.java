/*
 * Dagger factory for CommentPagePresenter; the factory itself is a single instance held by the
 * nested class, but get() returns a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.comment;

import dagger.internal.Factory;

public final class CommentPagePresenter_Factory implements Factory<CommentPagePresenter> {
  public static CommentPagePresenter_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static CommentPagePresenter newInstance() {
    return new CommentPagePresenter();
  }

  @Override
  public CommentPagePresenter get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final CommentPagePresenter_Factory INSTANCE = new CommentPagePresenter_Factory();
  }
}
