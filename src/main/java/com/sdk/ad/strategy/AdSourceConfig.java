/*
 * Parses one ad-source JSON object into read-only settings. These cover the provider code, the
 * position ids, show and click limits, loop type, priority, and display values passed on to the ad
 * config. AdSourceRule reads these getters to decide when the source may show and when its loop
 * ends. isValid needs a known provider and at least one position id, and getCodeId rotates through
 * those ids by an index the caller supplies.
 */
package com.sdk.ad.strategy;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每条广告配置信息，基础信息，不包含具体广告时间
 *
 */
public class AdSourceConfig {

    /**
     * 每天的播放间隔循环次数 default = 1
     */
    private static final int DEFAULT_PLAY_INTERVAL = 1;

    /**
     * 无限次
     */
    private static final int INFINITE_DAY_SHOW_TIMES = -1;

    /**
     * 默认优先级
     */
    private static final int DEFAULT_PRIORITY = 0;

    /**
     * 广告位ID
     */
    private int mPosId;

    /**
     * 广告商的代码
     */
    private String mAdProvider;

    /**
     * Position ids from pos_ids. This stays null when the key is absent or the array is empty,
     * which makes isValid false.
     */
    private List<String> mPosIds;

    /**
     * 每次播放广告位时的播放间隔
     */
    private int mPlayInterval = DEFAULT_PLAY_INTERVAL;

    /**
     * 每天持续播放广告时的展次数
     */
    private int mDayShowTimes = INFINITE_DAY_SHOW_TIMES;

    /**
     * 每个循环内的点击次数，达到后进入下一个循环
     */
    private int mClickInterval = 0;

    /**
     * 天最大点击次数值,小于等于0表示不做限制
     */
    private int mDayClickTimes = INFINITE_DAY_SHOW_TIMES;

    /**
     * 广告类型
     */
    private int mAdType;

    /**
     * 循环类型值 0:次数循环，包括点击进行下一次，1：点击循环
     */
    private int mLoopType = 0;

    /**
     * 广告优先级，值越大越靠前
     */
    private int mPriority = DEFAULT_PRIORITY;

    /**
     * 播放广告的优先级，0：普通，大于0：高优先级
     */
    private int mHighlyPriority = 0;

    /**
     * 广告HEIGHT
     */
    private int mMaxADHeight = 0;

    /**
     * 广告宽度
     */
    private int mMaxAdWidth = 0;

    /**
     * 卡片类型
     */
    private int mCardType = 0;

    /**
     * 广告数量
     */
    private int mAdCount = 1;

    private String mCardTitle;

    /**
     * 是否只要app广告，配置为1表示是
     */
    private int mOnlyApp = 0;

    /**
     * 最少显示的广告数量
     */
    private int mMinAdShowCount = 0;

    public AdSourceConfig(JSONObject jsonSource) {
        try {
            setId(jsonSource);
            setPosId(jsonSource);
            // uuid identifies the source in AdSourceRule's preference keys; 0 when absent.
            mPosId = jsonSource.optInt("uuid");

            // ad_type may arrive as a number or a string. Integer.decode accepts decimal, hex such
            // as "0x10" (16) and leading-zero octal such as "010" (8). An unparsable string yields
            // 0.
            if (jsonSource.has("ad_type")) {
                String temp = jsonSource.optString("ad_type");
                if (!TextUtils.isEmpty(temp)) {
                    try {
                        mAdType = Integer.decode(temp);
                    } catch (NumberFormatException e) {
                        mAdType = 0;
                    }
                } else {
                    mAdType = jsonSource.optInt("ad_type");
                }
            }
            // optInt returns 0 for absent keys, which replaces the initial values of 1 and -1
            // above. AdSourceRule treats day_show_times and day_click_times of 0 or less as no
            // limit.
            mPlayInterval = jsonSource.optInt("play_interval");
            mDayShowTimes = jsonSource.optInt("day_show_times");
            mPriority = jsonSource.optInt("priority");

            mHighlyPriority = jsonSource.optInt("highly_priority");
            mMaxADHeight = jsonSource.optInt("max_ad_height");
            mMaxAdWidth = jsonSource.optInt("max_ad_width");

            mClickInterval = jsonSource.optInt("click_interval");
            mDayClickTimes = jsonSource.optInt("day_click_times");

            // loop_type is parsed like ad_type. A value above 0 selects click-based loops in
            // AdSourceRule.
            if (jsonSource.has("loop_type")) {
                String tempStr = jsonSource.optString("loop_type");
                if (!TextUtils.isEmpty(tempStr)) {
                    try {
                        //! 转换为10进制的值
                        mLoopType = Integer.decode(tempStr);
                    } catch (NumberFormatException e) {
                        mLoopType = 0;
                    }
                } else {
                    mLoopType = jsonSource.optInt("loop_type");
                }
            }
            mCardType = jsonSource.optInt("view_template");
            // ad_count is 1 when absent, and card_title below becomes an empty string.
            mAdCount = jsonSource.optInt("ad_count", 1);

            mCardTitle = jsonSource.optString("card_title");

            mOnlyApp = jsonSource.optInt("only_app", 0);
            mMinAdShowCount = jsonSource.optInt("min_show_ad_count", 0);
        } catch (JSONException e) {
            // A JSONException from setId or setPosId skips every later assignment, so those fields
            // keep their initial values.
            e.printStackTrace();
        }
    }

    /**
     * ad_id 1 and 2 map to the two provider codes. Any other value, or no ad_id, gives "unknown",
     * which isValid rejects. A non-numeric ad_id throws.
     */
    private void setId(JSONObject jsonSource) throws JSONException {
        if (!jsonSource.has("ad_id")) {
            mAdProvider = "unknown";
            return;
        }

        int nID = jsonSource.getInt("ad_id");
        switch (nID) {
            case 1:
                mAdProvider = "csj";
                break;
            case 2:
                mAdProvider = "gdt";
                break;
            default:
                mAdProvider = "unknown";
                break;
        }
    }

    private void setPosId(JSONObject jsonSource) throws JSONException {
        if (!jsonSource.has("pos_ids")) {
            return;
        }

        // getJSONArray throws when pos_ids is not an array. An empty array leaves mPosIds null.
        JSONArray ids = jsonSource.getJSONArray("pos_ids");
        if (ids != null && ids.length() > 0) {
            mPosIds = new ArrayList<String>();
            for (int i = 0; i < ids.length(); i++) {
                mPosIds.add(ids.getString(i));
            }
        }
    }

    public int getAdCount() {
        return mAdCount;
    }

    public String getAdProvider() {
        return mAdProvider;
    }

    public int getAdType() {
        return mAdType;
    }

    public String getCardTitle() {
        return mCardTitle;
    }

    public int getCardType() {
        return mCardType;
    }

    public int getClickInterval() {
        return mClickInterval;
    }

    /**
     * 获取广告代码
     * @param i
     * @return
     */
    public String getCodeId(int i) {
        // Picks an id by index modulo the list size so the caller can rotate through them. E.g.
        // three ids and i = 4 give the second id. Returns null when there are no ids.
        if (mPosIds != null && mPosIds.size() > 0) {
            String codeId;
            int size = mPosIds.size();
            codeId = mPosIds.get(i % size);

            return codeId;
        }

        return null;
    }

    public int getDayClickTimes() {
        return mDayClickTimes;
    }

    /**
     * A value of 0 or less means no daily show limit in AdSourceRule.
     */
    public int getDayShowTime() {
        return mDayShowTimes;
    }

    public int getHighlyPriority() {
        return mHighlyPriority;
    }

    public int getLoopType() {
        return mLoopType;
    }

    public int getMaxADHeight() {
        return mMaxADHeight;
    }

    public int getMaxAdWidth() {
        return mMaxAdWidth;
    }

    public int getMinAdShowCount() {
        return mMinAdShowCount;
    }

    public int getPlayInterval() {
        return mPlayInterval;
    }

    public int getPosId() {
        return mPosId;
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * A rule whose config fails this check cannot show, and its loop counts as finished.
     */
    public boolean isValid() {
        return mAdProvider != null && !mAdProvider.equals("unknown") && mPosIds != null && mPosIds.size() > 0;
    }

    /**
     * Only the exact value 1 turns on app-only ads.
     */
    public boolean onlyApp() {
        return mOnlyApp == 1;
    }
}
