/*
 * Builds a LuckyDialog through its own Builder, passing the content, a fixed button text and the
 * listener, and keeps the reward type for onCreate. Once the parent has set up its views, onCreate
 * swaps the tip icon according to the type.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.solritec.common.client.R;

/**
 * 签到奖励弹框：LuckyDialog 的奖励内容与“开心收下”按钮，图标按奖励类型（1 阅读券，2 免广告特权）；
 * 按钮只回调 OnClickCancel，由 listener 关闭。
 */
public class SignedDialog extends LuckyDialog {
    private int type;

    public SignedDialog(Builder builder) {
        super(new LuckyDialog.Builder(builder.mContext).setContent(builder.content).setBtnText("开心收下")
                .setOnClickListener(builder.listener));
        // Set after super returns, so it is only read in onCreate, which runs later when the
        // dialog is shown.
        this.type = builder.type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivType = findViewById(R.id.iv_lucky_tip);
        // Type 2 gives the privilege icon; any other value, including the unset 0, gives the
        // ticket icon.
        ivType.setImageResource(type == 2 ? R.mipmap.pop_sign_in_vip : R.mipmap.pop_sign_in_ticket);
    }

    /**
     * Adds nothing to the parent listener, so the Builder can pass it straight to
     * LuckyDialog.Builder.
     */
    public interface onClickListener extends LuckyDialog.onClickListener {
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
