/*
 * Supplies AgentWeb with a FrameLayout and the WebView inside it, both built once in the
 * constructor and returned as the same instances on every call.
 */
package com.welbeno.comicapp.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;

/**
 * 网页界面交给 AgentWeb 的布局: 一个铺满的 FrameLayout 包着 WebView
 */
public class ActivityWebLayout implements IWebLayout<WebView, FrameLayout> {

    private final FrameLayout layout;
    private final WebView webView;

    public ActivityWebLayout(Activity activity) {
        layout = new FrameLayout(activity);
        webView = new WebView(activity);
        // MATCH_PARENT both ways makes the WebView fill whatever size the frame is given.
        layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public FrameLayout getLayout() {
        return layout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return webView;
    }
}
