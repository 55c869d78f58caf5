/*
 * Callback that receives the body's total length and the running count of bytes written so far.
 */
package com.welbeno.comicapp.http;

public interface ProgressListener {
    void onProgress(long total, long progress);
}
