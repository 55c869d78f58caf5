/*
 * Keeps per-scene ad strategy configs in memory, parsed from a JSON file in the app cache
 * directory and refreshed from a server. loadConfig asks the server for new data when the stored
 * update time is too old or the day index has moved on, then parses the cached file into
 * mSceneMap. A successful server response replaces the map, rewrites the file and stores the time.
 * The day index and update time live in SharedPreferences, and getAdSceneConfig resets every
 * scene's rules once per day change.
 */
package com.sdk.ad.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.proxy.network.HttpProxy;
import com.sdk.ad.base.proxy.network.IHttpCallback;
import com.sdk.ad.base.util.DomainUtil;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.base.util.NetUtil;
import com.sdk.ad.util.SharedPreferenceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StrategyManager {

    /**
     * 86,400,000 ms; dividing the epoch time by it gives a whole-day index, e.g. 172,800,000 ms is
     * day 2, so days roll over at UTC midnight.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    /**
     * Used when loadConfig receives zero or a negative interval: 60,000 ms.
     */
    private static final long UPDATE_INTERVAL = 60 * 1000;
    private int mCurrentDay = 0;
    private Context mContext;
    /**
     * Null until a parse succeeds, and set back to null when a server response fails to parse.
     */
    private HashMap<String, AdSceneConfig> mSceneMap;

    private static String CACHE_FILE_NAME = "ad_config.cache";

    private static StrategyManager sInstance;
    /**
     * Static and incremented only in onError, so at most two host-replaced retries are made in
     * total.
     */
    private static int retryTimes;

    /**
     * A stored day of 0 means none was saved, so today's index is stored and the first lookup does
     * not count as a day change.
     */
    private StrategyManager(Context context) {
        mContext = context;
        mCurrentDay = getSavedCurrentDay();
        if (mCurrentDay <= 0) {
            mCurrentDay = (int) (System.currentTimeMillis() / ONE_DAY);
            saveCurrentDay(mCurrentDay);
        }
    }

    /**
     * An absent errno counts as 0; a nonzero errno, a missing data object or malformed JSON all
     * give null.
     */
    private HashMap<String, AdSceneConfig> convertConfigMap(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int err = obj.optInt("errno", 0);
            if (err != 0) {
                return null;
            }
            if (!obj.has("data")) {
                return null;
            }
            return AdSceneConfig.createAdSceneConfig(mContext, obj.getJSONObject("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private long getCacheUpdateTime() {
        return SharedPreferenceUtil.getLong(mContext, SharedPreferenceUtil.KEY_CACHE_TIEM, 0);
    }

    /**
     * Only the context from the first call is kept; later ones are ignored.
     */
    public static StrategyManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StrategyManager.class) {
                if (sInstance == null) {
                    sInstance = new StrategyManager(context);
                }
            }
        }
        return sInstance;
    }

    private int getSavedCurrentDay() {
        return SharedPreferenceUtil.getInt(mContext, SharedPreferenceUtil.KEY_CURRENT_DAY, 0);
    }

    /**
     * True while the last update is at most updateInterval ms old. E.g. stored 1,000,000, now
     * 1,030,000, interval 60,000: age 30,000 is not greater, so it is valid. With no stored time
     * the age is the whole clock value, so it is stale.
     */
    private boolean isCacheValid(long updateInterval) {
        long cacheLastUpdateTime = getCacheUpdateTime();
        boolean isValid = (System.currentTimeMillis() - cacheLastUpdateTime) > updateInterval;
        if (AdConstant.USE_DEBUG_LOG)
            LogUtils.d("[StrategyManager|isCacheValid ] cacheLastUpdateTime: " + cacheLastUpdateTime + ", " +
                    "isCacheValid = " + isValid);
        return !isValid;
    }

    private boolean isDayChanged() {
        int currentDay = (int) (System.currentTimeMillis() / ONE_DAY);
        if (AdConstant.USE_DEBUG_LOG)
            LogUtils.d("[StrategyManager|isDayChanged ] currentDay: " + currentDay + ", mCurrentDay = " + mCurrentDay);
        if (currentDay != mCurrentDay) {
            return true;
        } else {
            return false;
        }
    }

    private void loadConfigFromServer(final String url) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[StrategyManager]loadConfigFromServer start retryTimes:" + retryTimes + ", url:" + url);
        }
        HttpProxy.httpGet(url, new IHttpCallback() {
            @Override
            public void onError(int errno, String error) {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[StrategyManager]loadConfigFromServer onError:" + error);
                }
                // Retries with a replaced host only while the network is up, fewer than two
                // retries were made and the new URL is not empty; otherwise the current map stays.
                String adsSourceUrl = url;
                adsSourceUrl = DomainUtil.replaceHost(adsSourceUrl);
                if (NetUtil.isConnected() && retryTimes < 2 && !TextUtils.isEmpty(adsSourceUrl)) {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("[StrategyManager]loadConfigFromServer replaceHost retry" + retryTimes
                                + ", url: " + adsSourceUrl);
                    }
                    retryTimes++;
                    loadConfigFromServer(adsSourceUrl);
                }
            }

            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                if (AdConstant.USE_DEBUG_LOG)
                    LogUtils.d("[StrategyManager]update cache from server!");
                // A failed parse still clears the map, but the file and update time are written
                // only on success, so the next loadConfig asks the server again.
                mSceneMap = convertConfigMap(response);
                if (mSceneMap != null) {
                    saveConfigToCache(response);
                    setCacheUpdateTime(System.currentTimeMillis());
                }
                if (AdConstant.USE_DEBUG_LOG)
                    LogUtils.d("[StrategyManager|loadConfigFromServer ] mSceneMap: " + mSceneMap);
            }
        });
    }

    /**
     * Returns null when the file is missing or reading throws.
     */
    private String readConfigFromCache() {
        File cacheDir = mContext.getCacheDir();
        File cacheFile = new File(cacheDir.getPath() + "/" + CACHE_FILE_NAME);
        if (!cacheFile.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(cacheFile);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    private void resetConfigRules() {
        if (mSceneMap != null && mSceneMap.size() > 0) {
            for (String name : mSceneMap.keySet()) {
                mSceneMap.get(name).reset();
            }
        }
    }

    /**
     * Overwrites the file with the raw response so readConfigFromCache can parse it later; write
     * errors are only printed.
     */
    private void saveConfigToCache(String json) {
        File cacheDir = mContext.getCacheDir();
        File cacheFile = new File(cacheDir.getPath() + "/" + CACHE_FILE_NAME);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            fos.write(json.getBytes("UTF-8"));
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void saveCurrentDay(int day) {
        if (AdConstant.USE_DEBUG_LOG) LogUtils.d("[StrategyManager|saveCurrentDay ] day: " + day);
        SharedPreferenceUtil.putInt(mContext, SharedPreferenceUtil.KEY_CURRENT_DAY, day);
    }

    private void setCacheUpdateTime(long timeInMillis) {
        if (AdConstant.USE_DEBUG_LOG) LogUtils.d("[StrategyManager|setCacheUpdateTime ] timeInMillis: " + timeInMillis);
        SharedPreferenceUtil.putLong(mContext, SharedPreferenceUtil.KEY_CACHE_TIEM, timeInMillis);
    }

    /**
     * Unknown scenes or an unloaded map give null; only a found scene triggers the day check.
     */
    public AdSceneConfig getAdSceneConfig(String scene) {
        if (AdConstant.USE_DEBUG_LOG)
            LogUtils.d("[StrategyManager|getAdSceneConfig] scene:" + scene + ", mSceneMap: " + String.valueOf(mSceneMap));
        if (mSceneMap == null) {
            return null;
        }
        if (!mSceneMap.containsKey(scene)) {
            return null;
        }
        //day change
        if (isDayChanged()) {
            resetConfigRules();
            mCurrentDay = (int) (System.currentTimeMillis() / ONE_DAY);
            saveCurrentDay(mCurrentDay);
        }
        return mSceneMap.get(scene);
    }

    /**
     * The request is issued before the cache is read, and the cache is parsed either way; an empty
     * or missing file leaves the map unchanged, and a response handled after this read replaces
     * it.
     */
    public void loadConfig(String url, long updateInterval) {
        long interval = updateInterval <= 0 ? UPDATE_INTERVAL : updateInterval;
        if (!isCacheValid(interval) || isDayChanged()) {
            loadConfigFromServer(url);
        }
        String cache = readConfigFromCache();
        if (!TextUtils.isEmpty(cache)) {
            mSceneMap = convertConfigMap(cache);
        }
        if (AdConstant.USE_DEBUG_LOG) LogUtils.d("[StrategyManager|loadConfig] mSceneMap: " + mSceneMap);
    }
}
