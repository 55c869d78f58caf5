/*
 * Dagger factory for SignedPresenter: create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.signed;

import dagger.internal.Factory;

/**
 * Factory for SignedPresenter
 */
public final class SignedPresenter_Factory implements Factory<SignedPresenter> {

    public static SignedPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SignedPresenter newInstance() {
        return new SignedPresenter();
    }

    @Override
    public SignedPresenter get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final SignedPresenter_Factory INSTANCE = new SignedPresenter_Factory();
    }

}
