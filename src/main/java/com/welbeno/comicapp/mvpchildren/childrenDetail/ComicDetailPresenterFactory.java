/*
 * Dagger factory for ComicDetailPresenter: get() builds a new presenter on every call through
 * newInstance and caches none, while getInstance hands out one shared factory.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail;

import dagger.internal.Factory;

public final class ComicDetailPresenterFactory implements Factory<ComicDetailPresenter> {
    @Override
    public ComicDetailPresenter get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single factory is
     * created lazily and once, under JVM class-initialization rules.
     */
    private static final class SingletonHolder {
        private static final ComicDetailPresenterFactory INSTANCE = new ComicDetailPresenterFactory();
    }

    public static ComicDetailPresenterFactory getInstance() {
        return ComicDetailPresenterFactory.SingletonHolder.INSTANCE;
    }

    public static ComicDetailPresenter newInstance() {
        return new ComicDetailPresenter();
    }
}
