/*
 * Dagger module for application-wide objects. It keeps the Application it was given and creates
 * one RxBus at construction, returning that same bus from every provideDataManager call.
 */
package com.welbeno.comicapp.di.module;

import android.app.Application;
import android.content.Context;

import com.welbeno.comicapp.di.ApplicationQualifier;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application application;
    private final RxBus dataManager;

    public AppModule(Application application) {
        this.application = application;
        // Created eagerly, once per module, so every caller of provideDataManager on this module
        // shares a single bus.
        dataManager = new RxBus();
    }

    @Singleton
    @ApplicationQualifier
    @Provides
    public Context provideApplicationContext() {
        // Returns the result of getApplicationContext, not the Application object itself.
        return application.getApplicationContext();
    }

    @Singleton
    @Provides
    public RxBus provideDataManager() {
        return dataManager;
    }
}
