/*
 * Parses per-placement ad request settings for the "csj" provider from a Bundle into fields of
 * this class and of AdSourceConfigBase, and exposes them through getters plus a logo resource and
 * size. Without a bundle, the fields declared here keep their initializers, such as a 5000 ms
 * splash timeout, reward amount 1 and orientation 1.
 */
package com.sdk.ad.csj.config;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.csjlib.R;

public class CSJAdSourceConfig extends AdSourceConfigBase {
    private boolean mSupportDeepLink = true;
    private boolean mSetAdSize = false;
    private int mSplashTimeout = 5000;
    private String mRewardName = null;
    private int mRewardAmount = 1;
    private String mRewardUserId = null;
    private String mMediaExtra = null;
    private int mOrientation = 1; // 视频方向

    public CSJAdSourceConfig(String scenceId, String codeId, Bundle options) {
        super("csj", scenceId, codeId);

        if (options != null) {
            mAdPosType = options.getInt("ad_pos_type", 0);
            mSupportDeepLink = options.getBoolean("support_deeplink", true);
            mAdWidth = options.getInt("ad_width", 0);
            mAdHeight = options.getInt("ad_height", 0);
            // Size is applied only when both sides are positive: width 320 with height 0 leaves
            // needSetAdSize false.
            mSetAdSize = mAdWidth > 0 && mAdHeight > 0;
            mSplashTimeout = options.getInt("splash_timeout", 5000);
            mAdCount = options.getInt("ad_count", 1);
            mRewardName = options.getString("reward_name", null);
            mRewardAmount = options.getInt("reward_amount", 1);
            mRewardUserId = options.getString("reward_user_id", null);
            mMediaExtra = options.getString("media_extra", null);
            int orientation = options.getInt("orientation", 1);
            // Any orientation other than 2 is stored as 1, so an input of 0 or 3 becomes 1.
            if (orientation == 2) {
                mOrientation = 2;
            } else {
                mOrientation = 1;
            }
            mCardType = options.getInt("card_type", 1);
            mFilterDuplication = options.getInt("filterDuplication", 0);
            // These keys have no default given, so a missing key yields the Bundle's own defaults:
            // a null title, a false only-app flag and a minimum show count of 0.
            mCardTitle = options.getString("card_title");
            isOnlyApp = options.getBoolean("only_app");
            mMinAdShowCount = options.getInt("min_show_ad_count");
        }
    }

    @Override
    public int getAdLogoResId() {
        return R.drawable.tt_ad_logo_small;
    }

    @Override
    public int[] getAdLogoSize() {
        // Returns a square logo 20 dp on each side, converted to pixels for the current screen
        // density.
        return new int[]{DensityUtils.dip2px(20.0F), DensityUtils.dip2px(20.0F)};
    }

    public String getMediaExtra() {
        return mMediaExtra;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public String getRewardUserId() {
        return mRewardUserId;
    }

    public int getSplashTimeout() {
        return mSplashTimeout;
    }

    public boolean isSupportDeepLink() {
        return mSupportDeepLink;
    }

    public boolean needSetAdSize() {
        return mSetAdSize;
    }
}
