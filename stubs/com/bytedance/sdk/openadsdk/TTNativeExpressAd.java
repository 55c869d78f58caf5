// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Ad that the SDK renders: a plain card with title, description and a close mark. Clicking the card
 * reports a click, attaching it a show, the close mark opens the dislike dialog.
 */
public class TTNativeExpressAd {
    private final Context mContext;
    private final TTNativeAd mData;
    private final float mWidthDp;
    private LinearLayout mView;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private Activity mDislikeActivity;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot, int index) {
        mContext = context;
        mData = new TTNativeAd(slot, index);
        mWidthDp = slot.getExpressViewAcceptedWidth();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeActivity = activity;
        mDislikeCallback = callback;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public int getInteractionType() {
        return mData.getInteractionType();
    }

    /**
     * This stub ignores the listener; the real SDK forwards download progress for download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Rendering succeeds at once with the requested width and a height of 0, whereas the real SDK
     * renders asynchronously and reports the measured size or a render failure.
     */
    public void render() {
        final View view = getExpressAdView();
        if (mListener != null) {
            mListener.onRenderSuccess(view, mWidthDp, 0);
        }
    }

    public View getExpressAdView() {
        if (mView == null) {
            mView = new LinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setBackgroundColor(Color.parseColor("#FFF4E0"));
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mView.setPadding(padding, padding, padding, padding);
            TextView close = AdViews.text(mContext, "×", 18);
            close.setGravity(Gravity.END);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDislikeCallback != null) {
                        TTAdDislike dislike = new TTAdDislike(mDislikeActivity);
                        dislike.setDislikeInteractionCallback(mDislikeCallback);
                        dislike.showDislikeDialog();
                    }
                }
            });
            mView.addView(close);
            mView.addView(AdViews.text(mContext, mData.getTitle(), 16));
            mView.addView(AdViews.text(mContext, mData.getDescription(), 13));
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAdClicked(v, mData.getInteractionType());
                    }
                }
            });
            AdViews.onShown(mView, new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onAdShow(mView, mData.getInteractionType());
                    }
                }
            });
        }
        return mView;
    }
}
