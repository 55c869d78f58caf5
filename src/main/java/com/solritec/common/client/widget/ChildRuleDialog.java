/*
 * Shows a modal dialog with a title, a body and cancel and confirm buttons, all from the
 * dialog_child_rule layout. The three-argument constructor applies the MyDialog theme and stores
 * the texts, and onCreate later puts them into the views, so they must be passed in before the
 * dialog is first shown. Each button only forwards its click to the registered listener, so
 * closing the dialog is left to that listener.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

public class ChildRuleDialog extends AlertDialog {

    private Context mContext;
    TextView mContent,mTitle, mTcancel, mTconfirm;
    private String content,title;
    public ChildRuleDialog(Context context, int themeResId) {
        // When this constructor is used alone, title and content stay null and the text views end
        // up empty.
        super(context, themeResId);
    }
    public ChildRuleDialog(Context context,String title,String content) {
        this(context, R.style.MyDialog);
        mContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_child_rule);
        mContent = this.findViewById(R.id.tv_content);
        mTitle = this.findViewById(R.id.tv_title);
        mTcancel = (TextView) this.findViewById(R.id.tv_cancel);
        mTconfirm = this.findViewById(R.id.tv_confirm);
        mContent.setText(content);
        mTitle.setText(title);
        mTcancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after the dialog
                // is shown; with no listener, a click does nothing.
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
        // Only hands the event to the superclass, so touch handling stays the default.
        return super.onTouchEvent(event);
    }

    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callbacks get no arguments; the caller tells cancel from confirm only by which method is
     * called.
     */
    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

}
