/*
 * Declares no-argument callbacks for loading, failed, success and no-network states, plus a retry
 * hook.
 */
package com.solritec.common.client.inter;

public interface InetRequest {
    void showLoading();

    void showFaild();

    void showSuccess();

    void showNoNet();

    void onRetry();
}
