// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * Pauses or resumes the download of a download ad.
 */
public interface DownloadStatusController {
    void changeDownloadStatus();
}
