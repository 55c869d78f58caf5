/*
 * Shows a themed alert dialog whose body text and confirm label come from the constructor, and
 * passes taps on its cancel and confirm views to an optional callback. The three-argument
 * constructor applies the MyDialog style and stores the two strings. onCreate writes them into the
 * reward_video_login layout when the dialog is first created. The click handlers read the listener
 * field at tap time, so setListener may be called before or after show.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

public class AdLoginDialog extends AlertDialog {
    TextView mContent,mTcancel,mTconfirm,mTitle;

    private AdLoginDialog.onClickListener listener;
String title,content,confirm;

    public AdLoginDialog(Context context,String content,String confirm) {
        this(context, R.style.MyDialog);
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.reward_video_login);
        mContent = (TextView)findViewById(R.id.tv_content);
        mTcancel = (TextView)findViewById(R.id.tv_cancel);
        mTconfirm= (TextView)findViewById(R.id.tv_confirm);
        // The strings are applied here rather than in the constructor because the views exist only
        // after setContentView.
        mTconfirm.setText(confirm);

        mContent.setText(content);
        mTcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClickCancel();
                }
            }
        });
        mTconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClickConfirm();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setListener(AdLoginDialog.onClickListener listener) {
        this.listener = listener;
    }

    public AdLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 点击监听器
     */
    public interface onClickListener {
        /**
         * The click handlers only invoke these methods and never dismiss the dialog, so closing it
         * is left to the implementation.
         */
        void OnClickCancel();

        void OnClickConfirm();
    }
}
