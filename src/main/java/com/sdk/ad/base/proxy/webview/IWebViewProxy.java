/*
 * Host hook for opening a URL in its own web view instead of the default activity.
 */
package com.sdk.ad.base.proxy.webview;

public interface IWebViewProxy {
    void openPage(String url);
}
