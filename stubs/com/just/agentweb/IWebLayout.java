/*
 * Stand-in for AgentWeb (com.just.agentweb.IWebLayout), which no registry here serves:
 * written from the app's callers (ActivityWebLayout).
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义的网页布局：getLayout 放进 AgentWeb 的父布局，getWebView 为其中的 WebView
 * （为 null 时 AgentWeb 自己建一个放进 getLayout）。
 */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    @NonNull
    V getLayout();

    @Nullable
    T getWebView();
}
