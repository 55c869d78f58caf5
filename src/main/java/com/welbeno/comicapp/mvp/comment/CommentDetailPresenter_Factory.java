/*
 * Dagger factory for CommentDetailPresenter: one factory instance, created on first getInstance
 * call by the holder class, whose get() builds a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.comment;

import dagger.internal.Factory;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {
  public static CommentDetailPresenter_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static CommentDetailPresenter newInstance() {
    return new CommentDetailPresenter();
  }

  @Override
  public CommentDetailPresenter get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final CommentDetailPresenter_Factory INSTANCE = new CommentDetailPresenter_Factory();
  }
}
