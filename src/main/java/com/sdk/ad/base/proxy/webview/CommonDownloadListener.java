/*
 * Handles WebView download requests by passing the URL to whatever activity resolves an
 * ACTION_VIEW intent, so the download runs outside the WebView.
 */
package com.sdk.ad.base.proxy.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.sdk.ad.base.util.ContextUtils;
import com.sdk.ad.base.util.LogUtils;

/**
 * 网页中的下载链接交给系统浏览器处理
 */
public class CommonDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Context context = ContextUtils.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The application context is not an Activity, so starting an activity from it needs
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Failures, such as no app able to open the URL or a null context before
        // ContextUtils.init, are caught and logged instead of reaching the WebView.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("download failed: " + url, e);
        }
    }
}
