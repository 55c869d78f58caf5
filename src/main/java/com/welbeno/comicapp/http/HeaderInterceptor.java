/*
 * Rebuilds every outgoing request with a set of fixed headers held in a map and passes it down the
 * OkHttp chain. The map is filled only through the nested Builder. Builder wraps one interceptor
 * instance and build hands out that same instance, so headers added after build still reach it.
 */
package com.welbeno.comicapp.http;

import com.solritec.common.client.utils.KLog;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HeaderInterceptor implements Interceptor {

    private Map<String,String> headers=new HashMap<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request orignalRequest=chain.request();
        Request.Builder requestBuiler=orignalRequest.newBuilder();
        // Re-applies the original method and body, so the rebuilt request keeps its verb and
        // payload.
        requestBuiler.method(orignalRequest.method(),orignalRequest.body());
        // With an empty map, as from the no-argument constructor, the request goes through with
        // only the logging step added.
        if(headers.size()>0){
            Set<String> keys=headers.keySet();
            Iterator<String> iterator=keys.iterator();
            String headkey;
            while(iterator.hasNext()){
                headkey=iterator.next();
                // Each configured header is set through header, replacing any value of the same name
                // already on the request.
                requestBuiler.header(headkey,headers.get(headkey));
            }
        }
        Request newRequest=requestBuiler.build();
        KLog.e("newRequest=="+newRequest.url());
        return chain.proceed(newRequest);
    }

     public static class Builder {
        HeaderInterceptor interceptor=new HeaderInterceptor(); 

        public HeaderInterceptor.Builder addHeader(String key,String value){
            // This is a HashMap put, so a repeated key keeps only the last value.
            interceptor.headers.put(key,value);
            return this;
        }

        /**
         * The numeric overloads store String.valueOf of the value, e.g. 5 becomes "5" and 2.5f
         * becomes "2.5".
         */
        public HeaderInterceptor.Builder addHeader(String key,int value){
            return addHeader(key, String.valueOf(value));
        }
        public HeaderInterceptor.Builder addHeader(String key,float value){
            return addHeader(key, String.valueOf(value));
        }
        public HeaderInterceptor.Builder addHeader(String key,long value){
            return addHeader(key, String.valueOf(value));
        }
        public HeaderInterceptor.Builder addHeader(String key,double value){
            return addHeader(key, String.valueOf(value));
        }

        public HeaderInterceptor build(){
            return interceptor;
        }
    }
}
