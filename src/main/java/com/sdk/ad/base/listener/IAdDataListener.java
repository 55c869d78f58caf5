/*
 * Receives the outcome of a data-based ad request: a list of data binders for the caller to
 * render, or an error code with message.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.List;

/**
 * 广告数据回调
 */
public interface IAdDataListener {
    void onAdLoad(IAdRequestNative adRequest, List<IAdDataBinder> adList);

    void onError(IAdRequestNative adRequest, int errorCode, String errorMsg);
}
