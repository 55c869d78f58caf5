// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Native ad data that the host renders itself: a landing-page ad with a big image, made from the
 * slot (code id, index and accepted image size).
 */
public class TTNativeAd {
    private final String mCodeId;
    private final int mIndex;
    private final TTImage mImage;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(AdSlot slot, int index) {
        mCodeId = slot.getCodeId();
        mIndex = index;
        int width = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : 690;
        int height = slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : 388;
        mImage = new TTImage(width, height, TTAdSdk.imageUrl());
    }

    public String getTitle() {
        return "广告 " + mCodeId + "-" + (mIndex + 1);
    }

    public String getDescription() {
        return "代码位 " + mCodeId + " 的广告，图片 " + mImage.getWidth() + "x" + mImage.getHeight();
    }

    public String getSource() {
        return "穿山甲";
    }

    public String getButtonText() {
        return "查看详情";
    }

    public TTImage getIcon() {
        return new TTImage(100, 100, mImage.getImageUrl());
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(mImage);
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * Video view; the stand-in's ads are images, so there is none.
     */
    public View getAdView() {
        return null;
    }

    /**
     * Clicks on the click views and the creative views are reported; the show is reported once the
     * container is attached to a window. The dislike view is left to the host.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, TTNativeAd.this);
                    }
                });
            }
        }
        for (View view : creativeViews) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdCreativeClick(v, TTNativeAd.this);
                    }
                });
            }
        }
        AdViews.onShown(container, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        });
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    /**
     * Only download ads have one.
     */
    public DownloadStatusController getDownloadStatusController() {
        return null;
    }

    /**
     * The stand-in's ads are not download ads, so no download events come.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
