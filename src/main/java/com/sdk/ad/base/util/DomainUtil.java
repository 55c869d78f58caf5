package com.sdk.ad.base.util;

/**
 * 配置请求失败后的备用地址
 */
public class DomainUtil {

    /**
     * https 请求失败时改用同一主机的 http 重试；已是 http 时没有备用地址，返回空串
     */
    public static String replaceHost(String url) {
        if (url != null && url.startsWith("https://")) {
            return "http://" + url.substring("https://".length());
        }
        // Empty for null, http and any other non-https url.
        return "";
    }
}
