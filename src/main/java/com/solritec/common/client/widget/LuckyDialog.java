/*
 * Shows a custom-layout dialog with a text line, an optional remotely loaded image and one close
 * button whose click is passed to a caller-supplied listener. Values are collected through the
 * nested Builder, copied into the dialog by the Builder constructor and applied to the views only
 * in onCreate. Because of that, they must be set before the dialog is first shown. showDialog
 * wraps show() so that nothing appears once the hosting Activity is going away.
 */
package com.solritec.common.client.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.common.client.R;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;

public class LuckyDialog extends AlertDialog {
    private Context context;
    private TextView tvContent;
    private Button btnClose;
    /**
     * May stay null, as the constructors taking a Context do not set it; the click handler checks
     * for that.
     */
    onClickListener listener;
    private String content;
    private String btnText;
    private String url;
    private ImageView ivLuckyTips;
    CountDownTimer countDownTimer;
    private View view;

    public LuckyDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 取消按鈕監聽
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lucky);
        tvContent = (TextView) findViewById(R.id.tv_lucky_num);
        tvContent.setText(content);
        ivLuckyTips = (ImageView) findViewById(R.id.iv_lucky_tip);
        btnClose = (Button) findViewById(R.id.bt_lucky_close);
        // The image is fetched only when both a context and a non-empty url exist; otherwise the
        // ImageView keeps whatever the layout defines.
        if (context != null&&!Tools.isEmptyString(url)) {
            ImageLoaderUtil.LoadImageNoCache(context,url,ivLuckyTips);
        }
        btnClose.setText(btnText);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does not dismiss the dialog itself, so closing it is left to the
                // listener; with no listener, a press does nothing.
                if (listener != null) {
                    listener.OnClickCancel();
                }
            }
        });
    }



    public void showDialog(){
        // The context must be an Activity, or the casts throw ClassCastException; a null context
        // (as from the no-argument Builder) skips showing.
        if (context != null && !((Activity)context).isDestroyed() && !((Activity) context).isFinishing()){
            show();
        }
    }

    /**
     * Always applies the MyDialog style; the copied values are read later in onCreate.
     */
    public LuckyDialog(Builder builder) {
        super(builder.mContext, R.style.MyDialog);
        this.context = builder.mContext;
        this.content = builder.content;
        this.btnText = builder.btnText;
        this.listener = builder.listener;
        this.url = builder.url;
    }


    public LuckyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Only OnClickCancel is called from the close button's click handler in this class.
     */
    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }

    public static class Builder {
        private Context mContext;
        private String content;
        private onClickListener listener;
        private String btnText;
        private String url;
        private View view;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Leaves mContext null, so a dialog built from it reaches showDialog with a null context
         * and is never shown.
         */
        public Builder() {
        }

        public LuckyDialog build() {
            return new LuckyDialog(this);
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnClickListener(onClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder seturl(String url) {
            this.url = url;
            return this;
        }
    }
}
