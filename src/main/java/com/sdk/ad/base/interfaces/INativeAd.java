package com.sdk.ad.base.interfaces;

import com.sdk.ad.base.bean.AppInfoData;

import java.util.List;

/**
 * 各广告平台原生广告素材的统一描述
 */
public interface INativeAd {

    String getTitle();

    String getDesc();

    String getIconUrl();

    List<String> getImageList();

    /**
     * Size of the first image; CSJNativeAd returns 0 when the ad has no image.
     */
    int getImageWidth();

    int getImageHeight();

    /**
     * 广告样式：0 小图，1 大图，2 组图，3 视频
     */
    String getAdStyle();

    /**
     * 广告来源名称，空时显示“广告”
     */
    String getAdSource();

    /**
     * 创意按钮文字
     */
    String getCreativeText();

    boolean isAppAd();

    boolean isAppLandingPage();

    String getAppName();

    /**
     * Empty when the platform gives no package name, as both shown platforms do.
     */
    String getPkgName();

    AppInfoData getAppInfoData();

    /**
     * 广告平台 logo 的 drawable 名称
     */
    String getAdLogoResName();

    /**
     * logo 宽高，px
     */
    int[] getAdLogoSize();
}
