/*
 * Declares four no-argument initialisation hooks; the interface itself imposes no call order.
 */
package com.solritec.common.client.inter;

public interface IBase {
    void initToolbar();

    void initDagger();

    void initData();

    void initViewsAndListener();
}
