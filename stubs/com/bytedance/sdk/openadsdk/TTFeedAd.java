// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * Feed ad data; the same material as a native ad.
 */
public class TTFeedAd extends TTNativeAd {

    TTFeedAd(AdSlot slot, int index) {
        super(slot, index);
    }
}
