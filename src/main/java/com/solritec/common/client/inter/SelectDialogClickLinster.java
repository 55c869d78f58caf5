/*
 * Declares four no-argument callbacks: report, noInteresting, watchOne and cancelWatchOne.
 */
package com.solritec.common.client.inter;

public interface SelectDialogClickLinster {
    void report();

    void noInteresting();

    void watchOne();

    void cancelWatchOne();
}
