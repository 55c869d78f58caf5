/*
 * Dagger factory that builds a new BookDetailPresenter on every get or create call. The factory
 * itself is a single instance, created lazily through the nested holder class.
 */
package com.welbeno.comicapp.mvp.bookDetail;

import dagger.internal.Factory;

public final class BookDetailPresenterFactory implements Factory<BookDetailPresenter> {
    public static BookDetailPresenterFactory getInstance() {
        return BookDetailPresenterFactory.SingletonHolder.INSTANCE;
    }

    public static BookDetailPresenter create() {
        return new BookDetailPresenter();
    }

    @Override
    public BookDetailPresenter get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final BookDetailPresenterFactory INSTANCE = new BookDetailPresenterFactory();
    }
}
