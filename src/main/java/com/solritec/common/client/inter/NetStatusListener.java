/*
 * Declares a single callback that receives two strings, netState and mobile.
 */
package com.solritec.common.client.inter;

public interface NetStatusListener {
    void netType(String netState, String mobile);
}
