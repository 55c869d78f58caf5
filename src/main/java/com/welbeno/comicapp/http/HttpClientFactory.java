/*
 * Builds simple GET and multipart POST requests, and hands out two shared OkHttp clients. Each
 * client is built on the first get and reused after that.
 */
package com.welbeno.comicapp.http;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**http请求功能**/
public class HttpClientFactory {
    public static OkHttpClient defaultClient;
    public static OkHttpClient loggingClient;
     
    public static OkHttpClient getDefaultClient() {
        if(defaultClient == null) {
            defaultClient = new OkHttpClient().newBuilder().build();
        }
        return defaultClient;
    } 

    public static Request createRequest(String url) {
        // Request.Builder defaults to GET when no method is set.
        return new Request.Builder()
                .url(url)
                .build();
    }

    public static Request createRequestWithBody(String url, MultipartBody requestBody) {
        FormBody body = new FormBody.Builder().build();
        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
    }

    public static OkHttpClient getLoggingClient(Context context) {
        if(loggingClient == null) {
                // At BODY level, full headers and bodies of every request and response are logged.
                loggingClient = new OkHttpClient().newBuilder().addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY))
                        .build();
        }
        return loggingClient;
    }
}
