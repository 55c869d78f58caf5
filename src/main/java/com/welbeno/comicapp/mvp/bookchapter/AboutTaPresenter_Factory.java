/*
 * Factory for AboutTaPresenter. There is one shared factory instance, created by the JVM when the
 * holder class is first touched by getInstance. get builds a brand-new presenter on every call, so
 * no two callers share one through it.
 */
package com.welbeno.comicapp.mvp.bookchapter;

public final class AboutTaPresenter_Factory implements dagger.internal.Factory<AboutTaPresenter> {

    public static AboutTaPresenter_Factory getInstance() {
        return AboutTaPresenter_Factory.SingletonHolder.INSTANCE;
    }

    public static AboutTaPresenter createPresenter() {
        return new AboutTaPresenter();
    }

    @Override
    public AboutTaPresenter get() {
        return createPresenter();
    }

    private static final class SingletonHolder {
        private static final AboutTaPresenter_Factory INSTANCE = new AboutTaPresenter_Factory();
    }
}
