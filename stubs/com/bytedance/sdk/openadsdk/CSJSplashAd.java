// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Splash ad: a full view with the ad's title and a skip mark. Shown for five seconds, then closed
 * with type 2 (count down over); the skip mark closes it with type 1.
 */
public class CSJSplashAd {
    static final long SHOW_TIME = 5000;

    private final Context mContext;
    private final TTNativeAd mData;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mView;
    private SplashAdListener mListener;
    private boolean mClosed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, AdSlot slot) {
        mContext = context;
        mData = new TTNativeAd(slot, 0);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        if (mView == null) {
            mView = new FrameLayout(mContext);
            mView.setBackgroundColor(Color.parseColor("#FFF4E0"));
            TextView title = AdViews.text(mContext, mData.getTitle(), 20);
            mView.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            TextView skip = AdViews.text(mContext, "跳过", 14);
            mView.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(1);
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSplashAdClick(CSJSplashAd.this);
                    }
                }
            });
        }
        return mView;
    }

    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        AdViews.onShown(view, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onSplashAdShow(CSJSplashAd.this);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close(2);
                    }
                }, SHOW_TIME);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    private void close(int type) {
        if (!mClosed) {
            mClosed = true;
            if (mListener != null) {
                mListener.onSplashAdClose(this, type);
            }
        }
    }
}
