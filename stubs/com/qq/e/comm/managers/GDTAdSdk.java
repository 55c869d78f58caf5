// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.comm.managers;

import android.content.Context;

/**
 * SDK entry.
 */
public class GDTAdSdk {
    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }

    public static boolean isInitialized() {
        return sAppId != null && !sAppId.isEmpty();
    }
}
