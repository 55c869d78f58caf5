/*
 * Receives feed ad load results and hands them to the app's IAdDataListener. The listener gets
 * either an error or a list of data binders that CSJFeedAdDataBinder builds from the loaded ads
 * and the source config.
 */
package com.sdk.ad.csj.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.parser.CSJFeedAdDataBinder;

import java.util.List;

public class CSJFeedAdListener extends BaseAdListener implements TTAdNative.FeedAdListener {
    private IAdDataListener mListener;

    public CSJFeedAdListener(IAdDataListener listener, CSJAdSourceConfig adConfig) {
        super(adConfig);
        mListener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (mListener != null) {
            mListener.onError(this, code, message);
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> adList) {
        // With no listener the result is dropped entirely, and no binders are built.
        if (mListener != null) {
            // A null or empty list is reported as error -2 "no data" rather than as an empty load.
            if (adList == null || adList.size() <= 0) {
                mListener.onError(this, -2, "no data");
                return;
            }

            List<IAdDataBinder> nativeAdList = CSJFeedAdDataBinder.createBinder(adList, mAdConfig);
            mListener.onAdLoad(this, nativeAdList);
        }
    }
}
