/*
 * Fills the injected fields of AutoUnlockChannelFragment from two Dagger providers. create wraps
 * the providers, and each injectMembers call takes one fresh value from each. The presenter goes
 * to the shared base-fragment helper, and the bus is stored in the fragment's mRxBus field.
 */
package com.welbeno.comicapp.mvp.settting.channel;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.mvp.bookchapter.AboutTaPresenter;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AutoUnlockChannelFragment_MembersInjector implements MembersInjector<AutoUnlockChannelFragment> {

    private final Provider<AboutTaPresenter> presenterProvider;
    private final Provider<RxBus> busProvider;

    public AutoUnlockChannelFragment_MembersInjector(Provider<AboutTaPresenter> presenterProvider, Provider<RxBus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<AutoUnlockChannelFragment> create(Provider<AboutTaPresenter> presenterProvider, Provider<RxBus> busProvider) {
        return new AutoUnlockChannelFragment_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(AutoUnlockChannelFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectRxBus(instance, this.busProvider.get());
    }

    /**
     * Static, so it can be called with any fragment instance and bus. The signature annotation
     * names the field it writes.
     */
    @InjectedFieldSignature("com.welbeno.comicapp.mvp.settting.channel.AutoUnlockChannelFragment.mRxBus")
    public static void injectRxBus(AutoUnlockChannelFragment instance, RxBus mRxBus) {
        instance.mRxBus = mRxBus;
    }
}
