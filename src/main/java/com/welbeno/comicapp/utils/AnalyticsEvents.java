/*
 * Sends user-action events to the Umeng analytics SDK, packing the action and any non-empty extra
 * values into a string map attached to the given event id.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsEvents {

    public static void trackAction(Context context, String action, String content, String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);//用户操作
        // Null or empty content is left out, so the event carries no blank "content" key.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        MobclickAgent.onEvent(context, eventId, map);
    }

    public static void trackActionWithTime(Context context, String action, String time, String jumpPage, String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);//用户操作
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(jumpPage)) {
            map.put("jumpPage", jumpPage);//跳转页面
        }
        MobclickAgent.onEvent(context, eventId, map);
    }
}
