/*
 * Shows a rule dialog whose title and body come from the constructor. onCreate writes them into
 * the layout once, so changing them after the first show has no effect. The close button only
 * forwards to the listener's OnClickCancel; the dialog does not dismiss itself, so the listener
 * has to.
 */
package com.solritec.common.client.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solritec.common.client.R;

public class CouponRuleDialog extends AlertDialog {
    private onClickListener listener;
    private Button iconClose;
    private TextView titleTxt;
    private TextView titleNum;
    String title;
    String content;
    public CouponRuleDialog(Context context,  String title, String content){
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }
    public CouponRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_rule);
        titleTxt = findViewById(R.id.tv_rule_title);
        titleTxt.setText(title);
        titleNum = findViewById(R.id.tv_rule_content);
        titleNum.setText(content);
        iconClose = findViewById(R.id.bt_rule_close);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.OnClickCancel();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 修改点击事件监听
     */
    public void setListener(onClickListener listener){
        // The click handler reads this field when clicked, so a listener set after showing still
        // applies; with none set, the close button does nothing.
        this.listener = listener;
    }

    /**
     * Only OnClickCancel is called in this class.
     */
    public interface onClickListener{
        void OnClickConfirm();
        void OnClickCancel();
    }
}
