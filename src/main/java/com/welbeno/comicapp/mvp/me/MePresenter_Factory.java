/*
 * Dagger factory that creates a new MePresenter on every get call. The factory itself is one
 * shared instance, which the holder class creates lazily on the first getInstance call.
 */
package com.welbeno.comicapp.mvp.me;

import dagger.internal.Factory;

public final class MePresenter_Factory implements Factory<MePresenter> {

    private static final class Holder {
        private static final MePresenter_Factory INSTANCE = new MePresenter_Factory();
    }

    public static MePresenter_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static MePresenter newPresenter() {
        return new MePresenter();
    }

    @Override
    public MePresenter get() {
        return newPresenter();
    }
}
