/*
 * Creates one CSJFeedAdDataBinder for each CSJ feed ad, and all of them share one source config.
 * Feed ads use the base binding unchanged.
 */
package com.sdk.ad.csj.parser;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲feed广告数据源封装类
 */
public class CSJFeedAdDataBinder extends CSJBaseAdDataBinder {


    public CSJFeedAdDataBinder(TTNativeAd ad, CSJAdSourceConfig config) {
        super(ad, config);
    }

    public static List<IAdDataBinder> createBinder(List<TTFeedAd> adItems, CSJAdSourceConfig adConfig) {
        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if (adItems != null && adItems.size() > 0) {
            List<IAdDataBinder> binders = new ArrayList<>();
            for (int i = 0; i < adItems.size(); i++) {
                // Binders are created in the same order as the ads they wrap.
                binders.add(new CSJFeedAdDataBinder(adItems.get(i), adConfig));
            }
            return binders;
        }
        return null;
    }

}
