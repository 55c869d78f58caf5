/*
 * Fills a ChildHomeActivity1's dependencies after it is built. injectMembers takes one presenter
 * and one RxBus from the providers passed to the constructor or create, and writes them into the
 * activity. The presenter goes through BaseActivityMembersInjector.injectPresenter. The bus goes
 * through the static injectMRxBus, which can also be called on its own.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChildHomeActivity1_MembersInjector implements MembersInjector<ChildHomeActivity1> {
    private final Provider<ChildHomePresenter> presenterProvider;
    private final Provider<RxBus> mRxBusProvider;

    public ChildHomeActivity1_MembersInjector(
            Provider<ChildHomePresenter> presenterProvider,
            Provider<RxBus> mRxBusProvider) {
        this.presenterProvider = presenterProvider;
        this.mRxBusProvider = mRxBusProvider;
    }

    public static MembersInjector<ChildHomeActivity1> create(
            Provider<ChildHomePresenter> presenterProvider,
            Provider<RxBus> mRxBusProvider) {
        return new ChildHomeActivity1_MembersInjector(presenterProvider, mRxBusProvider);
    }

    @Override
    public void injectMembers(ChildHomeActivity1 instance) {
        // Both providers are asked on every call. Whether each activity gets a fresh presenter or
        // a shared one depends on the provider, not on this class.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectMRxBus(instance, mRxBusProvider.get());
    }

    @InjectedFieldSignature("com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity1.mRxBus")
    public static void injectMRxBus(ChildHomeActivity1 instance, RxBus mRxBus) {
        // The bus lands in the activity's injectedHelper field.
        instance.injectedHelper = mRxBus;
    }
}
