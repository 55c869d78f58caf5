/*
 * Per-slot ad configuration: which provider, scene and code ID to request, plus layout and
 * filtering options such as position type, card type, size, count and duplicate filtering.
 * Provider, scene and code ID are private and fixed at construction, while the protected fields
 * can be set by subclasses. Several getters derive flags instead of returning fields: dark mode
 * and image height limiting come from the scene name, and web-view mode comes from the position
 * type.
 */
package com.sdk.ad.base.config;

import android.text.TextUtils;

import com.sdk.ad.base.AdConstant;

/**
 * <p>
 *     广告基础的位置配置信息
 * </p>
 *
 * <ul>
 *     <li>    AD_PROVIDER_CSJ = "csj";         // 穿山甲 </li>
 *     <li>    AD_PROVIDER_GDT = "gdt";         // 广点通</li>
 * </ul>
 * <ul>
 *     <li>    AD_POS_TYPE_NATIVE_RENDER = 0;      // 原生渲染</li>
 *     <li>    AD_POS_TYPE_NATIVE_TEMPLATE = 1;    // 原生模板</li>
 *     <li>    AD_POS_TYPE_FEED_RENDER = 2;        // 横版信息流</li>
 *     <li>    AD_POS_TYPE_FEED_TEMPLATE = 3;      // 竖版信息流</li>
 * </ul>
 *
 */
public class AdSourceConfigBase {
    protected int mAdPosType;   // 广告位类型
    protected int mCardType;    // 模板类型
    /**
     * Defaults to 1 when nothing else sets it.
     */
    protected int mAdCount = 1; // 广告位可展示的广告数量
    protected int mAdWidth;     // 模板宽高
    protected int mAdHeight;
    protected String mCardTitle;   // 卡片标题
    private String mAdProvider; // 广告渠道
    private String mScene;      // 广告位场景
    private String mCodeId;     // 广告位ID
    protected boolean isOnlyApp;       // 是否仅展示应用类广告
    protected int mFilterDuplication;  // 是否过滤重复数据，1 为过滤
    /**
     * Defaults to AD_FILTER_DUPLICATION_DURATION, which is 30 * 60 * 1000 = 1,800,000 ms, or 30
     * minutes.
     */
    protected long mBufferDuration = AdConstant.AD_FILTER_DUPLICATION_DURATION;  // 广告缓存时长，毫秒
    protected int mMinAdShowCount = 0; // 广告最小展示个数

    public AdSourceConfigBase(String adProvider,String scene, String codeId) {
        this.mAdProvider = adProvider;
        this.mScene = scene;
        this.mCodeId = codeId;
    }

    public AdSourceConfigBase(String adProvider, String scene, String codeId, int type) {
        this(adProvider, scene, codeId);
        // The three-argument constructor leaves mAdPosType at 0, which equals
        // AD_POS_TYPE_NATIVE_RENDER.
        this.mAdPosType = type;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public int getAdHeight() {
        return mAdHeight;
    }

    public int getAdPosType() {
        return mAdPosType;
    }

    /**
     * 广告提供商
     * {@link com.sdk.ad.base.AdConstant#AD_PROVIDER_CSJ }
     */
    public String getAdProvider() {
        return mAdProvider;
    }

    /**
     * 广告位场景
     */
    public String getSceneId() {
        return mScene;
    }

    public int getAdWidth() {
        return mAdWidth;
    }

    public long getBufferDuration() {
        return mBufferDuration;
    }

    public String getCardTitle() {
        return mCardTitle;
    }

    public int getCardType() {
        return mCardType;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public boolean getFilterDuplication() {
        // Only the exact value 1 turns filtering on, so 0, 2 or any negative value all give false.
        return this.mFilterDuplication == 1;
    }

    public int getMinAdShowCount() {
        return mMinAdShowCount;
    }

    public boolean isDarkMode() {
        // True only when the scene is exactly "chargescreen". TextUtils.equals returns false for a
        // null scene instead of throwing.
        return TextUtils.equals(mScene, "chargescreen");
    }

    public boolean isOnlyApp() {
        return isOnlyApp;
    }

    public boolean isWebiVew() {
        // True only for position type 8, AD_POST_TYPE_CPU_INFO_URL.
        return mAdPosType == AdConstant.AD_POST_TYPE_CPU_INFO_URL;
    }

    public boolean isAppsRec() {
        // Card types 4 and 8 count as app recommendation cards. All other types, including the
        // default 0, do not.
        return mCardType == AdConstant.CARD_TYPE_4
        || mCardType == AdConstant.CARD_TYPE_8;
    }

    public int getAdLogoResId() {
        // The base class returns 0 here and null from getAdLogoSize as defaults, and subclasses
        // may override both. 0 is not a valid Android resource ID.
        return 0;
    }

    public int[] getAdLogoSize() {
        return null;
    }

    public boolean isLimitImgHeight() {
        // 充电屏广告的图片需要限制高度
        return TextUtils.equals(mScene, "chargescreen");
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AdSourceConfigBase{");
        sb.append("mAdProvider='").append(mAdProvider).append('\'');
        sb.append(", mScene='").append(mScene).append('\'');
        sb.append(", mCodeId='").append(mCodeId).append('\'');
        sb.append(", mCardType= ").append(mCardType);
        sb.append(", mAdPosType=").append(mAdPosType);
        sb.append(", mAdCount=").append(mAdCount);
        sb.append(", mAdWidth=").append(mAdWidth);
        sb.append(", mAdHeight=").append(mAdHeight);
        // Prints the derived boolean rather than the raw int, so a stored 1 shows as true.
        sb.append(", mFilterDuplication=").append(getFilterDuplication());
        sb.append(", mBufferDuration=").append(getBufferDuration());
        sb.append('}');
        return sb.toString();
    }
}
