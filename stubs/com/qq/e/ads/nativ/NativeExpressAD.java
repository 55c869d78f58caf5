// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader of ads that the SDK renders. Answers on the main thread: onNoAD when the SDK is not
 * initialised or the code id is empty, else as many ad views as asked for.
 */
public class NativeExpressAD {
    private final Context mContext;
    private final ADSize mSize;
    private final String mCodeId;
    private final NativeExpressADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String codeId, NativeExpressADListener listener) {
        mContext = context;
        mSize = size;
        mCodeId = codeId;
        mListener = listener;
    }

    /**
     * The option is ignored here, unlike GDT, which applies it to video ads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(final int count) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdViews.check(mCodeId);
                if (error != null) {
                    mListener.onNoAD(error);
                    return;
                }
                List<NativeExpressADView> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeExpressADView(mContext, new NativeUnifiedADData(mCodeId, i), mSize, mListener));
                }
                mListener.onADLoaded(ads);
            }
        });
    }
}
