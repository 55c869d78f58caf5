package com.solritec.common.client.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * 签到奖励弹框：奖励内容、按奖励类型（1 阅读券，2 免广告特权）显示的图标和一个按钮；按钮只回调
 * OnClickCancel，由 listener 关闭。与 LuckyDialog 共用布局。
 */
public class SignedDialog extends AlertDialog {
    private Context context;
    onClickListener listener;
    private String content;
    private int type;

    public SignedDialog(Builder builder) {
        super(builder.mContext, R.style.MyDialog);
        this.context = builder.mContext;
        this.content = builder.content;
        this.type = builder.type;
        this.listener = builder.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lucky);
        TextView tvContent = findViewById(R.id.tv_lucky_num);
        tvContent.setText(content);
        ImageView ivType = findViewById(R.id.iv_lucky_tip);
        ivType.setImageResource(type == 2 ? R.mipmap.pop_sign_in_vip : R.mipmap.pop_sign_in_ticket);
        Button btnClose = findViewById(R.id.bt_lucky_close);
        btnClose.setText("开心收下");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClickCancel();
                }
            }
        });
    }

    public void showDialog() {
        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
            show();
        }
    }

    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }

    public static class Builder {
        private Context mContext;
        private String content;
        private int type;
        private onClickListener listener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public SignedDialog build() {
            return new SignedDialog(this);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setOnClickListener(onClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
