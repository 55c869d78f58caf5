/*
 * Turns native ad load results into calls on the app's IAdDataListener. Errors pass through with
 * their code and message. A non-empty list becomes data binders from CSJNativeAdDataBinder,
 * created with the source config.
 */
package com.sdk.ad.csj.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.parser.CSJNativeAdDataBinder;

import java.util.List;

public class CSJNativeAdListener extends BaseAdListener implements TTAdNative.NativeAdListener {
    private IAdDataListener mListener;

    public CSJNativeAdListener(IAdDataListener listener, CSJAdSourceConfig adConfig) {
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
    public void onNativeAdLoad(List<TTNativeAd> adList) {
        if (mListener != null) {
            // A null or empty list is reported as error -2 "no data". With no listener, nothing is
            // built or reported.
            if (adList == null || adList.size() <= 0) {
                mListener.onError(this, -2, "no data");
                return;
            }

            List<IAdDataBinder> nativeAdList = CSJNativeAdDataBinder.createBinder(adList, mAdConfig);
            mListener.onAdLoad(this, nativeAdList);
        }
    }
}
