/*
 * Supplies LoginPresenter instances. The factory itself is a single lazily created instance held
 * in InstanceHolder, while each get() builds a fresh presenter through newInstance, so no two
 * calls return the same one.
 */
package com.welbeno.comicapp.mvp.login.login;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

  private static final class InstanceHolder {
    private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();
  }

  public static LoginPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }

  @Override
  public LoginPresenter get() {
    return newInstance();
  }

}
