/*
 * Dagger factory that returns a new AboutTaPresenter on each get, needing no dependencies; the
 * factory itself is one instance created lazily in a holder class.
 */
package com.welbeno.comicapp.mvp.home;

import dagger.internal.Factory;

public final class HomePresenterFactory implements Factory<AboutTaPresenter> {
    @Override
    public AboutTaPresenter get() {
        return newPresenter();
    }

    public static AboutTaPresenter newPresenter() {
        return new AboutTaPresenter();
    }

    public static HomePresenterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder is only initialized on the first getInstance call, and class initialization makes
     * that creation happen once.
     */
    private static final class SingletonHolder {
        private static final HomePresenterFactory INSTANCE = new HomePresenterFactory();
    }
}
