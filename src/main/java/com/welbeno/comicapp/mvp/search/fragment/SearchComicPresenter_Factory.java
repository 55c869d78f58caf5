/*
 * Supplies SearchComicPresenter objects to Dagger. The factory itself is a single instance held by
 * the nested holder class and created on first use, while get() builds a new presenter on every
 * call.
 */
package com.welbeno.comicapp.mvp.search.fragment;

import dagger.internal.Factory;

public final class SearchComicPresenter_Factory implements Factory<SearchComicPresenter> {
  @Override
  public SearchComicPresenter get() {
    return newInstance();
  }

  public static SearchComicPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchComicPresenter newInstance() {
    return new SearchComicPresenter();
  }

  private static final class InstanceHolder {
    private static final SearchComicPresenter_Factory INSTANCE = new SearchComicPresenter_Factory();
  }
}
