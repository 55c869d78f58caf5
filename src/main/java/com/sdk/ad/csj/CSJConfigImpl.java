/*
 * Factory that builds the CSJ-specific ad source config for a scene and code id, passing on the
 * Bundle of extra settings.
 */
package com.sdk.ad.csj;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

/**
 * 穿山甲广告位配置工厂，AdConfigManager 按类名创建
 */
public class CSJConfigImpl implements IAdConfig {

    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle bundle) {
        return new CSJAdSourceConfig(sceneId, codeId, bundle);
    }
}
