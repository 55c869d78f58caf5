/*
 * Builds the application-level object graph from an AppModule. The builder insists on a non-null
 * module. The private constructor wraps the module's context and RxBus factories in DoubleCheck
 * providers, and getContext and getDataManager hand back those cached values. The inject method
 * for NEWSApplication sets no fields.
 */
package com.welbeno.comicapp.component;

import android.content.Context;

import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.di.module.AppContextFactory;
import com.welbeno.comicapp.di.module.AppModule;
import com.welbeno.comicapp.di.module.DataManagerFactory;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

    private Provider<Context> provideApplicationContextProvider;

    private Provider<RxBus> provideDataManagerProvider;

    private void initialize(AppModule appModuleParam) {
        // Singleton bindings: the wrapped factories are asked only once
        provideApplicationContextProvider = dagger.internal.DoubleCheck.provider(AppContextFactory.create(appModuleParam));
        provideDataManagerProvider = dagger.internal.DoubleCheck.provider(DataManagerFactory.create(appModuleParam));
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public Context getContext() {
        return  provideApplicationContextProvider.get();
    }

    private AppComponentImpl(AppModule appModuleParam) {

        initialize(appModuleParam);
    }

    @Override
    public RxBus getDataManager() {
        return  provideDataManagerProvider.get();
    }

    @Override
    public void inject(NEWSApplication applicationParam) {

    }

    public static final class AppComponentBuilder {
        private AppModule appModule;

        public AppComponentBuilder setAppModule(AppModule appModule) {
            // A null module fails here with NullPointerException, at the call site rather than
            // later in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }


        private AppComponentBuilder() {
        }


        public AppComponent build() {
            // Throws IllegalStateException if setAppModule was never called, so no component can
            // exist without a module.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(appModule);
        }
    }

}
