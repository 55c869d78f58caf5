/*
 * Supplies ChapterDetailPresenter objects for dependency injection. One shared factory instance is
 * created lazily through a nested holder class. Each get() call builds a fresh presenter with the
 * no-argument constructor.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel;

import dagger.internal.Factory;

public final class ChapterDetailPresenter_Factory
    implements Factory<ChapterDetailPresenter> {
  private static final class InstanceHolder {
    private static final ChapterDetailPresenter_Factory INSTANCE = new ChapterDetailPresenter_Factory();
  }

  @Override
  public ChapterDetailPresenter get() {
    return newInstance();
  }

  public static ChapterDetailPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ChapterDetailPresenter newInstance() {
    return new ChapterDetailPresenter();
  }
}
