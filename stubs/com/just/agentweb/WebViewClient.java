/*
 * Stand-in for AgentWeb (com.just.agentweb.WebViewClient), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * 调用方继承的 WebViewClient：没有覆盖或调用 super 的方法交给 AgentWeb 的 DefaultWebClient
 * （打开其他应用的链接、主页面出错时的错误页）。
 */
public class WebViewClient extends android.webkit.WebViewClient {

    /**
     * 下一环，AgentWeb 建好时设为 DefaultWebClient
     */
    android.webkit.WebViewClient mDelegate;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (mDelegate != null) {
            return mDelegate.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDelegate != null) {
            return mDelegate.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mDelegate != null) {
            mDelegate.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }
}
