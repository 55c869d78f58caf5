/*
 * Declares one callback that takes progress and total as longs, plus a done flag.
 */
package com.solritec.common.client.inter;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
