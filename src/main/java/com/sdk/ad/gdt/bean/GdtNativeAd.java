/*
 * Adapts a GDT NativeUnifiedADData to INativeAd, so shared templates can render it. Getters read
 * the wrapped ad on each call. GDT pattern types are mapped to the SDK's style codes, while
 * source, package name and the landing-page flag return fixed values.
 */
package com.sdk.ad.gdt.bean;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通原生广告素材
 */
public class GdtNativeAd implements INativeAd {
    private NativeUnifiedADData mAd;

    public GdtNativeAd(NativeUnifiedADData ad) {
        mAd = ad;
    }

    @Override
    public String getTitle() {
        return mAd.getTitle();
    }

    @Override
    public String getDesc() {
        return mAd.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mAd.getIconUrl();
    }

    /**
     * 三图广告取图片列表，其它取主图
     */
    @Override
    public List<String> getImageList() {
        List<String> urls = new ArrayList<>();
        // Falls back to the single main image; the list then holds one entry, which is null if the
        // ad reports no main image URL.
        if (mAd.getImgList() != null && !mAd.getImgList().isEmpty()) {
            urls.addAll(mAd.getImgList());
        } else {
            urls.add(mAd.getImgUrl());
        }
        return urls;
    }

    @Override
    public int getImageWidth() {
        // Width and height are the picture size the ad reports, not a size measured from a loaded
        // image.
        return mAd.getPictureWidth();
    }

    @Override
    public int getImageHeight() {
        return mAd.getPictureHeight();
    }

    /**
     * 按素材类型映射：视频(2) "3"，三图(3) "2"，其它为大图 "1"
     */
    @Override
    public String getAdStyle() {
        // The small-image style "0" is never returned here; every pattern type other than 2 and 3
        // maps to "1".
        switch (mAd.getAdPatternType()) {
            case 2:
                return "3";
            case 3:
                return "2";
            default:
                return "1";
        }
    }

    /**
     * 广点通素材不带来源名称
     */
    @Override
    public String getAdSource() {
        return "";
    }

    @Override
    public String getCreativeText() {
        return mAd.getButtonText();
    }

    @Override
    public boolean isAppAd() {
        return mAd.isAppAd();
    }

    @Override
    public boolean isAppLandingPage() {
        return false;
    }

    @Override
    public String getAppName() {
        return mAd.getTitle();
    }

    /**
     * 广点通素材不带包名
     */
    @Override
    public String getPkgName() {
        return "";
    }

    @Override
    public AppInfoData getAppInfoData() {
        // Null for non-app ads, so callers must check before use.
        return isAppAd() ? new AppInfoData(getAppName()) : null;
    }

    @Override
    public String getAdLogoResName() {
        return "gdt_ad_logo";
    }

    @Override
    public int[] getAdLogoSize() {
        // 35 by 11 dp, wider than it is tall; at density 2.0 that is 70 by 22 px, since each value
        // gets 0.5 added and is then truncated.
        return new int[]{DensityUtils.dip2px(35.0F), DensityUtils.dip2px(11.0F)};
    }
}
