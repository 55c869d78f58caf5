/*
 * Dagger factory for ChapterDetailPresenter. getInstance returns one shared factory, created on
 * first use through the nested holder class. get and create build a new presenter on every call,
 * so this factory never hands out a shared presenter.
 */
package com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel;

import dagger.internal.Factory;

public final class ChapterDetailPresenterFactory implements Factory<ChapterDetailPresenter> {

    public static ChapterDetailPresenterFactory getInstance() {
        return ChapterDetailPresenterFactory.InstanceHolder.INSTANCE;
    }

    public static ChapterDetailPresenter create() {
        return new ChapterDetailPresenter();
    }

    @Override
    public ChapterDetailPresenter get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final ChapterDetailPresenterFactory INSTANCE = new ChapterDetailPresenterFactory();
    }
}
