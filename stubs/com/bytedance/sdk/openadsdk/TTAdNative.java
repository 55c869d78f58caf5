// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader of every ad type. Each load answers on the main thread through the listener it is
 * handed: an error when the SDK is not initialised or the slot has no code id, else as many ads as
 * the slot asks for, made from the slot.
 */
public class TTAdNative {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * Null when the request can be served, else why not.
     */
    private static String check(AdSlot slot) {
        if (TTAdSdk.getConfig() == null) {
            return "sdk not initialized";
        }
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return "code id is empty";
        }
        return null;
    }

    /**
     * Unlike the real SDK, this stub makes no network request: it posts the callback to the main
     * thread and builds the ads from the slot.
     */
    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = check(slot);
                if (error != null) {
                    listener.onError(40001, error);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(mContext, slot, i));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = check(slot);
                if (error != null) {
                    listener.onError(40001, error);
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTFeedAd(slot, i));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadNativeAd(final AdSlot slot, final NativeAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = check(slot);
                if (error != null) {
                    listener.onError(40001, error);
                    return;
                }
                List<TTNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNativeAd(slot, i));
                }
                listener.onNativeAdLoad(ads);
            }
        });
    }

    /**
     * The stand-in answers at once, so the timeout never runs out.
     */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = check(slot);
                if (error != null) {
                    listener.onSplashLoadFail(new CSJAdError(40001, error));
                    return;
                }
                CSJSplashAd ad = new CSJSplashAd(mContext, slot);
                // Load and render success are reported back to back in one runnable, whereas the
                // real SDK reports rendering only after fetching the material.
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = check(slot);
                if (error != null) {
                    listener.onError(40001, error);
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(slot);
                listener.onRewardVideoAdLoad(ad);
                // Both cached callbacks fire right after the load, whereas the real SDK sends them
                // only once the video has been downloaded.
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
