/*
 * Passes each request on unchanged. Only when the request address contains one of three fixed
 * login paths and the response has Set-Cookie headers, it walks those headers with a synchronous
 * Observable and joins their name=value parts into a buffer. The response is always returned as
 * received.
 */
package com.welbeno.comicapp.http;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class CookieInterceptor implements Interceptor {
    private Context context;

    public CookieInterceptor(Context context){
        this.context = context;
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response= chain.proceed(originalRequest);
        // This is a substring test on the full URL string, so these paths still match when a query
        // string follows them.
        if (chain.request().url().toString().contains("http://new.ku6.com/mobile/loginforwoa") ||
                chain.request().url().toString().contains("http://passport.ku6.com/v3-mobileLogin.htm") ||
                chain.request().url().toString().contains("http://mapi.ku6.com/dk/user/login") ){
            if (!response.headers("Set-Cookie").isEmpty()) {
                final StringBuffer cookies = new StringBuffer();
                Observable.fromIterable(response.headers("Set-Cookie"))
                        .map(new Function<String, String>() {
                            @Override
                            public String apply(String s) throws Exception {
                                // Keeps only the text before the first semicolon, dropping
                                // attributes such as Path or Expires; "sid=ab12; Path=/" yields
                                // "sid=ab12", which is then appended as "sid=ab12;".
                                return s.split(";")[0];
                            }
                        })
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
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
