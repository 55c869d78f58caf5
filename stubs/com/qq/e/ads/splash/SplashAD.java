// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdViews;

/**
 * Splash ad: a full view with a title and a skip mark, put into the container. It counts down
 * five seconds (a tick each second) and is then dismissed; the skip mark dismisses it at once.
 */
public class SplashAD {
    private static final long SHOW_TIME = 5000;

    private final Context mContext;
    private final String mCodeId;
    private final SplashADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDismissed;

    /**
     * fetchDelay is ignored here; in the GDT SDK it bounds how long the fetch may take.
     */
    public SplashAD(Context context, String codeId, SplashADListener listener, int fetchDelay) {
        mContext = context;
        mCodeId = codeId;
        mListener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a missing init or an empty code id gives onNoAD here; the GDT SDK also
                // reports failed or empty fetches through it.
                AdError error = AdViews.check(mCodeId);
                if (error != null) {
                    mListener.onNoAD(error);
                    return;
                }
                // Expiry is fixed at 30 minutes from now here; the GDT SDK reports the fetched
                // ad's own expiry.
                mListener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
                View view = createView();
                container.addView(view, 0, new ViewGroup.LayoutParams(-1, -1));
                mListener.onADPresent();
                AdViews.onShown(view, new Runnable() {
                    @Override
                    public void run() {
                        mListener.onADExposure();
                    }
                });
                for (long left = SHOW_TIME; left > 0; left -= 1000) {
                    final long millis = left;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!mDismissed) {
                                mListener.onADTick(millis);
                            }
                        }
                    }, SHOW_TIME - left);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, SHOW_TIME);
            }
        });
    }

    private View createView() {
        FrameLayout view = new FrameLayout(mContext);
        view.setBackgroundColor(Color.parseColor("#E6F0FF"));
        view.addView(AdViews.text(mContext, "广告 " + mCodeId, 20), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = AdViews.text(mContext, "跳过", 14);
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onADClicked();
            }
        });
        return view;
    }

    private void dismiss() {
        if (!mDismissed) {
            mDismissed = true;
            mListener.onADDismissed();
        }
    }
}
