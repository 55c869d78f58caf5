/*
 * Forwards ad statistics to a pluggable IStatImpl installed with setImpl. Every method does
 * nothing while no implementation is set, so statistics are dropped until then. Simple events go
 * to onStat as scene, action, provider and ad id; richer ones are built into string maps for
 * onStatMap.
 */
package com.sdk.ad.base.proxy.stat;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.HashMap;
import java.util.Map;

public class StatProxy {
    private static IStatImpl sStatImpl;

    /**
     * Action names passed to onStat and the map-based calls.
     */
    public static class StatEvent {
        public static final String ACTION_REQUEST = "request";
        public static final String ACTION_RETURN_YES = "return_yes";
        public static final String ACTION_RETURN_NO = "return_no";
    }

    public static void setImpl(IStatImpl impl) {
        sStatImpl = impl;
    }

    public static void onStat(String action, IAdRequestNative request) {
        if (null != sStatImpl) {
            // The arguments are reordered here: the implementation takes the scene first and the
            // action second.
            sStatImpl.onStat(request.getSceneId(), action, request.getAdProvider(), request.getCodeId());
        }
    }

    public static void onStat(String action, String scene, String adProvider, String adId) {
        if (null != sStatImpl) {
            sStatImpl.onStat(scene, action, adProvider, adId);
        }
    }

    public static void onError(String action,String errorMsg) {
        if (null != sStatImpl) {
            Map<String,String> spMap = new HashMap<>();
            spMap.put("action",action);
            spMap.put("errorMsg",errorMsg);
            // Keys are "action" and "errorMsg"; a null errorMsg is kept as a null value, which
            // HashMap allows.
            sStatImpl.onStatMap(spMap);
        }
    }

    public static void onRequestStat(String action, AdSourceConfigBase sourceConfigBase,int requestCount) {
        if (null != sStatImpl) {
            Map<String,String> spMap = new HashMap<>();
            spMap.put("action",action);
            spMap.put("scene",sourceConfigBase.getSceneId());
            spMap.put("source",sourceConfigBase.getAdProvider());
            spMap.put("adid",sourceConfigBase.getCodeId());
            // requestCount is stored as decimal text, so 3 becomes "3".
            spMap.put("requestcount",String.valueOf(requestCount));
            sStatImpl.onStatMap(spMap);
        }
    }

    /**
     * Builds exactly the same map as onRequestStat; only the action passed in tells the two apart.
     */
    public static void onRespooneErrorStat(String action, AdSourceConfigBase sourceConfigBase,int requestCount) {
        if (null != sStatImpl) {
            Map<String,String> spMap = new HashMap<>();
            spMap.put("action",action);
            spMap.put("scene",sourceConfigBase.getSceneId());
            spMap.put("source",sourceConfigBase.getAdProvider());
            spMap.put("adid",sourceConfigBase.getCodeId());
            spMap.put("requestcount",String.valueOf(requestCount));
            sStatImpl.onStatMap(spMap);
        }
    }

}
