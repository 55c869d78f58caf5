/*
 * Receives the outcome of a view-based ad request: either an error code with message, or the list
 * of rendered views.
 */
package com.sdk.ad.base.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.List;

/**
 * 广告视图回调
 */
public interface AdViewListener {
    void onError(IAdRequestNative adRequest, int errorCode, String errorMsg);

    void onLoadedView(IAdRequestNative adRequest, List<View> views);
}
