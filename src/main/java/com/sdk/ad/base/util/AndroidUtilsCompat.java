/*
 * Tracks the most recent foreground Activity through Application lifecycle callbacks, and finds
 * the Activity a View belongs to. ContextUtils.init registers the tracker through watch; until
 * then getCurrentActivity returns null. The Activity is held by a weak reference, so the tracker
 * does not keep a finished Activity in memory.
 */
package com.sdk.ad.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 查找视图所在的 Activity 和当前前台 Activity
 */
public class AndroidUtilsCompat {
    /**
     * Null before any Activity is created, and after the current one is destroyed; the weak
     * reference can also become empty once the Activity is collected.
     */
    private static WeakReference<Activity> sCurrentActivity;
    /**
     * Application the tracker was last registered on, used to avoid registering the same callbacks
     * twice in a row.
     */
    private static Application sWatched;

    /**
     * Both created and resumed make an Activity current, so going back to an earlier Activity
     * makes it current again; the other events change nothing.
     */
    private static final Application.ActivityLifecycleCallbacks sTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed Activity is still the current one, so destroying a
            // background Activity keeps the foreground reference.
            if (getCurrentActivity() == activity) {
                sCurrentActivity = null;
            }
        }
    };

    static void watch(Application app) {
        // Calling again with the same Application does nothing; with a different one the tracker
        // is registered there too, and the earlier registration stays in place.
        if (sWatched != app) {
            sWatched = app;
            app.registerActivityLifecycleCallbacks(sTracker);
        }
    }

    /**
     * 最近创建或恢复的 Activity，没有时为 null
     */
    public static Activity getCurrentActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }

    /**
     * 沿 context 包装链查找视图所在的 Activity，找不到时用当前 Activity
     */
    public static Activity getAttachAty(View view) {
        Context context = view.getContext();
        // Unwraps wrapper layers, such as a themed wrapper around an Activity, through
        // getBaseContext until it finds an Activity or reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A view built with the application context ends up here and gets the last created or
        // resumed Activity, which may be null.
        return getCurrentActivity();
    }
}
