package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * 取消收藏/删除确认框：左右两个按钮的文字可由调用方给出，空串时用布局里的“取消”“确定”；按钮只回调，由 listener 关闭。
 */
public class UnCollectDialog extends AlertDialog {

    TextView mContent, mTcancel, mTconfirm;
    String content, cancel, confirm;

    public UnCollectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UnCollectDialog(Context context, String cancel, String confirm, String content) {
        this(context, R.style.MyDialog);
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        mContent = this.findViewById(R.id.tv_content);
        mTcancel = this.findViewById(R.id.tv_cancel);
        mTconfirm = this.findViewById(R.id.tv_confirm);
        mContent.setText(content);
        if (!TextUtils.isEmpty(cancel)) mTcancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm)) mTconfirm.setText(confirm);
        mTcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnClickCancel();
            }
        });
        mTconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnClickConfirm();
            }
        });
    }

    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }
}
