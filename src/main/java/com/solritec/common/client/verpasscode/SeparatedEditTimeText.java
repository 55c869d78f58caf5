/*
 * Adds only clearText to SeparatedEditText. Setting empty text goes through onTextChanged, so an
 * attached listener gets textChanged with empty text unless maxLength is 0.
 */
package com.solritec.common.client.verpasscode;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 阅读超时后输入密码的分格输入框，输入与回调同 SeparatedEditText；可一次清空已输入的密码。
 */
public class SeparatedEditTimeText extends SeparatedEditText {

    public SeparatedEditTimeText(Context context) {
        super(context);
    }

    public SeparatedEditTimeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeparatedEditTimeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearText() {
        setText("");
    }
}
