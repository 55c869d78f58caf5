/*
 * Declares left, middle and right click callbacks, each given the clicked View and a String.
 */
package com.solritec.common.client.inter;

import android.view.View;

public interface CustomDialogOnClickListener {
    void onClickLeft(View v, String object);

    void onClickMid(View v, String object);

    void onClickRight(View v, String object);
}
