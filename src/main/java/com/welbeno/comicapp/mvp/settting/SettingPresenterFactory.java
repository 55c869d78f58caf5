/*
 * Supplies SettingPresenter instances to Dagger. The holder class lazily builds one shared
 * factory, and each get() or create() call returns a new presenter.
 */
package com.welbeno.comicapp.mvp.settting;

import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {

    private static final class Holder {
        private static final SettingPresenterFactory INSTANCE = new SettingPresenterFactory();
    }

    public static SettingPresenterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static SettingPresenter create() {
        return new SettingPresenter();
    }

    @Override
    public SettingPresenter get() {
        return create();
    }
}
