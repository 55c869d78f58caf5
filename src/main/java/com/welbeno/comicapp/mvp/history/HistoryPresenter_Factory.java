/*
 * Makes a new HistoryCfPresenter on each get(), while create() always returns one shared factory
 * held in a nested class that the JVM initializes on first use.
 */
package com.welbeno.comicapp.mvp.history;

import dagger.internal.Factory;

public final class HistoryPresenter_Factory implements Factory<HistoryCfPresenter> {
  @Override
  public HistoryCfPresenter get() {
    return newPresenter();
  }

  public static HistoryPresenter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static HistoryCfPresenter newPresenter() {
    return new HistoryCfPresenter();
  }

  private static final class SingletonHolder {
    private static final HistoryPresenter_Factory INSTANCE = new HistoryPresenter_Factory();
  }
}
