package com.welbeno.comicapp.di.module;

import android.content.Context;

import dagger.b.g_2;
import dagger.b.p;

/**
 * Wrapped once in AppComponentImpl, so this factory's get is called only on first use.
 */
public final class AppContextFactory implements g_2<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(AppModule instance) {
    // Fails fast if getApplicationContext returns null.
    return p.c(instance.provideApplicationContext());
  }

  @Override
  public Context get() {
    return proxyProvideApplicationContext(module);
  }
}
