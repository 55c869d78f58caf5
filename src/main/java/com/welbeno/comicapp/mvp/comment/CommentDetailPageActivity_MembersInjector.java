/*
 * Dagger members injector for CommentDetailPageActivity: injectMembers takes a presenter and an
 * RxBus from their providers and writes them into the activity. The presenter goes in through
 * BaseActivityMembersInjector and the bus goes straight into the mRxBus field.
 */
package com.welbeno.comicapp.mvp.comment;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommentDetailPageActivity_MembersInjector implements MembersInjector<CommentDetailPageActivity> {
  private final Provider<CommentDetailPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public CommentDetailPageActivity_MembersInjector(
      Provider<CommentDetailPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<CommentDetailPageActivity> create(
      Provider<CommentDetailPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new CommentDetailPageActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(CommentDetailPageActivity instance) {
    // Each call asks the provider again, so reinjecting hands over whatever presenter the provider
    // returns next; CommentDetailPresenter_Factory builds a new one per get().
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welbeno.comicapp.mvp.comment.CommentDetailPageActivity.mRxBus")
  public static void injectRxBus(CommentDetailPageActivity instance, RxBus rxBus) {
    // Direct field write, so mRxBus must stay visible to this package for the injector to compile.
    instance.mRxBus = rxBus;
  }
}
