/*
 * Receives the result of one HTTP GET: either the body text or an error code and message.
 */
package com.sdk.ad.base.proxy.network;

public interface IHttpCallback {
    /**
     * Http请求完成回调
     */
    void onResponse(String response);

    /**
     * Http请求错误回调
     */
    void onError(int code, String message);
}
