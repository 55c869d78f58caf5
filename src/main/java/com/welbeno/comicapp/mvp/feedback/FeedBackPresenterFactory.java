/*
 * Dagger-style factory whose shared instance is created lazily through a holder class. Each get
 * call builds a new FeedBackPresenter, so presenters are never shared.
 */
package com.welbeno.comicapp.mvp.feedback;

import dagger.internal.Factory;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
    /**
     * The holder class is initialised by the JVM on the first getInstance call, which creates the
     * singleton once and thread-safely.
     */
    private static final class InstanceHolder {
        private static final FeedBackPresenterFactory INSTANCE
                = new FeedBackPresenterFactory();
    }

    public static FeedBackPresenterFactory getInstance() {
        return FeedBackPresenterFactory.InstanceHolder.INSTANCE;
    }

    public static FeedBackPresenter create() {
        return new FeedBackPresenter();
    }

    @Override
    public FeedBackPresenter get() {
        return create();
    }
}
