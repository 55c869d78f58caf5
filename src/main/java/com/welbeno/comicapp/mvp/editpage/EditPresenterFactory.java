/*
 * Supplies EditPresenterImpl to Dagger. get() builds a new presenter on every call, while the
 * factory itself is a single instance created lazily by InstanceHolder.
 */
package com.welbeno.comicapp.mvp.editpage;

import dagger.internal.Factory;

/**
 * 修改资料工厂preaeneter
 */
public final class EditPresenterFactory implements Factory<EditPresenterImpl> {
    /**
     * The JVM initializes this holder class only on the first getInstance call, which gives lazy,
     * thread-safe creation of INSTANCE without locking.
     */
    private static final class InstanceHolder {
        private static final EditPresenterFactory INSTANCE = new EditPresenterFactory();
    }

    public static EditPresenterFactory getInstance() {
        return EditPresenterFactory.InstanceHolder.INSTANCE;
    }
    public static EditPresenterImpl newPresenter() {
        return new EditPresenterImpl();
    }

    @Override
    public EditPresenterImpl get() {
        return newPresenter();
    }
}
