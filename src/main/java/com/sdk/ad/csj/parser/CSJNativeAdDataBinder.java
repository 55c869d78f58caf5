/*
 * Creates a binder for each CSJ native ad, and all binders share a single source config.
 */
package com.sdk.ad.csj.parser;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲广告数据源封装类
 *
 */
public class CSJNativeAdDataBinder extends CSJBaseAdDataBinder {


    public CSJNativeAdDataBinder(TTNativeAd ad, CSJAdSourceConfig config) {
        super(ad, config);
    }

    public static List<IAdDataBinder> createBinder(List<TTNativeAd> adItems, CSJAdSourceConfig adConfig) {
        // A null or empty input list returns null, not an empty list.
        if (adItems != null && adItems.size() > 0) {
            List<IAdDataBinder> binders = new ArrayList<>();
            for (int i = 0; i < adItems.size(); i++) {
                // Each element is a plain CSJBaseAdDataBinder, built in the same order as the ads.
                binders.add(new CSJBaseAdDataBinder(adItems.get(i), adConfig));
            }
            return binders;
        }
        return null;
    }
}
