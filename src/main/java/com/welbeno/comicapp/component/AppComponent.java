/*
 * Root singleton component built from AppModule. It supplies the RxBus and the
 * application-qualified Context that ActivityComponentImpl reads, and it injects NEWSApplication.
 */
package com.welbeno.comicapp.component;

import android.content.Context;

import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.di.ApplicationQualifier;
import com.welbeno.comicapp.di.module.AppModule;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {

    RxBus getDataManager();
    void inject(NEWSApplication newsApplication);
    @ApplicationQualifier
    Context getContext();
}
