/*
 * Supplies ChildChapterPresenter instances for Dagger. The factory itself is a lazily created
 * singleton, but get builds a new presenter on every call, so nothing is cached.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import dagger.internal.Factory;

public final class ChildChapterPresenter_Factory implements Factory<ChildChapterPresenter> {
  public static ChildChapterPresenter_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ChildChapterPresenter create() {
    return new ChildChapterPresenter();
  }

  @Override
  public ChildChapterPresenter get() {
    return create();
  }

  private static final class SingletonHolder {
    private static final ChildChapterPresenter_Factory INSTANCE = new ChildChapterPresenter_Factory();
  }
}
