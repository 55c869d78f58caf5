/*
 * Reads GDT ad-source settings from an optional Bundle. Layout and card settings go into
 * AdSourceConfigBase fields, and reward and splash settings go into this class's own fields. It
 * also supplies the ad logo size and drawable. Listeners and binders in this package keep a
 * reference to it for code id, scene id, dark-mode and image-limit queries.
 */
package com.sdk.ad.gdt.config;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.gdt.R;

public class GDTAdSourceConfigBase extends AdSourceConfigBase {

    /**
     * These defaults apply only when args is null. When args is present, each value is read again
     * with the same default, so a missing splash_timeout still gives 5000.
     */
    private int mSplashTimeout = 5000;
    private String mRewardName = null;
    private String mTransid = null;
    private int mRewardAmount = 1;
    private String mRewardUserId = null;
    private String mMediaExtra = null;

    public GDTAdSourceConfigBase(String codeId, String sceneId, Bundle args) {
        super("gdt", codeId, sceneId);
        if (args != null) {
            mAdPosType = args.getInt("ad_pos_type", 0);
            mAdWidth = args.getInt("ad_width", 0);
            // A missing or non-positive width becomes -1: 0 or -5 gives -1, while 320 stays 320.
            // The height below follows the same rule but falls back to -2.
            mAdWidth = mAdWidth > 0 ? mAdWidth : -1;
            mAdHeight = args.getInt("ad_height", 0);
            mAdHeight = mAdHeight > 0 ? mAdHeight : -2;
            mSplashTimeout = args.getInt("splash_timeout", 5000);
            mRewardName = args.getString("reward_name", null);
            mRewardAmount = args.getInt("reward_amount", 1);
            mRewardUserId = args.getString("reward_user_id", null);
            mTransid = args.getString("transid", null);
            mMediaExtra = args.getString("media_extra", null);
            mCardType = args.getInt("card_type", 1);
            mAdCount = args.getInt("ad_count", 1);
            mFilterDuplication = args.getInt("filterDuplication", 0);
            mCardTitle = args.getString("card_title");
            isOnlyApp = args.getBoolean("only_app");
            // Keys read without a default fall back to Bundle's own defaults: null for card_title,
            // false for only_app and 0 for min_show_ad_count.
            mMinAdShowCount = args.getInt("min_show_ad_count");
        }
    }


    @Override
    public int[] getAdLogoSize(){
        // Logo width and height of 35 by 11 dp, converted to pixels for the current screen
        // density.
        return new int[]{DensityUtils.dip2px(35.0F),DensityUtils.dip2px(11.0F)};
    }

    @Override
    public int getAdLogoResId(){
        return R.drawable.gdt_ad_logo;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public String getTransId() {
        return mTransid;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public String getRewardUserId() {
        return mRewardUserId;
    }

    public String getMediaExtra() {
        return mMediaExtra;
    }

}
