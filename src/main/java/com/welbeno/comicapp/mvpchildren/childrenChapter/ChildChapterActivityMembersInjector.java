/*
 * Injects a ChildChapterActivity in two steps: the presenter through BaseActivityMembersInjector,
 * then the RxBus into mBus. Every injectMembers call draws a new value from each provider, so any
 * sharing between activities comes from how the providers were built.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChildChapterActivityMembersInjector implements MembersInjector<ChildChapterActivity> {
    private final Provider<ChildChapterPresenter> presenterProvider;

    private final Provider<RxBus> busProvider;

    /**
     * Keeps the providers unresolved until injection time.
     */
    public ChildChapterActivityMembersInjector(Provider<ChildChapterPresenter> presenterProvider, Provider<RxBus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<ChildChapterActivity> create(Provider<ChildChapterPresenter> presenterProvider, Provider<RxBus> busProvider) {
        return new ChildChapterActivityMembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(ChildChapterActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectMBus(instance, busProvider.get());
    }

    @InjectedFieldSignature("com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity.mBus")
    public static void injectMBus(ChildChapterActivity instance, RxBus mBus) {
        instance.mBus = mBus;
    }
}
