/*
 * Declares four no-argument initialisation hooks plus getViewRes, which returns an int.
 */
package com.solritec.common.client.inter;

public interface IMuliteStateBase {
    int getViewRes();

    void initToolbar();

    void initDagger();

    void initData();

    void initViewsAndListener();
}
