/*
 * Stand-in for AgentWeb (com.just.agentweb.IAgentWebSettings), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的设置
 */
public interface IAgentWebSettings {

    /**
     * 设置给定的 WebView，返回带着其 WebSettings 的对象
     */
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
