/*
 * Factory for ComicChapterPresenter. One factory instance is shared through a holder class that
 * the JVM initializes on the first getInstance call. Each get call returns a fresh presenter, so
 * callers never share one through this factory.
 */
package com.welbeno.comicapp.mvp.bookchapter;

public final class ComicChapterPresenter_Factory implements dagger.internal.Factory<ComicChapterPresenter> {

    public static ComicChapterPresenter_Factory getInstance() {
        return ComicChapterPresenter_Factory.SingletonHolder.INSTANCE;
    }

    public static ComicChapterPresenter createPresenter() {
        return new ComicChapterPresenter();
    }

    @Override
    public ComicChapterPresenter get() {
        return createPresenter();
    }

    private static final class SingletonHolder {
        private static final ComicChapterPresenter_Factory INSTANCE = new ComicChapterPresenter_Factory();
    }
}
