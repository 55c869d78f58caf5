/*
 * Dagger factory for UnlockChapterPresenter: a single shared factory object is reused, but every
 * get call builds a new presenter, so no instance is shared or scoped here.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import dagger.internal.Factory;

public final class UnlockChapterPresenter_Factory implements Factory<UnlockChapterPresenter> {
private static final UnlockChapterPresenter_Factory INSTANCE = new UnlockChapterPresenter_Factory();

public static UnlockChapterPresenter_Factory create() {
return INSTANCE;
}

public static UnlockChapterPresenter newInstance() {
return new UnlockChapterPresenter();
}

@Override
public UnlockChapterPresenter get() {
return newInstance();
}
}
