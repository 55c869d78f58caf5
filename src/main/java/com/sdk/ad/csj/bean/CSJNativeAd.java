/*
 * Adapts a CSJ TTNativeAd to the SDK's INativeAd, so templates can render it like an ad from any
 * other provider. Each getter reads the wrapped ad when called. Image lists are copied into new
 * lists of URLs, and fields the CSJ ad lacks return fixed values.
 */
package com.sdk.ad.csj.bean;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲原生广告素材
 */
public class CSJNativeAd implements INativeAd {
    private TTNativeAd mAd;

    public CSJNativeAd(TTNativeAd ad) {
        mAd = ad;
    }

    @Override
    public String getTitle() {
        return mAd.getTitle();
    }

    @Override
    public String getDesc() {
        return mAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        // A missing icon yields a null URL instead of throwing.
        return mAd.getIcon() == null ? null : mAd.getIcon().getImageUrl();
    }

    @Override
    public List<String> getImageList() {
        // Builds a new list on each call; it is empty, never null, when the ad has no images.
        List<String> urls = new ArrayList<>();
        if (mAd.getImageList() != null) {
            for (TTImage image : mAd.getImageList()) {
                urls.add(image.getImageUrl());
            }
        }
        return urls;
    }

    @Override
    public int getImageWidth() {
        List<TTImage> images = mAd.getImageList();
        // The size comes from the first image only; with no images, both width and height are 0.
        return images == null || images.isEmpty() ? 0 : images.get(0).getWidth();
    }

    @Override
    public int getImageHeight() {
        List<TTImage> images = mAd.getImageList();
        return images == null || images.isEmpty() ? 0 : images.get(0).getHeight();
    }

    /**
     * 按图片模式映射：小图 "0"，组图 "2"，视频 "3"，其它为大图 "1"
     */
    @Override
    public String getAdStyle() {
        switch (mAd.getImageMode()) {
            case TTAdConstant.IMAGE_MODE_SMALL_IMG:
                return "0";
            case TTAdConstant.IMAGE_MODE_GROUP_IMG:
                return "2";
            case TTAdConstant.IMAGE_MODE_VIDEO:
                return "3";
            default:
                return "1";
        }
    }

    @Override
    public String getAdSource() {
        return mAd.getSource();
    }

    @Override
    public String getCreativeText() {
        return mAd.getButtonText();
    }

    @Override
    public boolean isAppAd() {
        // Any interaction type other than download returns false.
        return mAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    @Override
    public boolean isAppLandingPage() {
        return false;
    }

    @Override
    public String getAppName() {
        // The title doubles as the app name.
        return mAd.getTitle();
    }

    /**
     * 穿山甲素材不带包名
     */
    @Override
    public String getPkgName() {
        return "";
    }

    @Override
    public AppInfoData getAppInfoData() {
        // Non-app ads get null, so callers must check isAppAd or check for null before using the
        // result.
        return isAppAd() ? new AppInfoData(getAppName()) : null;
    }

    @Override
    public String getAdLogoResName() {
        // Name of a drawable resource; the caller resolves it.
        return "tt_ad_logo_small";
    }

    @Override
    public int[] getAdLogoSize() {
        // A 20dp square converted to px; for example, at density 3.0 each side is (int)(20 * 3.0 +
        // 0.5) = 60 px.
        return new int[]{DensityUtils.dip2px(20.0F), DensityUtils.dip2px(20.0F)};
    }
}
