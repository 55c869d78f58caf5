/*
 * Contract for building an AdSourceConfigBase from a provider, a scene and a Bundle of options. It
 * also declares string keys and two orientation values, vertical 1 and horizontal 2.
 */
package com.sdk.ad.base.interfaces;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;

public interface IAdConfig {
    int ORIENTATION_VERTICAL = 1;
    int ORIENTATION_HORIZONTAL = 2;

    String KEY_MEDIA_EXTRA = "media_extra"; // 穿山甲透传字段
    String KEY_TRANSID = "transid";         // 广点通使用的id

    String KEY_SPLASH_TIMEOUT = "splash_timeout"; // 开屏广告超时时间

    String KEY_ORIENTATION = "orientation";   // 广告方向
    String KEY_CARD_TYPE = "card_type";       // 模板类型
    String KEY_AD_HEIGHT = "ad_height";
    String KEY_AD_WIDTH = "ad_width";
    String KEY_AD_POS_TYPE = "ad_pos_type";
    String KEY_CARD_TITLE = "card_title";
    String KEY_AD_COUNT = "ad_count";
    String KEY_REWARD_NAME = "reward_name";
    String KEY_REWARD_AMOUNT = "reward_amount";
    String KEY_REWARD_USER_ID = "reward_user_id";
    String KEY_MIN_SHOW_AD_COUNT = "min_show_ad_count";
    String KEY_SUPPORT_DEEPLINK = "support_deeplink";       // 是否支持直接Deeplink跳转打开应用
    String KEY_ONLY_APP = "only_app";                       // 仅展示应用类广告
    /**
     * This key is camelCase, unlike the snake_case keys above, so use the constant rather than
     * retyping the string.
     */
    String KEY_FILTER_DUPLICATION = "filterDuplication";    // 过滤重复广告

    /**
     * How each Bundle key becomes a field of the returned config is left entirely to the
     * implementation.
     */
    AdSourceConfigBase createAdConfig(String adProvider, String scene, Bundle bundle);
}
