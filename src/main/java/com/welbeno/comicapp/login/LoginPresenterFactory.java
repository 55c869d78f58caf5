package com.welbeno.comicapp.login;

import dagger.b.g_2;

/**
 * <pre>
 *     desc   : 单例工厂，每次创建新的presenter
 * </pre>
 */
public final class LoginPresenterFactory implements g_2<LoginPresenterImpl> {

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
