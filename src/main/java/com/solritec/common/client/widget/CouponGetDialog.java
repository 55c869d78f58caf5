/*
 * Shows a styled dialog with a title and a coupon count, then closes it by itself after three
 * seconds. Callers build it through the Builder or a constructor and then call showDialog.
 * showDialog shows the dialog only while the host Activity is alive, and starts the timer that
 * onCreate creates during the first show. The timer dismisses the dialog early if the Activity
 * finishes; otherwise it dismisses at the end and then calls the stored listener.
 */
package com.solritec.common.client.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.R;

public class CouponGetDialog extends AlertDialog {

    private View view;
    private Context context;
    private TextView titleTxt;
    private String title;
    private String num;

    /**
     * Only the timer's finish calls this, and only while the Activity is alive; it is never handed
     * to the dialog here, so other dismissals don't reach it.
     */
    DialogInterface.OnDismissListener onDismissListener;

    public CouponGetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CouponGetDialog(Context context, String title, String num) {

        // The theme constructor leaves context unset, so it is assigned here.
        this(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.num = num;
    }

    public CouponGetDialog(Builder builder) {
        super(builder.mContext, R.style.MyDialog);
        this.context = builder.mContext;
        this.title = builder.title;
        this.num = builder.num;
        this.onDismissListener = builder.onDismissListener;
    }

    public CouponGetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupongetwithnum);
        titleTxt = findViewById(R.id.tv_title_action);
        titleTxt.setText(title);
        ((TextView) findViewById(R.id.tv_coupon_num)).setText("获得" + num + "张阅读券");

        // Closes the dialog automatically after three seconds
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                try {
                    if (isShowing()) {
                        dismiss();
                        // The dialog is still dismissed when the Activity is finishing or
                        // destroyed, but the listener is skipped.
                        if (context != null && !((Activity)context).isDestroyed() && !((Activity)context).isFinishing()){
                            if (onDismissListener != null) {
                                onDismissListener.onDismiss(CouponGetDialog.this);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onTick(long l) {
                // Once the Activity is gone, the timer is cancelled first so onFinish won't run,
                // and then the dialog is dismissed.
                if (context == null || ((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    try {
                        dismiss();
                    } catch (Exception e) {

                    }
                }
            }
        };

    }

    CountDownTimer countDownTimer;

    public void showDialog() {
        // context must be an Activity, since the casts throw ClassCastException for any other
        // Context; a null context shows nothing.
        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
            show();

            // The first show() runs onCreate, which creates the timer, so the timer is set by this
            // point; a later call restarts that same timer.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Holds the title, count and listener for the dialog's Builder constructor, which applies the
     * MyDialog style.
     */
    public static class Builder {

        private Context mContext;
        private String title;
        private String num;
        private DialogInterface.OnDismissListener onDismissListener;

        /**
         * Leaves the context null. A dialog can't be made without one, so build() throws a
         * NullPointerException from the platform's dialog constructor.
         */
        public Builder() {

        }

        public CouponGetDialog build() {
            return new CouponGetDialog(this);
        }

        public Builder setCouponNum(String num) {
            this.num = num;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        private View view;

        public Builder(Context context) {
            this.mContext = context;
        }
    }
}
