// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * SDK entry: init and the ad manager.
 */
public class TTAdSdk {
    private static TTAdConfig sConfig;
    private static final TTAdManager sManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sConfig = config;
        if (callback != null) {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                callback.fail(4000, "app id is empty");
            } else {
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }

    static TTAdConfig getConfig() {
        return sConfig;
    }

    /**
     * Placeholder ad image served by the backend stand-in (setting: system property comicapp.server).
     */
    static String imageUrl() {
        return System.getProperty("comicapp.server", "https://ads.example/") + "img/ad.png";
    }
}
