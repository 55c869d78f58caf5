/*
 * Factory that builds the GDT-specific ad source config for a scene and code id, passing the
 * Bundle of extra settings into the config.
 */
package com.sdk.ad.gdt;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

/**
 * 广点通广告位配置工厂，AdConfigManager 按类名创建
 */
public class GDTConfigImpl implements IAdConfig {

    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle bundle) {
        return new GDTAdSourceConfigBase(sceneId, codeId, bundle);
    }
}
