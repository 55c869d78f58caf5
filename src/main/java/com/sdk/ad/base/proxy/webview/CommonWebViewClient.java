/*
 * WebViewClient that reports the first finished page as a show and turns later link taps into
 * clicks. http links tapped more than 800 ms after construction open through WebViewProxy. tel:,
 * sms: and other schemes go to system activities, and the WebView never loads those itself.
 */
package com.sdk.ad.base.proxy.webview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

public class CommonWebViewClient extends WebViewClient {
    /**
     * Set once and never cleared, so onShow fires at most once per instance.
     */
    private boolean isFirstPageOk = false; //标识WebView的第一页页面是否加载OK了，false表示没有
    private long startTime = 0;
    private IWebviewStateListener mStateListener;

    public interface IWebviewStateListener {
        void onShow();
        void onClick();
    }

    public CommonWebViewClient() {
        isFirstPageOk = false;
        startTime = System.currentTimeMillis();
    }

    public CommonWebViewClient(IWebviewStateListener stateListener) {
        this.mStateListener = stateListener;
        isFirstPageOk = false;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!isFirstPageOk) {
            isFirstPageOk = true;
            if (mStateListener != null) {
                mStateListener.onShow();
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // The "http" prefix also matches "https".
            if (url.startsWith("http") || url.startsWith("https")) {
                if (null != mStateListener) {
                    long delta = 800;
                    long curTime = System.currentTimeMillis();
                    //判断对应的点击时间
                    if (Math.abs(curTime - startTime) > delta) {
                        mStateListener.onClick();
                        WebViewProxy.openPage(url, true);
                        return true;
                    }
                }
                // Without a listener, http links always load inside this WebView.
                return false;
            } else if (url.startsWith("tel:") || url.startsWith("sms:")) {// 电话、短信
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webView.getContext().startActivity(intent);
                return true;
            } else { // 其它：启动别的app
                // Clearing component and selector and adding CATEGORY_BROWSABLE leaves only
                // browsable activities that match the action and data.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                List<ResolveInfo> results = webView.getContext().getPackageManager()
                        .queryIntentActivities(intent,
                                PackageManager.MATCH_DEFAULT_ONLY);
                // An intent that no activity resolves is dropped instead of raising
                // ActivityNotFoundException.
                if (null != results && results.size() > 0) {
                    webView.getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
        // True for handled links, unresolved intents and exceptions alike, so the WebView skips
        // loading them.
        return true;
    }
}
