/*
 * Dagger members injector for ComicChapterActivity: it pulls a presenter and an RxBus from their
 * providers and writes both into a freshly built activity. The presenter goes through the shared
 * base-activity helper, the bus straight into the activity's field.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import javax.inject.Provider;

public final class ComicChapterActivity_MembersInjector implements MembersInjector<ComicChapterActivity> {
  private final Provider<ComicChapterPresenter> presenterProvider;

  private final Provider<RxBus> mBusProvider;

  public ComicChapterActivity_MembersInjector(Provider<ComicChapterPresenter> presenterProvider,
      Provider<RxBus> mBusProvider) {
    this.presenterProvider = presenterProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ComicChapterActivity> create(
      Provider<ComicChapterPresenter> presenterProvider, Provider<RxBus> mBusProvider) {
    return new ComicChapterActivity_MembersInjector(presenterProvider, mBusProvider);
  }

  @Override
  public void injectMembers(ComicChapterActivity instance) {
    // The presenter provider is queried before the bus provider, so any side effects of the two
    // get calls happen in that order.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity.mBus")
  public static void injectMBus(ComicChapterActivity instance, RxBus mBus) {
    instance.mBus = mBus;
  }
}
