/*
 * Stand-in for AgentWeb (com.just.agentweb.WebLifeCycle), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 随 Activity 的生命周期暂停、恢复、销毁 WebView
 */
public class WebLifeCycle {

    private final WebView mWebView;

    WebLifeCycle(WebView webView) {
        this.mWebView = webView;
    }

    public void onResume() {
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    public void onPause() {
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    public void onDestroy() {
        mWebView.stopLoading();
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
    }
}
