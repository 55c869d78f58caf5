/*
 * Routes GET requests to the implementation set through setProxy, or to the shared DefaultHttpImpl
 * while none is set; setting null restores the default.
 */
package com.sdk.ad.base.proxy.network;

public class HttpProxy {

    private static IHttpProxy sImpl;
    private static IHttpProxy sDefaultImpl = new DefaultHttpImpl();


    public static void httpGet(String url, IHttpCallback callback) {
        if (null == sImpl) {
            sDefaultImpl.httpGet(url, callback);
        } else {
            sImpl.httpGet(url, callback);
        }
    }

    public void setProxy(IHttpProxy proxy) {
        sImpl = proxy;
    }
}
