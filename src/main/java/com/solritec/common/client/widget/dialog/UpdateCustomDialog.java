/*
 * CollectDialog subclass that fixes the title, relabels the two buttons, and points their clicks
 * at an updateClickListener. The handlers are installed after the parent's onCreate, so they
 * replace any listener the parent put on tv_cancel and tv_confirm. Each handler reads the field
 * when clicked, not when it is installed.
 */
package com.solritec.common.client.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;
import com.solritec.common.client.widget.CollectDialog;

/**
 * 版本更新提示框：标题为“发现新版本”的 CollectDialog，显示更新说明；“以后再说”和“立即更新”只回调
 * updateClickListener，由调用方关闭。
 * listener 可在 show 之后再设。
 */
public class UpdateCustomDialog extends CollectDialog {
    private updateClickListener mUpdateClickListener;

    public UpdateCustomDialog(Context context, String content) {
        super(context, "发现新版本", content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only touches outside the dialog are blocked; this call does not affect the back key.
        setCanceledOnTouchOutside(false);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText("以后再说");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and the dialog stays open.
                if (mUpdateClickListener != null) mUpdateClickListener.clickCancel(v);
            }
        });
        TextView ok = findViewById(R.id.tv_confirm);
        ok.setText("立即更新");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog itself, so the listener has to close it, for
                // example after starting the update.
                if (mUpdateClickListener != null) mUpdateClickListener.clickOk(v);
            }
        });
    }

    public void setmUpdateClickListener(updateClickListener listener) {
        this.mUpdateClickListener = listener;
    }

    public interface updateClickListener {
        void clickCancel(View v);

        void clickOk(View v);
    }
}
