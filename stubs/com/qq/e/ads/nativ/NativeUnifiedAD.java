// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader of native ad data that the host renders itself. Answers on the main thread: onNoAD when
 * the SDK is not initialised or the code id is empty, else as many ads as asked for.
 */
public class NativeUnifiedAD {
    private final String mCodeId;
    private final NativeADUnifiedListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public NativeUnifiedAD(Context context, String codeId, NativeADUnifiedListener listener) {
        mCodeId = codeId;
        mListener = listener;
    }

    public void loadData(final int count) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdViews.check(mCodeId);
                if (error != null) {
                    mListener.onNoAD(error);
                    return;
                }
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeUnifiedADData(mCodeId, i));
                }
                mListener.onADLoaded(ads);
            }
        });
    }
}
