/*
 * Shows a modal coupon notice from the dialog_commment_coupon layout, with the title in one text
 * view and the content string in a separate number view. The stored strings are set in onCreate,
 * and the only interactive control, the close icon, reports OnClickCancel to the listener.
 * OnClickConfirm is declared in the interface, but nothing in this class calls it.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.common.client.R;

public class CommentCouponDialog extends AlertDialog {

    private TextView titleNum, titleTxt;
    private ImageView iconClose;
    String content, title;

    /**
     * Used by itself, this constructor leaves title and content null, so both text views show
     * nothing.
     */
    public CommentCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commment_coupon);
        titleTxt = this.findViewById(R.id.tv_coupon_title);
        titleTxt.setText(title);
        titleNum = this.findViewById(R.id.tv_coupon_num);
        // Whatever string is passed as content goes into the number field as it is; no formatting
        // is applied.
        titleNum.setText(content);
        iconClose = findViewById(R.id.iv_coupon_close);
        iconClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the listener has to close it when the close
                // icon is tapped.
                if (listener != null) listener.OnClickCancel();
            }
        });
    }

    public CommentCouponDialog(Context context, String title, String content) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implementers must still provide OnClickConfirm, even though this dialog only calls
     * OnClickCancel.
     */
    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

}
