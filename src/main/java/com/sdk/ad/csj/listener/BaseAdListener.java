/*
 * Shared base for the provider's callback adapters. It holds the source config and answers the
 * IAdRequestNative identity queries from it, so results carry the code id, the scene id and the
 * provider name "csj".
 */
package com.sdk.ad.csj.listener;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

public class BaseAdListener implements IAdRequestNative {
    protected CSJAdSourceConfig mAdConfig;

    public BaseAdListener(CSJAdSourceConfig adConfig) {
        mAdConfig = adConfig;
    }

    @Override
    public String getCodeId() {
        // With no config, both id getters return null instead of throwing.
        if (mAdConfig == null) {
            return null;
        }
        return mAdConfig.getCodeId();
    }

    @Override
    public String getSceneId() {
        if (mAdConfig != null) {
            return mAdConfig.getSceneId();
        }
        return null;
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }
}
