/*
 * Shows a modal confirmation dialog from the dialog_collect layout, with a title, a message and
 * cancel and confirm buttons. The three-argument constructor chains to the themed one with
 * MyDialog and keeps the two strings, and onCreate writes them into the views when the dialog is
 * first created. The button clicks go to an optional listener, and the dialog does not close
 * itself, so dismissing it is up to the listener.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

public class CollectDialog extends AlertDialog {

    TextView mContent, mTitle, mTcancel, mTconfirm;
    String content, title;

    public CollectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CollectDialog(Context context, String title, String content) {
        // The texts are only stored here and are applied in onCreate, so changing these fields
        // after the dialog is created has no visible effect.
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collect);
        mContent = this.findViewById(R.id.tv_content);
        mTitle = this.findViewById(R.id.tv_title);
        mTcancel = this.findViewById(R.id.tv_cancel);
        mTconfirm = this.findViewById(R.id.tv_confirm);
        mTitle.setText(title);
        mContent.setText(content);
        mTcancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null listener turns the button into a no-op, because the null check is made on
                // every click.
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
        return super.onTouchEvent(event);
    }

    private onClickListener listener;

    /**
     * Replaces any earlier listener; only one receives callbacks.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

}
