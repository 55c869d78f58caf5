// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * Interaction types and image modes of native ads.
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public static final int IMAGE_MODE_SMALL_IMG = 2;
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public static final int IMAGE_MODE_GROUP_IMG = 4;
    public static final int IMAGE_MODE_VIDEO = 5;
}
