/*
 * Supplies MessagesPresenter instances. get() and create() each build a new presenter, while
 * getInstance returns one shared factory held in a nested class that the JVM initializes on first
 * access.
 */
package com.welbeno.comicapp.mvp.messages;

import dagger.internal.Factory;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private static final class InstanceHolder {
    private static final MessagesPresenter_Factory INSTANCE = new MessagesPresenter_Factory();
  }

  public static MessagesPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagesPresenter create() {
    return new MessagesPresenter();
  }

  @Override
  public MessagesPresenter get() {
    return new MessagesPresenter();
  }
}
