/*
 * Dagger module exposing one Activity under two bindings: as Activity, and as a Context qualified
 * with "Activity". Both methods return the object passed to the constructor, so the two bindings
 * always yield the same instance.
 */
package com.welbeno.comicapp.di.module;

import android.app.Activity;
import android.content.Context;

import com.welbeno.comicapp.di.ApplicationQualifier;
import com.welbeno.comicapp.di.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ApplicationScope
    @Provides
    public Activity provideActivity() {
        return activity;
    }

    @ApplicationQualifier("Activity")
    @ApplicationScope
    @Provides
    public Context provideContext() {
        return activity;
    }
}
