/*
 * Supplies a Context by calling ActivityModule.provideContext on every get, with no caching. get
 * delegates to the static proxy method, which throws NullPointerException if the module returns
 * null.
 */
package com.welbeno.comicapp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityContextFactory create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }

  public static Context proxyProvideContext(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }
}
