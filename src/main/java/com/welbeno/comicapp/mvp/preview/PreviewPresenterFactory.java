/*
 * Dagger factory for PreviewPresenter. The holder class creates one shared factory the first time
 * create() is called, while get() builds a new presenter on every call.
 */
package com.welbeno.comicapp.mvp.preview;

import dagger.internal.Factory;

public final class PreviewPresenterFactory implements Factory<PreviewPresenter> {
    @Override
    public PreviewPresenter get() {
        return provideInstance();
    }

    public static PreviewPresenter provideInstance() {
        return new PreviewPresenter();
    }

    public static PreviewPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final PreviewPresenterFactory INSTANCE = new PreviewPresenterFactory();
    }
}
