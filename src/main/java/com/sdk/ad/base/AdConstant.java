/*
 * Shared constants for the ad layer: provider keys, ad position and card type codes, ad style
 * strings, container types, negative error codes, interaction types, the SDK version and a global
 * debug-log switch. AdSourceConfigBase compares against some of these values, for example to
 * decide whether a slot is a web-view feed or an app recommendation card.
 */
package com.sdk.ad.base;

/**
 * <p>
 *     广告公用基础常量
 * </p>
 */
public class AdConstant {
    // 广告缓存过滤时长
    public static final long AD_FILTER_DUPLICATION_DURATION = 30 * 60 * 1000;

    /**
     * Provider keys are plain lowercase strings, so they must match the provider string given to
     * AdAppConfigBase and AdSourceConfigBase exactly.
     */
    public static final String AD_PROVIDER_CSJ = "csj";         // 穿山甲

    public static final String AD_PROVIDER_GDT = "gdt";         // 广点通

        // 模板类型  0 原始渲染信息流  1：原生模板类型  2：横版信息流（瀑布流） 3：竖版信息流
        // 4: 开屏   5: 激励视频    6: banner    7: 插屏 8: 网页信息流
    public static final int AD_POS_TYPE_NATIVE_RENDER = 0;
    public static final int AD_POS_TYPE_NATIVE_TEMPLATE = 1;
    public static final int AD_POS_TYPE_FEED_RENDER = 2;
    public static final int AD_POS_TYPE_FEED_TEMPLATE = 3;
    public static final int AD_POS_TYPE_SPLASH_TEMPLATE = 4;
    public static final int AD_POS_TYPE_REWARED_VIDEO = 5;
    public static final int AD_POS_TYPE_BANNER_TEMPLATE = 6;
    public static final int AD_POS_TYPE_INTERACTION_TEMPLATE = 7;

    /**
     * Value 8 continues the position-type numbering above, and AdSourceConfigBase.isWebiVew
     * returns true only for this position type.
     */
    public static final int AD_POST_TYPE_CPU_INFO_URL = 8;

        // 卡槽类型
    public static final int CARD_TYPE_1 = 1;
    public static final int CARD_TYPE_2 = 2;
    public static final int CARD_TYPE_3 = 3;
    /**
     * AdSourceConfigBase.isAppsRec treats CARD_TYPE_4 and CARD_TYPE_8 as app recommendation cards.
     */
    public static final int CARD_TYPE_4 = 4;
    public static final int CARD_TYPE_5 = 5;
    public static final int CARD_TYPE_6 = 6;
    public static final int CARD_TYPE_7 = 7;
    public static final int CARD_TYPE_8 = 8;

    public static final int AD_TYPE_SELF_VENDER = 1;
    public static final int AD_TYPE_VIEW_TEMPLATE = 2;


        // 广告样式
    public static final String AD_STYLE_SMALL_PIC = "0";    // 小图
    public static final String AD_STYLE_BIG_PIC = "1";      // 大图
    public static final String AD_STYLE_MULTIPLE_PIC = "2"; // 多图
    public static final String AD_STYLE_VIDEO = "3";        // 视频

    // 广告容器类型：0 广告的根布局  1 主要素材视图
    public static final int AD_CONTAINER_TYPE_ROOT = 0;
    public static final int AD_CONTAINER_TYPE_MEDIAVIEW = 1;

    // 广告错误码
    public static final int AD_ERR_NO_CONFIG = -1;
    /**
     * Error codes run from -1 to -6, and each kind of failure has its own value.
     */
    public static final int AD_ERR_NO_AD = -2;
    public static final int AD_ERR_TIMEOUT = -3;
    public static final int AD_ERR_VIDEO = -4;
    public static final int AD_ERR_NO_ACTIVITY = -5;
    public static final int AD_ERR_FAILED = -6;


    /**
     * VERSION_CODE 130 matches VERSION_NAME 1.3.0 with the dots removed, so update both together.
     */
    public static final int VERSION_CODE = 130;
    public static final String VERSION_NAME = "1.3.0";

    /**
     * Interaction types leave 0 and 1 unassigned, and -1 marks an unknown interaction.
     */
    public static final int INTERACTION_TYPE_UNKNOWN = -1;
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int INTERACTION_TYPE_DIAL = 5;

    /**
     * Mutable and not final, so it stays false until some code assigns it.
     */
    public static boolean USE_DEBUG_LOG;
}
