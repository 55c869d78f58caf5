/*
 * Overrides toggle with an empty body. CompoundButton's click handling goes through toggle, so a
 * click leaves the checked state as it was, and setChecked is the only way to change it.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 点击时不自己切换的 CheckBox：选中状态只由 setChecked 改变，由页面在点击回调里切换。
 */
public class MyCheckbox extends AppCompatCheckBox {

    public MyCheckbox(Context context) {
        super(context);
    }

    public MyCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
    }
}
