package com.solritec.common.client.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * 版本更新提示框：显示更新说明，“以后再说”和“立即更新”只回调 updateClickListener，由调用方关闭。
 * listener 可在 show 之后再设。
 */
public class UpdateCustomDialog extends AlertDialog {
    private String content;
    private updateClickListener mUpdateClickListener;

    public UpdateCustomDialog(Context context, String content) {
        super(context, R.style.MyDialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collect);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText("发现新版本");
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText("以后再说");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUpdateClickListener != null) mUpdateClickListener.clickCancel(v);
            }
        });
        TextView ok = findViewById(R.id.tv_confirm);
        ok.setText("立即更新");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
