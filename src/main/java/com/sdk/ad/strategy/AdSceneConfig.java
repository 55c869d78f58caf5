/*
 * Holds one ad scene's rules and rotates through them with a cursor saved in shared preferences.
 * The constructor turns a JSON array into AdSourceRule objects and keeps those whose provider is
 * supported. It sorts them by descending priority and restores the cursor saved under
 * "<sceneId>_cursor". createAdSceneConfig builds one instance per key of a strategy object.
 * Callers get the current rule or config through getAdConfig or getAdConfigRule, which skip rules
 * that cannot show and advance the cursor past them. After a show or a click, next or handleClick
 * update the current rule's counters and move the cursor once that rule's loop is over.
 */
package com.sdk.ad.strategy;

import android.content.Context;

import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告策略配置类
 * 保存了每一个广告组合中的具体配置信息。
 *
 */
public class AdSceneConfig {

    /**
     * 广告场景id
     */
    private String mSenceId = null;

    /**
     * 当前广告下标
     */
    private int mIndexCuror = 0;

    /**
     * 广告组合
     */
    private List<AdSourceRule> mConfigList = null;

    /**
     * 配置广告时使用的context
     */
    private Context mContext;

    /**
     * 记录当前使用到的广告的索引值的key
     */
    private String mKeyCursor = null;

    public AdSceneConfig(Context context, String id, JSONArray jsonAdSources) {

        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdSceneConfig] 初始化");
        }

        mContext = context;
        mSenceId = id;
        // The cursor key comes from the scene id, e.g. scene "home" gives "home_cursor". It must
        // be set before loadIndexCursor runs on the next line.
        mKeyCursor = mSenceId + "_cursor";
        mIndexCuror = loadIndexCursor(context);
        mConfigList = new ArrayList<AdSourceRule>();
        AdSourceRule adRule;
        for (int i = 0; i < jsonAdSources.length(); i++) {
            try {
                JSONObject jsonAdSource = jsonAdSources.getJSONObject(i);
                adRule = new AdSourceRule(context, mSenceId, jsonAdSource);

                // Sources whose provider AdManager does not support are dropped here, so cursor
                // positions count only the kept rules.
                if (adRule.isAdSupported()) {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d(mSenceId + "可用的配置：" + adRule);
                    }
                    mConfigList.add(adRule);
                } else {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("广告不支持：" + adRule);
                    }
                }
            } catch (JSONException e) {
                // A malformed element is skipped and the remaining elements are still parsed.
                e.printStackTrace();
            }
        }

        // The saved cursor may come from a longer list. E.g. a saved 3 with two kept rules resets
        // to 0, as does any saved value when the list is empty.
        if (mIndexCuror >= mConfigList.size()) {
            mIndexCuror = 0;
        }

        // Higher priority values go first. The restored cursor indexes this sorted order, so it
        // points at the same rule as before when the same configuration is loaded again.
        Collections.sort(mConfigList, new Comparator<AdSourceRule>() {
            @Override
            public int compare(final AdSourceRule c1, final AdSourceRule c2) {
                if (c1.getPriority() > c2.getPriority())
                    return -1;
                else
                    return 1;
            }
        });
    }

    /**
     * 创建所有广告配置信息
     * @param context
     * @param jsonStrategy 广告配置策略
     * @return
     */
    public static HashMap<String, AdSceneConfig> createAdSceneConfig(Context context, JSONObject jsonStrategy) {

        Iterator<String> it = jsonStrategy.keys();
        String id;

        // Stays null until some key holds an array, so a strategy with no array values yields null
        // rather than an empty map.
        HashMap<String, AdSceneConfig> result = null;

        while (it.hasNext()) {

            id = it.next();
            JSONArray jsonAdSources = jsonStrategy.optJSONArray(id);

            if (jsonAdSources == null) {
                continue;
            }

            AdSceneConfig sceneConfig = new AdSceneConfig(context, id, jsonAdSources);
            if (result == null) {
                result = new HashMap<String, AdSceneConfig>();
            }

            result.put(id, sceneConfig);
        }

        return result;
    }

    /**
     * Moves the cursor one step, wraps to 0 past the last rule, and saves it. E.g. with three
     * rules, 2 becomes 0. With an empty list it ends at 0.
     */
    private void increaceCursor() {

        if (mConfigList == null || mConfigList.size() <= 0) {
            mIndexCuror = 0;
        }

        mIndexCuror ++;
        if (mIndexCuror >= mConfigList.size()) {
            mIndexCuror = 0;
        }

        saveIndexCursor(mContext, mIndexCuror);
    }

    private int loadIndexCursor(Context context) {
        return SharedPreferenceUtil.getInt(context, mKeyCursor, 0);
    }

    private void saveIndexCursor(Context context, int iCursor) {
        SharedPreferenceUtil.putInt(context, mKeyCursor, iCursor);
    }


    /**
     * Walks the list at most once from the cursor and returns the config of the first rule that
     * can show. Each rule that cannot show advances and saves the cursor, so later calls start
     * past it. A successful pick does not move the cursor; next or handleClick do that. E.g. rules
     * A, B, C with cursor 1: B cannot show, so the cursor moves to 2 and C's config is returned.
     * Returns null when the list is empty, when no rule can show, or when the chosen rule gives no
     * config.
     */
    public AdSourceConfigBase getAdConfig() {

        AdSourceConfigBase config = null;
        AdSourceRule rule;

        int length = mConfigList.size();
        for (int i = 0; i < length; i++) {
            rule = mConfigList.get(mIndexCuror % length);
            if (rule.canShowAd()) {
                config = rule.getAdConfig();
                break;
            }

            increaceCursor();
        }

        return config;
    }

    /**
     * Counts the rules that can show right now without touching the cursor; 0 for an empty list.
     */
    public int getAdConfigCount() {
        int  num = 0;
        if (mConfigList != null && mConfigList.size() > 0) {
            for (int i = 0; i < mConfigList.size(); i++) {
                if (mConfigList.get(i).canShowAd()) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Same walk as getAdConfig, but returns the rule itself. Rules skipped here also advance the
     * saved cursor.
     */
    public AdSourceRule getAdConfigRule() {
        AdSourceRule rule = null;

        AdSourceRule temp;
        int length = mConfigList.size();
        for (int i = 0; i < length; i++) {
            temp = mConfigList.get(mIndexCuror % length);
            if (temp.canShowAd()) {
                rule = temp;
                break;
            }

            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("不能显示的配置信息：" + temp + ", " + temp.getAdConfig());
            }

            increaceCursor();
        }

        return rule;
    }

    /**
     * 配置信息
     * @param position 要第几个配置信息
     * @return
     */
    public AdSourceRule getAdConfigRule(int position) {
        AdSourceRule rule = null;
        if (mConfigList != null && mConfigList.size() > 0) {
            AdSourceRule temp;
            int length = mConfigList.size();
            for (int i = 0; i < length ; i++) {
                // Looks ahead from cursor plus position without moving the cursor. E.g. with four
                // rules, cursor 3 and position 2, the walk starts at index 1 and wraps through 2,
                // 3 and 0.
                int index = (mIndexCuror + position + i) % length;
                //数据越界
                if (index >= mConfigList.size()) {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("getAdConfigRule 数组越界 index = " + index + ", config size = " + mConfigList.size());
                    }
                    index = 0;
                }
                temp = mConfigList.get(index);
                if (temp.canShowAd()) {
                    rule = temp;
                    break;
                }
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("不能显示的配置信息：" + temp + ", " + temp.getAdConfig());
                }
            }
        }
        return rule;
    }

    /**
     * 广告被点击了
     */
    public void handleClick() {
        // Acts on the rule at the cursor without checking canShowAd, so the list must not be
        // empty. If this click ends the rule's loop, its loop counters are cleared and the cursor
        // moves to the next rule.
        AdSourceRule rule = mConfigList.get(mIndexCuror);
        rule.countClick();

        if (rule.canLoopNext()) {
            rule.nextLoop();
            increaceCursor();
        }
    }

    /**
     * 请求到广告了，移动到下一个广告
     */
    public void next() {
        // Records a show on the rule at the cursor. E.g. take a show-count loop with loop_type 0,
        // highly_priority 0, click_interval 0 and play_interval 2: the second call ends the loop
        // and advances the cursor.
        AdSourceRule rule = mConfigList.get(mIndexCuror);
        rule.next();

        if (rule.canLoopNext()) {
            rule.nextLoop();
            increaceCursor();
        }
    }

    /**
     * 重置广告计数
     */
    public void reset() {
        // Clears every rule's counters and the saved cursor. With an empty list nothing changes.
        if (mConfigList != null && mConfigList.size() > 0) {
            int length = mConfigList.size();
            for (int i = 0; i < length ; i++) {
                mConfigList.get(i).reset();
            }
            mIndexCuror = 0;
            saveIndexCursor(mContext, 0);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdSceneConfig{");
        builder.append("mSenceId=");
        builder.append(mSenceId);
        builder.append(", ");
        builder.append("mIndexCuror=");
        builder.append(mIndexCuror);
        builder.append(", ");
        builder.append("mConfigList:");
        builder.append(mConfigList);
        builder.append("}");
        return builder.toString();
    }
}
