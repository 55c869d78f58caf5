/*
 * Callbacks for the download and install lifecycle of an app ad; each passes a Bundle of extra
 * data, progress also passes an int and install passes the package name.
 */
package com.sdk.ad.base.listener;

import android.os.Bundle;

/**
 * 应用类广告的下载状态
 */
public interface IAdDownloadListener {
    void onDownloadStart(Bundle bundle);

    void onDownloadProgress(int progress, Bundle bundle);

    void onDownloadContinued(Bundle bundle);

    void onDownloadPaused(Bundle bundle);

    void onDownloadCanceled(Bundle bundle);

    void onDownloadFinished(Bundle bundle);

    void onDownloadFailed(Bundle bundle);

    void onApkInstalled(String packageName, Bundle bundle);
}
