/*
 * Starts up the application. It stores itself as a static instance, builds the dependency
 * component and injects into itself, and registers a lifecycle callback that counts started
 * screens. It then runs the preferences, network, ad SDK and notice setup. The static helpers
 * getCacheObject and isIdle read through that instance, and before onCreate has run they answer
 * null and true.
 */
package com.welbeno.comicapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welbeno.comicapp.component.AppComponent;
import com.welbeno.comicapp.component.AppComponentImpl;
import com.welbeno.comicapp.di.module.AppModule;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.notice.ActiveService;
import com.welbeno.comicapp.notice.DateChangeReceiver;
import com.welbeno.comicapp.notice.NoticeReceivers;
import com.sdk.ad.AdSdk;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import ad.sdk.AdConfigProvider;
import ad.sdk.ImageLoaderImpl;

/**
 * 应用入口: 持有 AppComponent、进程内缓存(如 "act_key" 活动状态)与前台界面计数,
 * 并在启动时初始化偏好存储、网络层、广告 SDK 与通知栏服务。
 */
public class NEWSApplication extends Application {

    private static NEWSApplication instance;

    /**
     * 进程内缓存, getCache() 与 getCacheObject() 读写的是同一个 map
     */
    private final Map<String, Object> cache = new HashMap<>();

    /**
     * 已 onStart 而未 onStop 的界面数, 为 0 时应用处于后台
     */
    private int startedActivities = 0;

    private AppComponent appComponent;

    public static NEWSApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static helpers see this object from here on.
        instance = this;
        // BaseActivity reads this component through getAppComponent whenever a screen is created,
        // so it must exist before any screen starts.
        appComponent = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
        appComponent.inject(this);
        // The counter starts at zero, and only starts and stops seen after this call change it.
        registerActivityLifecycleCallbacks(new ActivityCounter());

        PrefsHelper.init(this);
        ApiClient.setContext(this);

        // The default config and image loader are given to AdSdk before AdSdk.init is called.
        AdSdk.setDefaultAdConfig(new AdConfigProvider(this));
        AdSdk.setImageProxyImpl(new ImageLoaderImpl());
        AdSdk.init(this);

        NoticeReceivers.registerReceivers();
        DateChangeReceiver.checkDateChanged();
        ActiveService.start(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Map<String, Object> getCache() {
        return cache;
    }

    /**
     * @param remove 读取后是否从缓存中移除
     */
    public static Object getCacheObject(boolean remove, String key) {
        // Before onCreate there is no instance, so every key reads as missing.
        if (instance == null) {
            return null;
        }
        // With remove true, a value is handed out once. For example, reading a key twice with
        // remove true returns the value first and null the second time.
        return remove ? instance.cache.remove(key) : instance.cache.get(key);
    }

    /**
     * 没有任何界面在前台时为 true
     */
    public static boolean isIdle() {
        // With no instance yet, the app counts as idle.
        return instance == null || instance.startedActivities == 0;
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // When screen A opens screen B, B is started before A is stopped. So the count goes 1,
            // 2, 1 and never reads 0 during the switch.
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going negative when a stop arrives without a counted
            // start, such as for a screen started before registration.
            if (startedActivities > 0) {
                startedActivities--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
