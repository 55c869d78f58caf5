/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), an outside
 * share and sign-in service that is not rebuilt here: no platform is installed.
 */
package com.umeng.socialize.bean;

/**
 * 分享与第三方登录的平台
 */
public enum SHARE_MEDIA {
    /**
     * Lists fewer platforms than the SDK's enum.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    SMS,
    EMAIL,
    MORE,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    GOOGLEPLUS,
    YNOTE,
    EVERNOTE;

    /**
     * 按名称（toString 的结果）找平台，找不到为 null
     */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.name().equals(name)) {
                return media;
            }
        }
        return null;
    }
}
