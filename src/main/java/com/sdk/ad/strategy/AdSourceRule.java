/*
 * Tracks one ad source's show and click counts within a scene. From its AdSourceConfig it decides
 * whether the source may show and whether its current loop has ended. The four counters are loaded
 * from shared preferences on construction and written back after every change, under keys built
 * from the scene id and the source's uuid. AdSceneConfig calls next after a show and countClick
 * after a click, then nextLoop when canLoopNext reports the loop is done. getAdConfig packs the
 * settings into a Bundle and asks AdConfigManager for the provider-specific config.
 */
package com.sdk.ad.strategy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sdk.ad.AdConfigManager;
import com.sdk.ad.AdManager;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.util.SharedPreferenceUtil;

import org.json.JSONObject;

/**
 * 单条广告源的展示策略
 */
public class AdSourceRule {

    private AdSourceConfig mConfig;
    private Context mContext;

    /**
     * 广告场景id
     */
    private String mSceneId = null;

    /**
     * 广告位置
     */
    private int mPosition = 0;

    /**
     * 已经显示多少次
     */
    private int mShowCount = 0;

    /**
     * 已经在当前循环多少次了
     */
    private int mCountInLoop = 0;

    /**
     * 点击次数
     */
    private int mClickCount = 0;

    /**
     * 在当前循环中点击的次数
     */
    private int mClickInLoop = 0;

    private String mSaveKeyShowTimes = null;
    private String mSaveKeyCountInLoop = null;

    private String mSaveKeyClickTimes = null;
    private String mSaveKeyClickInLoop = null;

    public AdSourceRule(Context context, String sceneId, JSONObject jsonSource) {
        mContext = context;
        mSceneId = sceneId;

        mConfig = new AdSourceConfig(jsonSource);
        mPosition = mConfig.getPosId();

        // Keys combine scene id and uuid, e.g. scene "home" and uuid 5 give "home_5_showTimes".
        // Sources in one scene with the same uuid share these counters.
        mSaveKeyShowTimes = mSceneId + "_" + mPosition + "_showTimes";
        mSaveKeyCountInLoop = mSceneId + "_" + mPosition + "_countInLoop";

        mSaveKeyClickTimes = mSceneId + "_" + mPosition + "_clickCount";
        mSaveKeyClickInLoop = mSceneId + "_" + mPosition + "_clickInLoop";
        // Counters are restored here, so a rule keeps its counts across restarts until reset is
        // called.
        loadSavedShowCount(context);
    }

    private void loadSavedShowCount(Context context) {
        mShowCount = SharedPreferenceUtil.getInt(context, mSaveKeyShowTimes, 0);
        mCountInLoop = SharedPreferenceUtil.getInt(context, mSaveKeyCountInLoop, 0);

        mClickCount = SharedPreferenceUtil.getInt(context, mSaveKeyClickTimes, 0);
        mClickInLoop = SharedPreferenceUtil.getInt(context, mSaveKeyClickInLoop, 0);
    }

    private void saveShowCount(Context context) {
        SharedPreferenceUtil.putInt(context, mSaveKeyShowTimes, mShowCount);
        SharedPreferenceUtil.putInt(context, mSaveKeyCountInLoop, mCountInLoop);

        SharedPreferenceUtil.putInt(context, mSaveKeyClickTimes, mClickCount);
        SharedPreferenceUtil.putInt(context, mSaveKeyClickInLoop, mClickInLoop);
    }

    /**
     * 判断是否可以下一个循环了
     * @return
     */
    public boolean canLoopNext() {

        // Decides whether the current loop is over. A missing or invalid config reports true, so
        // the scene moves past this source.
        boolean canLoop = false;
         /* 以下为点击循环的判断 */
        if (mConfig != null && mConfig.isValid()) {
            // Click loop: it ends once the clicks in this loop reach click_interval, and ends at
            // once when click_interval is 0.
            if (mConfig.getLoopType() > 0) {
                if (mClickInLoop >= mConfig.getClickInterval()) {
                    canLoop = true;
                }
            } else {

                // For a high-priority source with a daily show limit, the loop ends on a reached
                // click interval or when total shows reach that limit. E.g. with day_show_times 3,
                // the source stays current until its third show.
                if (mConfig.getHighlyPriority() > 0 &&  mConfig.getDayShowTime() > 0) {
                    if(mConfig.getClickInterval() > 0 && mClickInLoop >= mConfig.getClickInterval()) {
                        canLoop = true;
                    } else {
                        canLoop = mShowCount >= mConfig.getDayShowTime();
                    }
                } else {
                    if (mConfig.getClickInterval() > 0 && mClickInLoop >= mConfig.getClickInterval()) {
                        canLoop = true;
                    } else {
                        // Otherwise the shows in this loop are compared with play_interval. E.g.
                        // play_interval 2 ends the loop after the second show, and 0 ends it
                        // immediately.
                        if (mCountInLoop >= mConfig.getPlayInterval()) {
                            canLoop = true;
                        }
                    }
                }

            }
        } else {
            canLoop = true;
        }

        return canLoop;
    }

    /**
     * 是否可以显示广告
     * @return
     */
    public boolean canShowAd() {
        // Invalid configs cannot show, and limits of 0 or less are ignored. Click loops apply only
        // the daily click limit; show loops also apply the daily show limit, e.g. day_show_times 5
        // blocks after five shows. Only reset clears these counts.
        boolean canShow = false;

        if (mConfig != null && mConfig.isValid()) {
            if (mConfig.getLoopType() > 0) {

                if (mConfig.getDayClickTimes() > 0 && mClickCount >= mConfig.getDayClickTimes()) {
                    canShow = false;
                } else {
                    canShow = true;
                }
            } else {

                if (mConfig.getDayClickTimes() > 0 && mClickCount >= mConfig.getDayClickTimes()) {
                    canShow = false;
                } else if (mConfig.getDayShowTime() > 0 && mShowCount >= mConfig.getDayShowTime()) {
                    canShow = false;
                } else {
                    canShow = true;
                }
            }
        }

        return canShow;
    }

    /**
     * Counts toward both the daily click limit and the current loop's click interval.
     */
    public void countClick() {
        mClickCount ++;
        mClickInLoop ++;

        saveShowCount(mContext);
    }

    /**
     * 广告配置
     * @return
     */
    public AdSourceConfigBase getAdConfig() {
        AdSourceConfigBase adConfig = null;
        if (mConfig != null && mConfig.isValid()) {
            // The show count picks the position id, so successive shows rotate through pos_ids.
            // E.g. two ids and show count 3 pick the second.
            String codeId = mConfig.getCodeId(mShowCount);
            if (TextUtils.isEmpty(codeId)) {
                return null;
            }

            //! 传递广告宽高等参数给广告
            Bundle bundle = new Bundle();
            // Width and height are passed only when both are positive. Otherwise only the "csj"
            // provider gets a fixed size.
            if (mConfig.getMaxADHeight() > 0 && mConfig.getMaxAdWidth() > 0) {
                bundle.putInt("ad_width", mConfig.getMaxAdWidth());
                bundle.putInt("ad_height", mConfig.getMaxADHeight());
            } else {
                if (TextUtils.equals(mConfig.getAdProvider(), "csj")) {
                    //! 未配置宽高时，穿山甲使用默认尺寸
                    bundle.putInt("ad_width", 640);
                    bundle.putInt("ad_height", 320);
                }
            }
            bundle.putInt("ad_pos_type", mConfig.getAdType());
            bundle.putInt("card_type", mConfig.getCardType());
            bundle.putInt("ad_count", mConfig.getAdCount());
            bundle.putString("card_title", mConfig.getCardTitle());
            bundle.putBoolean("only_app", mConfig.onlyApp());
            bundle.putInt("min_show_ad_count", mConfig.getMinAdShowCount());

            //! 创建广告位配置
            adConfig = AdConfigManager.getInstance().createAdConfig(mConfig.getAdProvider(), mSceneId, codeId, bundle);
        }
        return adConfig;
    }

    public int getPriority() {
        if (mConfig == null) {
            return 0;
        }
        return mConfig.getPriority();
    }

    public boolean isAdSupported() {
        if (mConfig == null) {
            return false;
        }
        // AdManager decides support for the provider code, and AdSceneConfig drops sources that
        // are not supported.
        return AdManager.getInstance().isAdProviderSupported(mConfig.getAdProvider());
    }

    public void next() {
        mShowCount ++;
        mCountInLoop ++;

        saveShowCount(mContext);
    }

    /**
     * 进入下一个循环
     */
    public void nextLoop() {
        // Only the loop counters are cleared. Total shows and clicks keep counting toward the
        // daily limits.
        mCountInLoop = 0;
        mClickInLoop = 0;

        saveShowCount(mContext);
    }

    public void reset() {
        mShowCount = 0;
        mCountInLoop = 0;

        mClickCount = 0;
        mClickInLoop = 0;

        saveShowCount(mContext);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append(mSceneId);
        builder.append("_pos:");
        builder.append(mPosition);
        builder.append("_showCount");
        builder.append(":");
        builder.append(mShowCount);
        builder.append("_countInLoop");
        builder.append(":");
        builder.append(mCountInLoop);
        builder.append("_clickCount");
        builder.append(":");
        builder.append(mClickCount);

        builder.append("_clickInLoop");
        builder.append(":");
        builder.append(mClickInLoop);
        builder.append("_AdConfig");
        builder.append(":");
        // getAdConfig is called here, so building this string also asks AdConfigManager to create
        // a config.
        builder.append(getAdConfig());
        builder.append("_priority：");
        builder.append(mConfig.getPriority());
        builder.append("_playInterval：");
        builder.append(mConfig.getPlayInterval());
        builder.append("}");

        return builder.toString();
    }
}
