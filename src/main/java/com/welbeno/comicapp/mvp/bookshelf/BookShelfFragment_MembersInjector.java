/*
 * Fills a bookshelf fragment's injected fields from two providers. injectMembers takes a fresh
 * value from each provider on every call; the presenter goes through a shared base-class helper
 * and the rxBus field is set directly.
 */
package com.welbeno.comicapp.mvp.bookshelf;

import com.welbeno.comicapp.base.BookShelfFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BookShelfFragment_MembersInjector implements MembersInjector<BookShelfFragment> {
  private final Provider<BookShelfPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public BookShelfFragment_MembersInjector(Provider<BookShelfPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<BookShelfFragment> create(
      Provider<BookShelfPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new BookShelfFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BookShelfFragment instance) {
    BookShelfFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Writes the package-visible rxBus field directly, which is why this class sits in the
   * fragment's package.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment.mRxBus")
  public static void injectRxBus(BookShelfFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
