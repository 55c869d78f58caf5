/*
 * Fills a MessagesActivity's injected members. injectMembers gets a presenter from its provider
 * and hands it to BaseActivityMembersInjector.injectPresenter, then writes an RxBus from the
 * second provider into mRxBus. Each call asks each provider once, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.welbeno.comicapp.mvp.messages;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MessagesActivity_MembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<MessagesPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public MessagesActivity_MembersInjector(Provider<MessagesPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<MessagesActivity> create(Provider<MessagesPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new MessagesActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Assigns the field directly, which works because mRxBus is package-private and this class sits
   * in the same package.
   */
  @InjectedFieldSignature("com.welbeno.comicapp.mvp.messages.MessagesActivity.mRxBus")
  public static void injectRxBus(MessagesActivity instance, RxBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
