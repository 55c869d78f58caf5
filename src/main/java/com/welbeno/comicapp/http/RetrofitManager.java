package com.welbeno.comicapp.http;

import f.b0;

import java.util.concurrent.TimeUnit;

import retrofit2.t;

public class RetrofitManager {
    private static final int CONNECT_TIMEOUT = 5;
    private static final int READ_TIMEOUT = 10;
    private t retrofit;

    public static RetrofitManager getInstance() {
        return RetrofitManager.SingletonHolder.INSTANCE;
    }

    /**
     * 私有构造器，在该构造器中进行Retrofit的初始化
     */
    private RetrofitManager() {

        b0.a builder = new b0.a();
        // Connect timeout is 5 seconds, read and write are 10 seconds each.
        builder.b(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.e(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.d(READ_TIMEOUT, TimeUnit.SECONDS);
        // Every request made through this manager carries these fixed headers.
        builder.a(new HeaderInterceptor.Builder()
                .addHeader("paltform","android")
                .addHeader("userToken","USER_TOKEN_PLACEHOLDER")
                .addHeader("userId","123445")
                .build());

        retrofit = new retrofit2.t.b().a(builder.a())
                .a(retrofit2.adapter.rxjava2.g_2.a()) //rxjava2
                .a(retrofit2.y.a.a.a())
                .a("https://www.app-backend.example/")
                .a();
    }

    /**
     * 根据传入的api接口创建服务实例
     */
    public <T> T create(Class<T> service) {
        return retrofit.a(service);
    }

    /**
     * 内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * The holder class is loaded on first getInstance, giving thread-safe lazy initialization
         * without locks.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }
}
