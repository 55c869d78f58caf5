package com.sdk.ad.config;

/**
 * 配置请求的扩展参数
 */
public interface IAdconfigReaderExt {
    /**
     * 追加到配置地址后的参数，需以 "&" 开头
     */
    String appendUrlParams();

    /**
     * 云端配置更新间隔，毫秒；小于等于 0 时用默认的一分钟
     */
    long getUpdateInterval();
}
