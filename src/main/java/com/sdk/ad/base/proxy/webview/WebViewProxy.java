/*
 * Opens URLs through a host IWebViewProxy when one is registered and still reachable, and
 * otherwise through DefaultWebViewActivityImpl using the stored application context.
 */
package com.sdk.ad.base.proxy.webview;

import android.content.Context;

import java.lang.ref.WeakReference;

public class WebViewProxy {
    /**
     * Held weakly, so the host must keep its proxy alive; once the proxy is collected, calls fall
     * back to the default activity without notice.
     */
    private static WeakReference<IWebViewProxy> webViewProxyRef;
    private static Context appContext;

    public static void setWebViewProxy(IWebViewProxy proxy) {
        webViewProxyRef = new WeakReference<>(proxy);
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void openPage(String url) {
        openPage(url, false);
    }

    public static void openPage(String url, boolean showTitleBar) {
        if (null != webViewProxyRef && null != webViewProxyRef.get()) {
            // showTitleBar is not passed on; only the default activity uses it.
            webViewProxyRef.get().openPage(url);
        } else {
            DefaultWebViewActivityImpl.openPage(appContext, url, showTitleBar);
        }
    }
}
