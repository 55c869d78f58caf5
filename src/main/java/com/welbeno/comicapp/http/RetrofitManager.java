/*
 * Holds one Retrofit for the whole app, built on first use with its own OkHttp client that has
 * fixed timeouts and three fixed request headers. Callers reach it through getInstance and turn
 * API interfaces into service objects with create.
 */
package com.welbeno.comicapp.http;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class RetrofitManager {
    private static final int CONNECT_TIMEOUT = 5;
    private static final int READ_TIMEOUT = 10;
    private Retrofit retrofit;

    public static RetrofitManager getInstance() {
        return RetrofitManager.SingletonHolder.INSTANCE;
    }

    /**
     * 私有构造器，在该构造器中进行Retrofit的初始化
     */
    private RetrofitManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        // The write timeout reuses READ_TIMEOUT, so connect is capped at 5 seconds while write and
        // read wait up to 10.
        builder.writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new HeaderInterceptor.Builder()
                .addHeader("paltform","android")
                .addHeader("userToken","USER_TOKEN_PLACEHOLDER")
                .addHeader("userId","123445")
                .build());

        retrofit = new retrofit2.Retrofit.Builder().client(builder.build())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()) //rxjava2
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(System.getProperty("comicapp.server", "https://www.app-backend.example/"))
                .build();
    }

    /**
     * 根据传入的api接口创建服务实例
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder only when getInstance first touches it, so the manager
         * is built once, lazily, with no explicit lock.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }
}
