/*
 * Adapts one NativeUnifiedADData to the IAdDataBinder contract. Callers get containers from
 * getAdContainer, bind the ad with bindAction, hand over the view through onViewAttached, and may
 * bind a MediaView with bindMediaView. SDK clicks, exposures and status changes, plus clicks on
 * the close view, become IAdStateListener calls carrying mAdView. A non-detail binder also builds
 * a GdtAdDetailDataBinder over the same ad data, and onAdClicked lets that subclass reroute
 * clicks.
 */
package com.sdk.ad.gdt.parser;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.HookUtils;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.gdt.bean.GdtNativeAd;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

import java.util.List;

public class GDTAdDataBinder implements VideoPreloadListener, IAdDataBinder, IAdRequestNative {

    /**
     * Chooses between the normal click path and, in the detail subclass, the detail path.
     * bindAction recomputes it for non-detail binders; otherwise only setTransitDetail sets it.
     */
    protected boolean isTransitDetail;
    /**
     * Set by onVideoCached; until then, onViewAttached hides an ad of pattern type 2.
     */
    private boolean isVideoCached;
    /**
     * The view handed over in onViewAttached. It is null before that call and is passed as is to
     * every state-listener report.
     */
    protected View mAdView;
    private NativeUnifiedADData mAdData;
    private GDTAdSourceConfigBase mAdConfig;
    private INativeAd mNativeAd;
    private final boolean isDetail;
    /**
     * Detail-page binder over the same ad data. Only non-detail binders create one, and the detail
     * subclass passes isDetail true, so it never nests another.
     */
    private IAdDataBinder mDatailBinder;

    public GDTAdDataBinder(NativeUnifiedADData item, GDTAdSourceConfigBase base, boolean isDetail) {
        mAdData = item;
        mAdConfig = base;
        mNativeAd = new GdtNativeAd(mAdData);
        this.isDetail = isDetail;
        if (!isDetail) {
            mDatailBinder = new GdtAdDetailDataBinder(item, base);
        }
        mAdData.getAdPatternType();
    }

    public GDTAdDataBinder(NativeUnifiedADData item, GDTAdSourceConfigBase base) {
        this(item, base, false);
    }

    @Override
    public void bindAction(Activity activity, ViewGroup creativeContainer, List<View> clickableViews, List<View> creativeViews, View viewGroup, IAdStateListener stateListener) {
        NativeAdContainer nativeAdContainer = null;
        try {
            // Expects the first child of creativeContainer to be a NativeAdContainer, such as the
            // type-0 container from getAdContainer. A failed cast is only printed and leaves the
            // variable null.
            nativeAdContainer = (NativeAdContainer) creativeContainer.getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-detail binder recomputes the flag, from the ad type and the hosting activity.
        // A detail binder keeps the value given through setTransitDetail.
        if (!isDetail) {
            isTransitDetail = isTransitDetail(activity);
        }
        mAdData.bindAdToView(nativeAdContainer.getContext(), nativeAdContainer, null, clickableViews);
        mAdData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                // Goes through the overridable onAdClicked so the detail subclass can turn the
                // click into a detail click.
                onAdClicked(stateListener);
            }

            @Override
            public void onADError(com.qq.e.comm.util.AdError adError) {

            }

            @Override
            public void onADExposed() {
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[GDTAdDataBinder|onADExposed]");
                }
                if (stateListener != null) {
                    stateListener.onAdShow(GDTAdDataBinder.this,mAdView);
                }
            }

            @Override
            public void onADStatusChanged() {
                // The first creative view must be a TextView. On each status change its text is
                // replaced with the ad's creative text.
                if (creativeViews != null && !creativeViews.isEmpty()) {

                    TextView textView = (TextView) creativeViews.get(0);
                    if (textView != null) {
                        textView.setText(mNativeAd.getCreativeText());
                    }

                }

            }
        });

        // When the close view already has a click listener, only the close report is handed to
        // HookUtils.hookListener, and mAdView is left as is. Otherwise this listener hides
        // mAdView, removes its children and then reports the close.
        if (viewGroup != null) {
            if (viewGroup.hasOnClickListeners()) {
                HookUtils.hookListener(viewGroup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stateListener != null) {
                            stateListener.onAdClosed(GDTAdDataBinder.this, mAdView);
                        }
                    }
                });
            } else {
                viewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[GDTAdDataBinder|onADClosed]");
                        }
                        // Needs onViewAttached to have run with a ViewGroup, since mAdView is
                        // hidden and cast here.
                        mAdView.setVisibility(View.GONE);
                        int childCount = ((ViewGroup) mAdView).getChildCount();
                        if (childCount > 0) {
                            ((ViewGroup)mAdView).removeAllViews();
                        }
                        if (stateListener != null) {
                            stateListener.onAdClosed(GDTAdDataBinder.this, mAdView);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void bindMediaView(View mediaView) {
        // The video plays under auto-play policy 0, muted, with cover image and progress bar, and
        // with no detail page and no user controls. All media events below are ignored.
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(0);
        builder.setAutoPlayMuted(true);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(false);
        builder.setEnableUserControl(false);

        mAdData.bindMediaView((MediaView) mediaView, builder.build(), new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady() {
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoCompleted() {

            }

            @Override
            public void onVideoError(AdError adError) {

            }

            @Override
            public void onVideoStop() {

            }

            @Override
            public void onVideoClicked() {

            }

            @Override
            public void onVideoLoaded(int i) {

            }
        });
    }

    @Override
    public View getAdContainer(Context context, int type) {
        // Type 0 gives the NativeAdContainer that bindAction expects as the first child, and type
        // 1 gives a MediaView for bindMediaView. Any other type gives null.
        switch (type) {
            case 0:
                return new NativeAdContainer(context);
            case 1:
                return new MediaView(context);
            default:
                break;
        }
        return null;
    }

    public String getCodeId() {
        return this.mAdConfig != null ? mAdConfig.getCodeId() : null;
    }

    public IAdDataBinder getDetailBinder() {
        return mDatailBinder;
    }

    @Override
    public INativeAd getNativeAd() {
        return mNativeAd;
    }

    public String getSceneId() {
        return this.mAdConfig != null ? mAdConfig.getSceneId() : null;
    }

    public boolean isAdActivity(Activity activity) {
        return activity instanceof ADActivity;
    }

    @Override
    public boolean isDarkMode() {
        return mAdConfig.isDarkMode();
    }

    public boolean isLimitImgHeight() {
        return mAdConfig.isLimitImgHeight();
    }

    @Override
    public boolean isTransitDetail(Activity activity) {
        // True only when the ad is not an app ad or opens an app landing page, its style is not
        // "3", and the activity's class name matches one of the two listed names. For example, an
        // app ad without a landing page gives false in any activity.
        return (!mAdData.isAppAd() || mNativeAd.isAppLandingPage()) && !TextUtils.equals(mNativeAd.getAdStyle(), "3") && activity != null && (TextUtils.equals(activity.getClass().getName(), "com.qihoo.appstore.home.MainActivity") || TextUtils.equals(activity.getClass().getName(), "com.qihoo.plugin.advertising.activity.TestActivity"));
    }

    protected void onAdClicked(IAdStateListener adStateListener) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[GDTAdDataBinder|onADClicked]");
        }
        if (adStateListener != null) {
            adStateListener.onADClicked(this, mAdView);
        }
    }

    public void onReleaseAd() {
        if (mAdData != null) {
            // Destroys the SDK ad data. The detail binder holds the same object, so releasing
            // either binder affects both.
            mAdData.destroy();
        }
    }

    public void onResumedAd() {
        if (mAdData != null) {
            mAdData.resume();
        }
    }

    @Override
    public void onVideoCached() {
        // Marks the video ready and shows a view that onViewAttached hid. If no view is attached
        // yet, the flag alone makes a later onViewAttached skip the hiding.
        isVideoCached = true;
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoCacheFailed(int i, String s) {

    }

    @Override
    public void onViewAttached(View viewGroup) {
        mAdView = viewGroup;
        // An ad of pattern type 2 stays hidden until onVideoCached. Any other ad, or one already
        // cached, keeps its visibility.
        if (!isVideoCached && mAdData.getAdPatternType() == 2) {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdDownloadListener(IAdDownloadListener listener) {

    }

    @Override
    public void setTransitDetail(boolean transitDetail) {
        this.isTransitDetail = transitDetail;
    }

    @Override
    public String getAdProvider() {
        return "gdt_native";
    }

    @Override
    public IAdRequestNative getAdRequestNative() {
        return this;
    }

    @Override
    public boolean isRegisterAtyLifecycleCallback() {
        return true;
    }

    @Override
    public void changeDownloadStatus() {

    }
}
