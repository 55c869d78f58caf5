/*
 * Shows a modal dialog from the dialog_confirm layout with just a message and cancel and confirm
 * buttons, styled with MyDialog by the two-argument constructor. The message is stored at
 * construction and put into its view in onCreate. Each button passes its click to the listener set
 * through setListener, which must close the dialog itself because the button handlers do not.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

public class ConfirmDialog extends AlertDialog {

    TextView mContent, mTcancel, mTconfirm;

    String content;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * There is no title here; the single string becomes the dialog's whole message.
     */
    public ConfirmDialog(Context context, String content) {
        this(context, R.style.MyDialog);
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
        mTcancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checking for null on each click lets the dialog be shown safely before any
                // listener is attached.
                if (listener != null) listener.OnClickCancel();
            }
        });
        mTconfirm.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnClickConfirm();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only passes the event to the superclass, leaving the default touch behaviour unchanged.
        return super.onTouchEvent(event);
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
