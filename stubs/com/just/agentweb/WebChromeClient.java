/*
 * Stand-in for AgentWeb (com.just.agentweb.WebChromeClient), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * 调用方继承的 WebChromeClient：没有覆盖或调用 super 的方法交给 AgentWeb 自己的处理
 * （进度条）。
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /**
     * 下一环，AgentWeb 建好时设置
     */
    android.webkit.WebChromeClient mDelegate;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) {
            mDelegate.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }
}
