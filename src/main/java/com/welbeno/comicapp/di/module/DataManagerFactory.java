/*
 * Supplies the RxBus by calling AppModule.provideDataManager on each get. Because the module
 * always returns its stored field, repeated gets yield the same bus even without
 * AppComponentImpl's DoubleCheck wrapping. A null result throws NullPointerException.
 */
package com.welbeno.comicapp.di.module;

import com.welbeno.comicapp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory<RxBus> {
  private final AppModule module;

  public DataManagerFactory(AppModule module) {
    this.module = module;
  }

  public static DataManagerFactory create(AppModule module) {
    return new DataManagerFactory(module);
  }

  public static RxBus proxyProvideDataManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager());
  }

  @Override
  public RxBus get() {
    return proxyProvideDataManager(module);
  }
}
