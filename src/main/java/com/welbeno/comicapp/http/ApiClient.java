package com.welbeno.comicapp.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.api.ComicApi;
import com.solritec.common.client.utils.Tools;

import retrofit2.t;

/**
 * @Description: 接口请求
 */
public class ApiClient {

    /**
     * Must be set through setContext before any create call; while null, the offline toast is
     * skipped.
     */
    static Context context;
    private static t.b retrofitBuilder;

    /**
     * The Handler is bound to the looper of the thread that loads this class, so the toast is
     * shown on that thread.
     */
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


    public static t createRetrofit(String baseurl) {
        // Being offline only shows a toast; the Retrofit instance is still built and returned.
        if(!Tools.isConnected(context))
            toastHandler.sendEmptyMessage(1);
        // The builder is shared. Each call adds another client-independent converter and call
        // adapter to the same builder, so these lists grow with every call.
        return getRetrofitBuilder()
                .a(HttpClientProvider.getClient(context)) 
                .a(retrofit2.adapter.rxjava2.g_2.b())//用来将Call<>转换为Observable<>
                .a(retrofit2.y.a.a.a())//解析方法
                .a(baseurl)//设置baseUrl
                .a();//创建retrofit
    }
    public static t createUploadRetrofit(String baseurl) {
        if(!Tools.isConnected(context))
            toastHandler.sendEmptyMessage(1);
        return getRetrofitBuilder()
                .a(UploadClientProvider.getUploadClient(context))
                .a(retrofit2.adapter.rxjava2.g_2.b())//用来将Call<>转换为Observable<>
                .a(retrofit2.y.a.a.a())//解析方法
                .a(baseurl)//设置baseUrl
                .a();//创建retrofit
    }

    /**
     * Double-checked locking without volatile; the builder is also mutated by callers outside the
     * lock.
     */
    private static t.b getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            synchronized (ApiClient.class) {
                if (retrofitBuilder == null) {
                    retrofitBuilder = new t.b();
                }
            }
        }
        return retrofitBuilder;
    }
    public static final String DEFAULT_TAG="default";
    public static final String UP_TAG="up";
    public static final String DOWN_TAG="down";

    /**
     * Stores the given context statically for the lifetime of the process.
     */
    public static void setContext(Context context) {
        ApiClient.context = context;
    }

    /**
     * A new Retrofit instance is built on every call; callers should cache the service they get
     * back.
     */
    public static <K> K getYyzhuishuApi(Class<K> service){
        return createRetrofit("http://api.yyzhuishu.com/").a(service);
    }
    public static <K> K getApi(Class<K> service){
        return createRetrofit("https://www.app-backend.example/").a(service);
    }
    public static ComicApi getComicUploadService() {
        return createUploadRetrofit("https://www.app-backend.example/").a(ComicApi.class);
    }
    public static ComicApi getComicService() {
        return createRetrofit("https://www.app-backend.example/").a(ComicApi.class);
    }
}
