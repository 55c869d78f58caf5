/*
 * Dagger members injector for CommentPageActivity, filling its presenter through
 * BaseActivityMembersInjector and its mRxBus field directly, each from its own provider.
 */
package com.welbeno.comicapp.mvp.comment;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommentPageActivity_MembersInjector implements MembersInjector<CommentPageActivity> {
  private final Provider<CommentPagePresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public CommentPageActivity_MembersInjector(Provider<CommentPagePresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<CommentPageActivity> create(
      Provider<CommentPagePresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new CommentPageActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(CommentPageActivity instance) {
    // The presenter is injected before the bus; each injectMembers call asks both providers again,
    // so reinjecting replaces the presenter with the provider's next result.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.comment.CommentPageActivity.mRxBus")
  public static void injectRxBus(CommentPageActivity instance, RxBus rxBus) {
    // Plain field assignment, which needs mRxBus to be accessible from this package.
    instance.mRxBus = rxBus;
  }
}
