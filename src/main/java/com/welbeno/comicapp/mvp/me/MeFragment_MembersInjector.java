/*
 * Dagger members injector that fills in a MeFragment's presenter and event bus after the fragment
 * is constructed. Each injectMembers call takes one value from each provider. The presenter goes
 * through the base-fragment helper, and the bus is written straight into the fragment field.
 */
package com.welbeno.comicapp.mvp.me;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
    private final Provider<MePresenter> presenterProvider;
    private final Provider<RxBus> rxBusProvider;

    public MeFragment_MembersInjector(Provider<MePresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
        this.presenterProvider = presenterProvider;
        this.rxBusProvider = rxBusProvider;
    }

    public static MembersInjector<MeFragment> create(Provider<MePresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
        return new MeFragment_MembersInjector(presenterProvider, rxBusProvider);
    }

    @Override
    public void injectMembers(MeFragment instance) {
        // The presenter is set before the bus, and both are fetched from their providers on every
        // call, so whether the fragment gets a fresh instance depends on the provider bindings.
        BaseFragmentMembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectRxBus(instance, this.rxBusProvider.get());
    }

    @InjectedFieldSignature("com.welbeno.comicapp.mvp.me.MeFragment.mRxBus")
    public static void injectRxBus(MeFragment instance, RxBus rxBus) {
        // Writes the field directly, so mRxBus must be visible from this package.
        instance.mRxBus = rxBus;
    }
}
