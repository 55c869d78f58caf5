/*
 * Confirm dialog that relabels its two buttons once the parent has built its views.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 取消收藏/删除确认框：ConfirmDialog 的左右两个按钮换成调用方给出的文字，空串时用布局里的“取消”“确定”；
 * 按钮只回调，由 listener 关闭。
 */
public class UnCollectDialog extends ConfirmDialog {

    String cancel, confirm;

    public UnCollectDialog(Context context, String cancel, String confirm, String content) {
        super(context, content);
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it overrides whatever labels that call put on the buttons.
        // A null or empty string leaves the existing label.
        if (!TextUtils.isEmpty(cancel)) mTcancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm)) mTconfirm.setText(confirm);
    }
}
