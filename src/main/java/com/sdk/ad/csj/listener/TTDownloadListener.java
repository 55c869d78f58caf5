/*
 * Turns CSJ app-download callbacks into IAdDownloadListener calls. It keeps the last reported
 * download state in mState so that a start event can be raised once at the beginning of a run.
 * Every forwarded call passes null as its extra argument.
 */
package com.sdk.ad.csj.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.util.LogUtils;

/**
 * "csj"广告下载监听器
 *
 */

public class TTDownloadListener implements TTAppDownloadListener {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_FINISHED = 4;
    /**
     * The last state seen from the SDK. It is updated even when no download listener is set, so
     * the start detection stays correct.
     */
    private int mState = STATE_IDLE;
    private IAdDownloadListener mDownloadListener;

    public TTDownloadListener(IAdDownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                 String appName) {
        if (mDownloadListener != null) {
            // Start is raised only from the idle state, that is on the first active callback or
            // after onIdle. Resuming after a pause or after a failure sends progress without a new
            // start.
            if (mState == STATE_IDLE) {
                mDownloadListener.onDownloadStart(null);
            }
            int progress = 0;
            // The multiplication is done in long before the division. For example, currBytes 512
            // and totalBytes 2048 give 51200 / 2048 = 25. A zero or negative total leaves the
            // progress at 0 and avoids division by zero.
            if (totalBytes > 0) {
                progress = (int) (currBytes * 100 / totalBytes);
            }
            if (AdConstant.USE_DEBUG_LOG) {
                LogUtils.d("tt_download_progress:" + progress);
            }
            mDownloadListener.onDownloadProgress(progress, null);
        }
        mState = STATE_DOWNLOADING;
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                 String appName) {
        mState = STATE_FAILED;
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadFailed(null);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        mState = STATE_FINISHED;
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadFinished(null);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                 String appName) {
        mState = STATE_PAUSED;
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadPaused(null);
        }
    }

    @Override
    public void onIdle() {
        // Resets the state so that the next active callback raises start again. Nothing is
        // forwarded.
        mState = STATE_IDLE;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (mDownloadListener != null) {
            // Only the app name is passed on; the file name is ignored.
            mDownloadListener.onApkInstalled(appName, null);
        }
    }
}
