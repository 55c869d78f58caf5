/*
 * Supplies BookShelfPresenter instances for injection. One shared factory object is created lazily
 * through a nested holder class, while get() builds a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.bookshelf;

import dagger.internal.Factory;

public final class BookShelfPresenter_Factory implements Factory<BookShelfPresenter> {
  public static BookShelfPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BookShelfPresenter newInstance() {
    return new BookShelfPresenter();
  }

  @Override
  public BookShelfPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final BookShelfPresenter_Factory INSTANCE = new BookShelfPresenter_Factory();
  }
}
