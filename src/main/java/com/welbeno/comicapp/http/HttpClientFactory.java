package com.welbeno.comicapp.http;

import android.content.Context;

import f.b0;
import f.d0;
import f.s;
import f.y;

/**http请求功能**/
public class HttpClientFactory {
    public static b0 defaultClient;
    public static b0 loggingClient;
     
    /**
     * Lazy init without locking, so two threads may each build a client.
     */
    public static b0 getDefaultClient() {
        if(defaultClient == null) {
            defaultClient = new b0().T().a();
        }
        return defaultClient;
    } 

    public static d0 createRequest(String url) {
        return new d0.a()
                .c(url)
                .a();
    }

    public static d0 createRequestWithBody(String url, y requestBody) {
        // This body object is built but never attached to the request.
        s body = new s.a().a();
        return new d0.a()
                .c(url)
                .c(requestBody)
                .a();
    }

    public static b0 getLoggingClient(Context context) {
        if(loggingClient == null) {
                // Logs full request and response bodies.
                loggingClient = new b0().T().a(new f.l0.a().b(f.l0.a.a_2.BODY))
                        .a();
        }
        return loggingClient;
    }
}
