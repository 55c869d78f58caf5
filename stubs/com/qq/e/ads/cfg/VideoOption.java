// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.cfg;

/**
 * Video playing options.
 */
public class VideoOption {
    public static class Builder {
        private final VideoOption mOption = new VideoOption();

        /**
         * Settings are ignored here, unlike GDT, which applies them.
         */
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        public VideoOption build() {
            return mOption;
        }
    }
}
