/*
 * Stand-in for AgentWeb (com.just.agentweb.DefaultWebClient), which no registry here serves:
 * written from the app's callers.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * AgentWeb 的默认 WebViewClient：http(s) 链接留在 WebView 里；其他 scheme 的链接交给能处理它的
 * 应用（OpenOtherPageWays.ASK 时先问用户），没有应用能处理时按 interceptUnkownUrl 拦下；
 * 主页面加载出错时显示错误页。
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    /**
     * 打开其他应用的方式
     */
    public enum OpenOtherPageWays {
        /**
         * 先弹窗询问用户
         */
        ASK
    }

    private final Activity mActivity;
    private final AgentWeb mAgentWeb;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(Activity activity, AgentWeb agentWeb, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.mActivity = activity;
        this.mAgentWeb = agentWeb;
        this.mWays = ways;
        this.mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    /**
     * @return true 表示 WebView 不加载该链接
     */
    private boolean handleUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("about:")) {
            return false;
        }
        final Intent intent;
        try {
            intent = url.startsWith("intent://")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        if (mWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("即将离开当前页面，打开其他应用")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mActivity.startActivity(intent);
                        }
                    })
                    .show();
        } else {
            mActivity.startActivity(intent);
        }
        return true;
    }

    /**
     * Only the request-based onReceivedError is overridden. Android calls that callback only from
     * API 23 on, so on older devices this stub never shows the error page. AgentWeb's own client
     * also handles the older string-based onReceivedError.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mAgentWeb.showErrorPage();
        }
    }
}
