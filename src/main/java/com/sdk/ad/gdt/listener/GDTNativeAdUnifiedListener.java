/*
 * Receives native-ad load results from the GDT SDK and forwards them to an IAdDataListener. Each
 * NativeUnifiedADData is wrapped in a GDTAdDataBinder built on the same config. Each forwarded
 * event passes this object as the request, so the receiver reads code id, scene id and provider
 * "gdt_native" from it.
 */
package com.sdk.ad.gdt.listener;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;
import com.sdk.ad.gdt.parser.GDTAdDataBinder;

import java.util.ArrayList;
import java.util.List;

public class GDTNativeAdUnifiedListener extends BaseGdtAdListener implements NativeADUnifiedListener {

    private final IAdDataListener mListener;

    public GDTNativeAdUnifiedListener(IAdDataListener listener, GDTAdSourceConfigBase base) {
        super(base);
        this.mListener = listener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (mListener != null) {
            if (list != null && !list.isEmpty()) {
                List<IAdDataBinder> result = new ArrayList<>();
                for (NativeUnifiedADData item : list) {
                    result.add(new GDTAdDataBinder(item, mConfig));
                }
                mListener.onAdLoad(this, result);
            } else {
                // A null or empty list is reported as error -2 rather than as a load with no
                // binders.
                mListener.onError(this,-2, "no data");
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (mListener != null) {
            mListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public String getAdProvider() {
        return "gdt_native";
    }
}
