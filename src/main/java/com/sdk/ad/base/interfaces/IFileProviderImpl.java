package com.sdk.ad.base.interfaces;

/**
 * 宿主提供的文件访问（FileProvider）实现，初始化时交给各广告平台
 */
public interface IFileProviderImpl {
}
