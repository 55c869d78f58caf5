// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * Error of a splash load or render.
 */
public class CSJAdError {
    private final int mCode;
    private final String mMsg;

    public CSJAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
