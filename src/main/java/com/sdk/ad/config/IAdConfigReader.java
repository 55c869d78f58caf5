/*
 * Host-supplied defaults: app configs for each provider, the local fallback scene configs, and
 * device and app identity values.
 */
package com.sdk.ad.config;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.List;

/**
 * 宿主提供的默认广告配置和请求参数
 */
public interface IAdConfigReader {
    /**
     * 各广告平台的应用配置
     */
    List<AdAppConfigBase> getAdAppConfig();

    /**
     * 本地默认的广告位配置，云端没有该场景时使用
     */
    List<AdSourceConfigBase> getAdSceneConfig();

    String getM2();

    String getChannel();

    String getImei();

    String getPackageName();

    int getVersionCode();

    String getVersionName();

    boolean isDebug();
}
