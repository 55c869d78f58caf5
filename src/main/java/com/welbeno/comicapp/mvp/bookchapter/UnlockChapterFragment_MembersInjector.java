/*
 * Fills the injected fields of an UnlockChapterFragment from two providers. injectMembers first
 * hands a presenter from presenterProvider to the shared bottom-sheet injector. It then writes a
 * bus from rxBusProvider into the fragment.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import com.welbeno.comicapp.base.BottomSheetFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockChapterFragment_MembersInjector implements MembersInjector<UnlockChapterFragment> {
    private final Provider<AboutTaPresenter> presenterProvider;

    private final Provider<RxBus> rxBusProvider;

    public UnlockChapterFragment_MembersInjector(Provider<AboutTaPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {

        this.presenterProvider = presenterProvider;
        this.rxBusProvider = rxBusProvider;
    }

    public static MembersInjector<UnlockChapterFragment> create(Provider<AboutTaPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
        return new UnlockChapterFragment_MembersInjector(presenterProvider, rxBusProvider);
    }

    @Override
    public void injectMembers(UnlockChapterFragment instance) {

        // Each provider's get runs once per injectMembers call, presenter first. Injecting the
        // same fragment twice therefore asks both providers again.
        BottomSheetFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectRxBus(instance, rxBusProvider.get());
    }

    @dagger.internal.InjectedFieldSignature("com.welbeno.comicapp.mvp.bookchapter.UnlockChapterFragment.rxBus")
    public static void injectRxBus(UnlockChapterFragment instance, RxBus rxBus) {
        // Assigns the fragment's bus field directly, so that field must be visible from this
        // package.
        instance.bus = rxBus;
    }
}
