/*
 * Shows one remote image with a close control in an AlertDialog built on the MyDialog style. The
 * URL is stored by the constructor and loaded in onCreate, and each click only calls the listener.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solritec.common.client.R;
import com.solritec.common.client.utils.ImageLoaderUtil;

/**
 * 首页活动弹窗：显示一张网络图片，点图片回调 OnClickConfirm，点关闭回调 OnClickCancel；由 listener 关闭。
 */
public class RegisterDialog extends AlertDialog {

    ImageView mImage;
    View mClose;
    String url;

    public RegisterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RegisterDialog(Context context, String url) {
        this(context, R.style.MyDialog);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        mImage = this.findViewById(R.id.iv_register_pic);
        mClose = this.findViewById(R.id.tv_register_close);
        // Loaded when the dialog is first created, not when it is constructed, so url must be set
        // before show.
        ImageLoaderUtil.LoadImageFitxy(getContext(), url, mImage);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on the image and on the close view do nothing.
                if (listener != null) listener.OnClickConfirm();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnClickCancel();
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
