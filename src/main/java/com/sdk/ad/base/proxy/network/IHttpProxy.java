/*
 * Pluggable HTTP GET transport that reports each result through an IHttpCallback.
 */
package com.sdk.ad.base.proxy.network;

public interface IHttpProxy {
    void httpGet(String url, IHttpCallback callback);
}
