/*
 * Supplies LogOffPresenter instances for Dagger: get() builds a new presenter on each call, while
 * the factory itself is one shared instance.
 */
package com.welbeno.comicapp.mvp.logoff;

import dagger.internal.Factory;

public final class LogOffPresenter_Factory implements Factory<LogOffPresenter> {
  @Override
  public LogOffPresenter get() {
    return newInstance();
  }

  public static LogOffPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogOffPresenter newInstance() {
    return new LogOffPresenter();
  }

  /**
   * The holder class creates the shared factory lazily on first use of create(), and the JVM's
   * class initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final LogOffPresenter_Factory INSTANCE = new LogOffPresenter_Factory();
  }
}
