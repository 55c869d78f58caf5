// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * An image of a native ad.
 */
public class TTImage {
    private final String mUrl;
    private final int mWidth;
    private final int mHeight;

    public TTImage(int width, int height, String url) {
        mWidth = width;
        mHeight = height;
        mUrl = url;
    }

    public String getImageUrl() {
        return mUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
