// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdViews;

/**
 * An ad view the SDK renders: a plain card with title, description and a close mark. A click on
 * the card, its exposure and the close mark are reported to the loader's listener.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeUnifiedADData mData;
    private final ADSize mSize;
    private final NativeExpressAD.NativeExpressADListener mListener;

    /**
     * The data an express view shows.
     */
    public class BoundData {
        public String getTitle() {
            return mData.getTitle();
        }
    }

    NativeExpressADView(Context context, NativeUnifiedADData data, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mData = data;
        mSize = size;
        mListener = listener;
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    public void render() {
        removeAllViews();
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.parseColor("#E6F0FF"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        TextView close = AdViews.text(getContext(), "×", 18);
        close.setGravity(Gravity.END);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onADClosed(NativeExpressADView.this);
            }
        });
        card.addView(close);
        card.addView(AdViews.text(getContext(), mData.getTitle(), 16));
        card.addView(AdViews.text(getContext(), mData.getDesc(), 13));
        addView(card, new LayoutParams(mSize.getWidth() > 0 ? mSize.getWidth() : -1, mSize.getHeight() > 0 ? mSize.getHeight() : -2));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onADClicked(NativeExpressADView.this);
            }
        });
        AdViews.onShown(this, new Runnable() {
            @Override
            public void run() {
                mListener.onADExposure(NativeExpressADView.this);
            }
        });
        mListener.onRenderSuccess(this);
    }
}
