/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.media.UMWeb), an outside share
 * service that is not rebuilt here.
 */
package com.umeng.socialize.media;

/**
 * 分享的网页
 */
public class UMWeb {

    /**
     * Url, title, description and thumb are all dropped here.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
