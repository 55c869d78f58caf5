// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdViews;

import java.util.Collections;
import java.util.List;

/**
 * One native ad: a single-image landing-page ad made from the code id and its index.
 */
public class NativeUnifiedADData {
    /** Pattern types: 1 single image, 2 video, 3 three images. */
    public static final int PATTERN_IMAGE = 1;

    private final String mCodeId;
    private final int mIndex;
    private NativeADEventListener mEventListener;

    NativeUnifiedADData(String codeId, int index) {
        mCodeId = codeId;
        mIndex = index;
    }

    public String getTitle() {
        return "广告 " + mCodeId + "-" + (mIndex + 1);
    }

    public String getDesc() {
        return "广告位 " + mCodeId + " 的广告";
    }

    public String getIconUrl() {
        return AdViews.imageUrl();
    }

    public String getImgUrl() {
        return AdViews.imageUrl();
    }

    /**
     * The images of a three-image ad; empty for the others.
     */
    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getPictureWidth() {
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getButtonText() {
        return "查看详情";
    }

    /**
     * Clicks on the click views are reported; exposure once the container is attached to a window.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEventListener != null) {
                            mEventListener.onADClicked();
                        }
                    }
                });
            }
        }
        AdViews.onShown(container, new Runnable() {
            @Override
            public void run() {
                if (mEventListener != null) {
                    mEventListener.onADExposed();
                }
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        mEventListener = listener;
    }

    /**
     * The stand-in's ads are images, so no video plays.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
        mEventListener = null;
    }
}
