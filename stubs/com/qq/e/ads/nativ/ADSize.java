// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.nativ;

/**
 * Size of an express ad; -1 fills the width, -2 wraps the height.
 */
public class ADSize {
    private final int mWidth;
    private final int mHeight;

    public ADSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
