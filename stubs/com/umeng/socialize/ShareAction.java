/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), an outside share
 * service that is not rebuilt here. No platform client is installed on this host, so share()
 * answers through the callback's error path, unless a test's own call installs the platform.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.EnumSet;
import java.util.Set;

/**
 * 一次分享：内容、平台、回调，share() 发出
 */
public class ShareAction {

    /**
     * Stands in for the SDK's client check. Every instance shares it until install(platform,
     * false).
     */
    private static final Set<SHARE_MEDIA> installed = EnumSet.noneOf(SHARE_MEDIA.class);

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.mListener = listener;
        return this;
    }

    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        if (mPlatform != null && installed.contains(mPlatform)) {
            mListener.onResult(mPlatform);
        } else {
            mListener.onError(mPlatform, new IllegalStateException(mPlatform + " 客户端未安装"));
        }
    }

    /**
     * 只给测试用：装上（或卸下）一个平台客户端，装上后分享到它即成功
     */
    public static void install(SHARE_MEDIA platform, boolean on) {
        if (on) {
            installed.add(platform);
        } else {
            installed.remove(platform);
        }
    }
}
