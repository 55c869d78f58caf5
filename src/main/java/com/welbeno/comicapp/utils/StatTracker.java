/*
 * Builds a parameter map from an action and optional content and passes it with the event id to
 * PageTracker.trackEventWithPages.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 搜索页的统计：与 AnalyticsEvents 同样的字段，另带当前页和上一页（PageTracker）。
 */
public class StatTracker {

    public static void trackEvent(Context context, String action, String content, String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);//用户操作
        // Null or empty content leaves the key out, so the map then holds only "action".
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        PageTracker.trackEventWithPages(context, eventId, map);
    }

    /**
     * Same arguments, same result as trackEvent.
     */
    public static void trackAction(Context context, String action, String content, String eventId) {
        trackEvent(context, action, content, eventId);
    }
}
