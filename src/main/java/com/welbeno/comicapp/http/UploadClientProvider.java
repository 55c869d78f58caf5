/*
 * Builds one shared OkHttp client for uploads, with 30-second read and write timeouts. It is
 * created on the first call under a lock on the class and reused after that.
 */
package com.welbeno.comicapp.http;

import android.content.Context;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class UploadClientProvider {
    private static final String TAG = "OkHttpClientManagerUpload";
    private static OkHttpClient client = null;

    public static OkHttpClient getUploadClient(Context context) {
        if (client == null) {
            synchronized (UploadClientProvider.class) {
                if (client == null) {
                    // At level NONE, the logging interceptor passes traffic through without
                    // logging anything.
                    okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
                    client = new OkHttpClient.Builder()
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(level))
                            .addInterceptor(new HeaderInterceptor())
                            .build();
                }
            }
        }

        return client;
    }
}
