/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.UMShareConfig), an outside
 * share and sign-in service that is not rebuilt here.
 */
package com.umeng.socialize;

/**
 * 分享与登录的配置
 */
public class UMShareConfig {

    /**
     * 取用户信息前是否先授权
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        // The flag is dropped here. The SDK keeps it.
        return this;
    }
}
