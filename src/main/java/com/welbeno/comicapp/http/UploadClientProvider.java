package com.welbeno.comicapp.http;

import android.content.Context;

import f.b0;

import java.util.concurrent.TimeUnit;

public class UploadClientProvider {
    private static final String TAG = "OkHttpClientManagerUpload";
    private static b0 client = null;

    public static b0 getUploadClient(Context context) {
        if (client == null) {
            synchronized (UploadClientProvider.class) {
                if (client == null) {
                    // The logging level is NONE, so the logging interceptor writes nothing.
                    f.l0.a.a_2 level = f.l0.a.a_2.NONE;
                    // Read and write timeouts are 30 seconds each for slow uploads. The
                    // HeaderInterceptor here has no headers.
                    client = new b0.a()
                            .d(30, TimeUnit.SECONDS)
                            .e(30, TimeUnit.SECONDS)
                            .a(new f.l0.a().b(level))
                            .a(new HeaderInterceptor())
                            .a();
                }
            }
        }

        return client;
    }
}
