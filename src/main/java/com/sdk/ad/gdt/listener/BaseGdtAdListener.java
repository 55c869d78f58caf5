/*
 * Base for GDT listeners and binders. It holds the shared config and answers code id and scene id
 * from it, returning null for both when the config is null. The provider is "gdt" unless a
 * subclass overrides it.
 */
package com.sdk.ad.gdt.listener;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

public class BaseGdtAdListener implements IAdRequestNative {

    protected GDTAdSourceConfigBase mConfig;

    public BaseGdtAdListener(GDTAdSourceConfigBase config) {
        mConfig = config;
    }

    @Override
    public String getCodeId() {
        return this.mConfig != null ? mConfig.getCodeId() : null;
    }

    @Override
    public String getSceneId() {
        return this.mConfig != null ? mConfig.getSceneId() : null;
    }

    @Override
    public String getAdProvider() {
        return "gdt";
    }
}
