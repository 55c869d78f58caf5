package com.welbeno.comicapp.http;

import android.content.Context;

import d.a.b0;
import d.a.w0.o;

import f.d0;
import f.f0;
import f.w;

import java.io.IOException;

public class CookieInterceptor implements w {
    private Context context;

    public CookieInterceptor(Context context){
        this.context = context;
    }
    @Override
    public f0 intercept(w.a chain) throws IOException {
        d0 originalRequest = chain.request();
        f0 response= chain.proceed(originalRequest);
        // Only responses from these login URLs are inspected; all other responses pass through
        // unchanged.
        if (chain.request().n().toString().contains("http://new.ku6.com/mobile/loginforwoa") ||
                chain.request().n().toString().contains("http://passport.ku6.com/v3-mobileLogin.htm") ||
                chain.request().n().toString().contains("http://mapi.ku6.com/dk/user/login") ){
            if (!response.b("Set-Cookie").isEmpty()) {
                final StringBuffer cookies = new StringBuffer();
                // Keeps only the name=value part before the first ';' of each Set-Cookie header.
                // For example "a=1; Path=/" becomes "a=1;". The assembled string is never stored
                // and the response is returned unchanged.
                b0.f(response.b("Set-Cookie"))
                        .v(new o<String, String>() {
                            @Override
                            public String apply(String s) throws Exception {
                                return s.split(";")[0];
                            }
                        })
                        .i(new d.a.w0.g_2<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                cookies.append(s).append(";");
                            }
                        });
            }
        }
        return response;
    }
}
