/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.UMAuthListener), an outside
 * sign-in service that is not rebuilt here.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 授权与取用户信息的回调；action 见 UMShareAPI 的 ACTION_ 常量
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
