/*
 * Injects a ChildHomeChannelActivity. injectMembers takes one presenter and one RxBus from the
 * providers given to the constructor or create. It sets the presenter through
 * BaseActivityMembersInjector and the bus through injectMRxBus.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome.channel;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChildHomeChannelActivity_MembersInjector implements MembersInjector<ChildHomeChannelActivity> {
    private final Provider<ChildHomeChannelPresenter> presenterProvider;

    private final Provider<RxBus> mRxBusProvider;

    public ChildHomeChannelActivity_MembersInjector(
            Provider<ChildHomeChannelPresenter> presenterProvider, Provider<RxBus> mRxBusProvider) {
        this.presenterProvider = presenterProvider;
        this.mRxBusProvider = mRxBusProvider;
    }

    public static MembersInjector<ChildHomeChannelActivity> create(
            Provider<ChildHomeChannelPresenter> presenterProvider, Provider<RxBus> mRxBusProvider) {
        return new ChildHomeChannelActivity_MembersInjector(presenterProvider, mRxBusProvider);
    }

    @Override
    public void injectMembers(ChildHomeChannelActivity instance) {
        // Both providers are asked on every call and nothing is cached here, so whether the
        // presenter or bus is reused depends on the providers.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectMRxBus(instance, mRxBusProvider.get());
    }

    @InjectedFieldSignature("com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelActivity.mRxBus")
    public static void injectMRxBus(ChildHomeChannelActivity instance, RxBus mRxBus) {
        // The bus lands in the activity's rxBus field, which must stay non-private for this write
        // to compile.
        instance.rxBus = mRxBus;
    }
}
