/*
 * Supplies the Activity by calling ActivityModule.provideActivity on every get, without caching.
 * The static proxy does the call and throws NullPointerException when the module returns null.
 */
package com.welbeno.comicapp.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  public static Activity proxyProvideActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }
}
