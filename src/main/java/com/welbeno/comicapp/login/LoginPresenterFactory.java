/*
 * Factory whose single instance is created lazily by the holder class on the first getInstance
 * call; get and newInstance still build a new LoginPresenterImpl on every call.
 */
package com.welbeno.comicapp.login;

import dagger.internal.Factory;

/**
 * <pre>
 *     desc   : 单例工厂，每次创建新的presenter
 * </pre>
 */
public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {

    public static LoginPresenterFactory getInstance() {
        return LoginPresenterFactory.SingletonHolder.INSTANCE;
    }

    public static LoginPresenterImpl newInstance() {
        return new LoginPresenterImpl();
    }

    @Override
    public LoginPresenterImpl get() {
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    }
}
