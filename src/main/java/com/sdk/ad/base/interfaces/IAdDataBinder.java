/*
 * Contract that binds one loaded ad to host views and follows its lifecycle. It supplies container
 * views, wires click and creative views together with a state listener, attaches a media view,
 * reports download status and releases resources. The detail-page, async-request and web-view
 * hooks have defaults that return false or null, so an implementation overrides only the ones it
 * supports.
 */
package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.webview.CommonWebViewClient;

import java.util.List;

public interface IAdDataBinder {
    /**
     * 绑定广告数据到视图,containerType为 0 表示广告的根布局  1 表示为主要素材视图
     */
    View getAdContainer(Context context, int containerType);

    /**
     * 绑定点击等交互
     * @param activity       当前活动
     * @param containerView 广告容器
     * @param clickViews    可点击的视图
     * @param creativeViews 创意点
     */
    void bindAction(Activity activity,
                    ViewGroup containerView,
                    List<View> clickViews,
                    List<View> creativeViews,
                    View logoView, IAdStateListener listener);

    /**
     * 绑定媒体view
     */
    void bindMediaView(View mediaView);

    /**
     * 是否为广告的Activity
     */
    boolean isAdActivity(Activity topActivity);


    /**
     * 广告是否打开详情
     */
    default boolean isTransitDetail(Activity currentActivity) {
        // The default false suits binders that never open a detail page.
        return false;
    }

    /**
     * 设置下载状态变更监听
     */
    void setAdDownloadListener(IAdDownloadListener listener);

    /**
     * 清理资源
     */
    void onReleaseAd();

    /**
     * when the activity onResume is called
     */
    void onResumedAd();

    /**
     * a specific ad displays
     */
    void onViewAttached(View view);

    void changeDownloadStatus();

    boolean isRegisterAtyLifecycleCallback();

    /**
     * 是否需要限制图片高度,充电屏需要
     */
    boolean isLimitImgHeight();

    /**
     * 是否为暗黑模式
     */
    boolean isDarkMode();

    /**
     * 获取需异步请求的实体
     */
    default IAdRequestNative getAdRequestNative() {
        // Defaults to null, so callers must handle a binder that has no async request entity.
        return null;
    }

    /**
     * 获取详情页的绑定器数据
     */
    default IAdDataBinder getDetailBinder() {
        // Defaults to null when there is no separate detail-page binder.
        return null;
    }

    // 以下处理网页浏览
    default void setTransitDetail(boolean b) {
    }

    default CommonWebViewClient.IWebviewStateListener getWebviewStateListener() {
        return null;
    }

    INativeAd getNativeAd();
}
