// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.rewardvideo;

/**
 * Data passed back with the reward for the host's server to verify.
 */
public class ServerSideVerificationOptions {
    private String mCustomData;
    private String mUserId;

    public String getCustomData() {
        return mCustomData;
    }

    public String getUserId() {
        return mUserId;
    }

    public static class Builder {
        private final ServerSideVerificationOptions mOptions = new ServerSideVerificationOptions();

        public Builder setCustomData(String customData) {
            mOptions.mCustomData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            mOptions.mUserId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return mOptions;
        }
    }
}
