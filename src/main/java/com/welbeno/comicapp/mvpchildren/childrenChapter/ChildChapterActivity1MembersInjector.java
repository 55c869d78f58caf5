/*
 * Fills the two injected members of a ChildChapterActivity1. The presenter goes in through the
 * shared BaseActivityMembersInjector helper, and the mBus RxBus field is written directly. Each
 * injectMembers call asks both providers for a value, so whether the activity gets a shared or a
 * fresh instance depends on the providers, not on this class.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChildChapterActivity1MembersInjector implements MembersInjector<ChildChapterActivity1> {
    private final Provider<ChildChapterPresenter> presenterProvider;

    private final Provider<RxBus> busProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public ChildChapterActivity1MembersInjector(Provider<ChildChapterPresenter> presenterProvider, Provider<RxBus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<ChildChapterActivity1> create(Provider<ChildChapterPresenter> presenterProvider, Provider<RxBus> busProvider) {
        return new ChildChapterActivity1MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(ChildChapterActivity1 instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectMBus(instance, busProvider.get());
    }

    @InjectedFieldSignature("com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity1.mBus")
    public static void injectMBus(ChildChapterActivity1 instance, RxBus mBus) {
        instance.mBus = mBus;
    }
}
