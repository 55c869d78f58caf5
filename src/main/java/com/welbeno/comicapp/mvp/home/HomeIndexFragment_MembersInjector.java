/*
 * Injects HomeIndexFragment: injectMembers sets the presenter through BaseFragmentMembersInjector
 * and then assigns the RxBus to mBus. Each value is taken from its Provider on every injection.
 */
package com.welbeno.comicapp.mvp.home;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeIndexFragment_MembersInjector implements MembersInjector<HomeIndexFragment> {
    private final Provider<BaseMvpContract.PresenterContract> presenterProvider;

    private final Provider<RxBus> busProvider;

    public HomeIndexFragment_MembersInjector(Provider<BaseMvpContract.PresenterContract> presenterProvider, Provider<RxBus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<HomeIndexFragment> create(Provider<BaseMvpContract.PresenterContract> presenterProvider, Provider<RxBus> busProvider) {
        return new HomeIndexFragment_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(HomeIndexFragment instance) {
        // The presenter is set before the bus; whether get() returns a shared or a new instance
        // depends on each provider's binding.
        BaseFragmentMembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectBus(instance, busProvider.get());
    }

    /**
     * The annotation names the field this method writes; the plain assignment needs mBus to be
     * non-private.
     */
    @InjectedFieldSignature("com.welbeno.comicapp.mvp.home.HomeIndexFragment.mBus")
    public static void injectBus(HomeIndexFragment instance, RxBus bus) {
        instance.mBus = bus;
    }
}
