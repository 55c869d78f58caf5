/*
 * Dagger-style factory for ChannelPresenterImpl: create wraps a Provider of RxBus, and each get
 * call pulls an RxBus from that provider and builds a new presenter through newInstance, so no
 * presenter instance is cached here.
 */
package com.welbeno.comicapp.channel.presenter;

import com.welbeno.comicapp.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <pre>
 *     desc   : 工厂，创建presenter
 * </pre>
 */
public final class ChannelPresenterFactory implements Factory<ChannelPresenterImpl> {

    private final Provider<RxBus> repositoryProvider;

    public ChannelPresenterFactory(Provider<RxBus> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChannelPresenterFactory create(Provider<RxBus> repositoryProvider) {
        return new ChannelPresenterFactory(repositoryProvider);
    }

    public static ChannelPresenterImpl newInstance(RxBus repository) {
        return new ChannelPresenterImpl(repository);
    }

    @Override
    public ChannelPresenterImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
