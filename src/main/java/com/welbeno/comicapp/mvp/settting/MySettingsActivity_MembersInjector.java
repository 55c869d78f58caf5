/*
 * Fills the injected fields of MySettingsActivity from two Dagger providers. create wraps the
 * providers in an injector, and each injectMembers call pulls one value from each provider. The
 * presenter goes to the shared base-activity helper, and the bus is written straight into the
 * activity's mBus field.
 */
package com.welbeno.comicapp.mvp.settting;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MySettingsActivity_MembersInjector implements MembersInjector<MySettingsActivity> {

    private final Provider<SettingPresenter> presenterProvider;
    private final Provider<RxBus> busProvider;

    public MySettingsActivity_MembersInjector(Provider<SettingPresenter> presenterProvider, Provider<RxBus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MySettingsActivity> create(Provider<SettingPresenter> presenterProvider, Provider<RxBus> busProvider) {
        return new MySettingsActivity_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(MySettingsActivity instance) {
        // A fresh get() runs on every injectMembers call, so whether activities share one
        // presenter or one bus depends only on how the providers are scoped.
        BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider.get());
        injectBus(instance, this.busProvider.get());
    }

    @InjectedFieldSignature("com.welbeno.comicapp.mvp.settting.MySettingsActivity.mBus")
    public static void injectBus(MySettingsActivity instance, RxBus mBus) {
        instance.mBus = mBus;
    }
}
