/*
 * Renders a web-page ad by loading the config's code id as a URL into a full-size WebView with
 * JavaScript enabled. CommonWebViewClient reports show and click events. Each event goes first to
 * the binder's own webview state listener, then to the caller's listener together with this view.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.webview.CommonWebChromeClient;
import com.sdk.ad.base.proxy.webview.CommonWebViewClient;

/**
 * 网页信息流模板：广告位ID即内容页地址（AD_POST_TYPE_CPU_INFO_URL），页面首屏加载完算展示，页内点击算点击
 */
public class AdWebviewTemplate extends FrameLayout {

    public AdWebviewTemplate(Context context, AdSourceConfigBase adData, final IAdDataBinder adDataBinder,
                             final IAdStateListener callback) {
        super(context);
        final WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CommonWebChromeClient());
        webView.setWebViewClient(new CommonWebViewClient(new CommonWebViewClient.IWebviewStateListener() {
            @Override
            public void onShow() {
                // The binder's webview listener may be null, in which case only the caller's
                // listener is told.
                if (adDataBinder.getWebviewStateListener() != null) {
                    adDataBinder.getWebviewStateListener().onShow();
                }
                // The caller's listener is optional.
                if (callback != null) {
                    callback.onAdShow(adDataBinder.getAdRequestNative(), AdWebviewTemplate.this);
                }
            }

            @Override
            public void onClick() {
                if (adDataBinder.getWebviewStateListener() != null) {
                    adDataBinder.getWebviewStateListener().onClick();
                }
                if (callback != null) {
                    callback.onADClicked(adDataBinder.getAdRequestNative(), AdWebviewTemplate.this);
                }
            }
        }));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Loading starts in the constructor, before the template is attached to a window.
        webView.loadUrl(adData.getCodeId());
    }
}
