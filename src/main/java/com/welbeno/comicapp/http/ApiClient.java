/*
 * Builds Retrofit service proxies for a main server and an upload path, using OkHttp clients from
 * HttpClientFactory and UploadClientProvider. The static context set through setContext serves
 * both the connectivity check and the failure toast. Each create method checks connectivity and
 * queues a toast message when offline, but still builds and returns a Retrofit, so the check never
 * blocks a request. The base URL comes from the system property comicapp.server, falling back to a
 * fixed address. A new Retrofit and service object is built on every get call.
 */
package com.welbeno.comicapp.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.api.ComicApi;
import com.solritec.common.client.utils.Tools;

import retrofit2.Retrofit;

/**
 * @Description: 接口请求
 */
public class ApiClient {

    /**
     * Used by the connectivity check, both clients and the toast handler; it stays null until
     * setContext is called.
     */
    static Context context;
    private static Retrofit.Builder retrofitBuilder;

    @SuppressLint("HandlerLeak")
    private static Handler toastHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if(context!=null)
                        Toast.makeText(context,"网络加载失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    public static Retrofit createRetrofit(String baseurl) {
        if(!Tools.isConnected(context))
            toastHandler.sendEmptyMessage(1);
        // createAsync makes the resulting Observables run their calls through OkHttp's enqueue, so
        // callers need not pick a background scheduler.
        return getRetrofitBuilder()
                .client(HttpClientFactory.getLoggingClient(context)) 
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync())//用来将Call<>转换为Observable<>
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())//解析方法
                .baseUrl(baseurl)//设置baseUrl
                .build();//创建retrofit
    }
    public static Retrofit createUploadRetrofit(String baseurl) {
        if(!Tools.isConnected(context))
            toastHandler.sendEmptyMessage(1);
        return getRetrofitBuilder()
                .client(UploadClientProvider.getUploadClient(context))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync())//用来将Call<>转换为Observable<>
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())//解析方法
                .baseUrl(baseurl)//设置baseUrl
                .build();//创建retrofit
    }

    /**
     * Created lazily under a lock on ApiClient; both create methods configure and build from this
     * one instance.
     */
    private static Retrofit.Builder getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            synchronized (ApiClient.class) {
                if (retrofitBuilder == null) {
                    retrofitBuilder = new Retrofit.Builder();
                }
            }
        }
        return retrofitBuilder;
    }
    public static final String DEFAULT_TAG="default";
    public static final String UP_TAG="up";
    public static final String DOWN_TAG="down";

    public static void setContext(Context context) {
        ApiClient.context = context;
    }

    public static <K> K getYyzhuishuApi(Class<K> service){
        return createRetrofit("http://api.yyzhuishu.com/").create(service);
    }
    public static <K> K getApi(Class<K> service){
        return createRetrofit(System.getProperty("comicapp.server", "https://www.app-backend.example/")).create(service);
    }
    public static ComicApi getComicUploadService() {
        return createUploadRetrofit(System.getProperty("comicapp.server", "https://www.app-backend.example/")).create(ComicApi.class);
    }
    public static ComicApi getComicService() {
        return createRetrofit(System.getProperty("comicapp.server", "https://www.app-backend.example/")).create(ComicApi.class);
    }
}
