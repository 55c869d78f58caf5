/*
 * Host hook for stat reporting, taking either four fixed fields or a free-form parameter map.
 */
package com.sdk.ad.base.proxy.stat;

import java.util.Map;

/**
 * 宿主的统计上报实现
 */
public interface IStatImpl {
    void onStat(String scene, String action, String adProvider, String adId);

    void onStatMap(Map<String, String> params);
}
