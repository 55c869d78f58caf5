/*
 * Supplies the application context by calling AppModule.provideApplicationContext on each get.
 * AppComponentImpl wraps this factory in DoubleCheck so the call runs once per component. A null
 * result throws NullPointerException.
 */
package com.welbeno.comicapp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }

  @Override
  public Context get() {
    return proxyProvideApplicationContext(module);
  }
}
