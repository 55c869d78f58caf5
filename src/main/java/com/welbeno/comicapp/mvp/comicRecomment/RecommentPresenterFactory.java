/*
 * Supplies recommendation presenters to dependency injection. A single shared factory instance,
 * created lazily through the holder class, builds a new presenter on every get call.
 */
package com.welbeno.comicapp.mvp.comicRecomment;

import dagger.internal.Factory;

public final class RecommentPresenterFactory implements Factory<RecommentPresenter> {

    @Override
    public RecommentPresenter get() {
        return newInstance();
    }
    private static final class SingletonHolder {
        private static final RecommentPresenterFactory INSTANCE = new RecommentPresenterFactory();
    }
    public static RecommentPresenterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public static RecommentPresenter newInstance() {
        return new RecommentPresenter();
    }
}
