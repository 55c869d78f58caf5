/*
 * Stand-in for AgentWeb (com.just.agentweb.AbsAgentWebSettings), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 常用的 WebView 设置：打开 JavaScript（页面脚本要调 addJavaObject 注册的对象）和 DOM 存储，
 * 页面按宽度适配。子类可在 toSetting 里再改，bindAgentWebSupport 在 AgentWeb 建好后回调。
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    private WebSettings mWebSettings;

    /**
     * AgentWeb 建好后回调
     */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /**
     * Only these five WebSettings are applied here; the library's settings also set the cache mode
     * and zoom.
     */
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
