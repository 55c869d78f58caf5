// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * One ad request: code id, count and accepted sizes.
 */
public class AdSlot {
    private String mCodeId;
    private int mAdCount = 1;
    private int mImgWidth;
    private int mImgHeight;
    private float mExpressWidth;
    private String mUserId;
    private String mMediaExtra;

    public String getCodeId() {
        return mCodeId;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public int getImgAcceptedWidth() {
        return mImgWidth;
    }

    public int getImgAcceptedHeight() {
        return mImgHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressWidth;
    }

    public String getUserID() {
        return mUserId;
    }

    public String getMediaExtra() {
        return mMediaExtra;
    }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        /**
         * This stub ignores the argument here, as it does in the load type, native type and
         * orientation setters; the real builder stores each on the slot.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            mSlot.mAdCount = count;
            return this;
        }

        /**
         * The height is dropped in this stub, unlike the real SDK's builder, which keeps both
         * accepted express dimensions.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressWidth = width;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgWidth = width;
            mSlot.mImgHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setUserID(String userId) {
            mSlot.mUserId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            mSlot.mMediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
