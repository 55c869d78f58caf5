/*
 * Identifies a request by provider, scene ID and code ID, the same three values AdSourceConfigBase
 * is built from.
 */
package com.sdk.ad.base.interfaces;

/**
 * <p>
 *  异步请求需传递的参数
 * </p>
 */
public interface IAdRequestNative {

    String getAdProvider();

    String getSceneId();

    String getCodeId();
}
