/*
 * Runs one ad request for a scene and falls back to the scene's other configured ad sources when a
 * load fails. startRequest takes the scene's current rule, or the global source config for the
 * scene when no rule gives one, counts the attempt and passes the config to the subclass through
 * requestAdImpl. On failure a subclass calls retryRequest, which picks a rule using the attempt
 * count. mRequestCount is shared by these calls, and reachMaxRequestCount compares it with the
 * number of configured sources. markAdRequestSuccess calls next() on the scene config after a
 * first-attempt success, or on the retry rule after a later success.
 */
package com.sdk.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.ad.AdConfigManager;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.strategy.AdSceneConfig;
import com.sdk.ad.strategy.AdSourceRule;

public abstract class AdRequestManager {
    protected Context mContext;
    protected String mSceneId;
    protected BaseListenerWrapper mBaseListenerWrapper;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in the constructor to the scene's ad config count when that count is above 1, otherwise
     * 1.
     */
    protected int mMaxRequestCount = 1;//最大请求次数
    /**
     * Incremented only after a config has been found and just before requestAdImpl, so a lookup
     * that finds no config uses no attempt.
     */
    protected int mRequestCount = 0;//当前请求次数
    protected AdSceneConfig mSceneConfig;
    /**
     * Set by retryRequest and read by markAdRequestSuccess when the success comes on a later
     * attempt.
     */
    protected AdSourceRule mRetryAdSource;//每次重试的广告来源

    protected int mMaxRequestAppCount = 3;//最大请求应用广告次数（应用推荐）
    /**
     * Starts at 1 and is raised only by the app recommendation reload loop in the subclass.
     */
    protected int mRequestAppsCount = 1;//（应用推荐）

    public AdRequestManager(Context context, String sceneId, BaseListenerWrapper listener) {
        mContext = context;
        mSceneId = sceneId;
        mBaseListenerWrapper = listener;
        mSceneConfig = AdConfigManager.getInstance().getAdSceneConfig(context, sceneId);
        // Example: a scene with 3 ad configs allows 3 attempts. A missing scene config, or one
        // with 0 or 1 configs, allows a single attempt.
        if (mSceneConfig != null && mSceneConfig.getAdConfigCount() > 1) {
            //有多个广告源配置
            mMaxRequestCount = mSceneConfig.getAdConfigCount();
        } else {
            mMaxRequestCount = 1;
        }
    }

    protected void markAdRequestSuccess() {
        // mRequestCount is 1 after startRequest alone, so this branch covers a success on the
        // first attempt.
        if (mRequestCount <= 1) {
            if (mSceneConfig != null) {
                mSceneConfig.next();
            }
        } else {
            if (mRetryAdSource != null) {
                mRetryAdSource.next();
            }
        }
    }

    protected boolean reachMaxRequestCount() {
        // Example: with 3 configs, the failure after the third attempt (count 3) stops retrying.
        return mRequestCount >= mMaxRequestCount;
    }

    /**
     * Callers run this after a failed attempt. The count before it is raised serves as the rule
     * index, so the first retry passes 1, the second passes 2, and so on.
     */
    protected void retryRequest() {
        AdSourceConfigBase configBase = null;
        if (mSceneConfig != null) {
            mRetryAdSource = mSceneConfig.getAdConfigRule(mRequestCount);
            if (mRetryAdSource != null) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[AdRequestWrapper|retryRequest]rule:" + mRetryAdSource);
                }
                if (mBaseListenerWrapper != null) {
                    // Moves the listener from the scene config to the single rule now in use.
                    mBaseListenerWrapper.setAdSceneConfig(null);
                    mBaseListenerWrapper.setAdSourceRule(mRetryAdSource);
                }
                configBase = mRetryAdSource.getAdConfig();
            }
        }
        // Falls back to the scene's plain source config when there is no scene config, no rule at
        // this index, or a rule with no config.
        if (configBase == null) {
            configBase = AdConfigManager.getInstance().getAdSourceConfig(mContext, mSceneId);
        }

        if (configBase == null) {
            // Error code -2 goes to the subclass, and the count is not raised.
            handleNoConfigError(-2, "No config for scene:" + mSceneId);
            return;
        }
        mRequestCount++;
        requestAdImpl(configBase);
    }


    public void startRequest() {
        AdSourceRule currentRule = null;
        AdSourceConfigBase configBase = null;
        if (mSceneConfig != null) {
            if (mBaseListenerWrapper != null) {
                // The listener gets the whole scene config for the first attempt. retryRequest
                // later replaces it with one rule.
                mBaseListenerWrapper.setAdSceneConfig(mSceneConfig);
            }
            currentRule = mSceneConfig.getAdConfigRule();
            if (currentRule != null) {
                configBase = currentRule.getAdConfig();
            }
        }

        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("current rule:" + (currentRule != null ? currentRule.toString() : "null"));
        }
        if (configBase == null) {
            configBase = AdConfigManager.getInstance().getAdSourceConfig(mContext, mSceneId);
        }

        if (configBase == null) {
            handleNoConfigError(-2, "No config for scene:" + mSceneId);
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("No config for scene:" + mSceneId);
            }
            return;
        }
        mRequestCount++;
        requestAdImpl(configBase);
    }

    protected abstract void requestAdImpl(AdSourceConfigBase config);

    protected abstract void handleNoConfigError(int errorCode, String errorMsg);
}
