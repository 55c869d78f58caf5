/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), an outside
 * share and sign-in service that is not rebuilt here. No platform client is installed on this
 * host, so every sign-in answers through the listener's error path and signs nobody in.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录入口
 */
public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * 没有平台，配置不改变什么
     */
    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * 取平台用户信息：没有安装任何平台，回调 onError
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failAuth(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * 授权：没有安装任何平台，回调 onError
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failAuth(platform, ACTION_AUTHORIZE, listener);
    }

    /**
     * 取消授权：没有安装任何平台，回调 onError
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failAuth(platform, ACTION_DELETE, listener);
    }

    /**
     * Both callbacks fire before the call returns. The SDK answers later, when the platform client
     * comes back.
     */
    private static void failAuth(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, action, new IllegalStateException(platform + " 客户端未安装"));
    }

    /**
     * 平台客户端返回时转交结果；这里没有平台，没有要转交的
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 释放与 Activity 相关的资源；这里不持有任何资源
     */
    public void release() {
    }
}
