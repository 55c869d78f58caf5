package com.solritec.common.client.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Countdown that shows the remaining time as HH:MM:SS and fills a progress bar with the elapsed
 * time.
 */
public class CountDownUtil extends CountDownTimer {

    private TextView tv;
    private ProgressBar roundProgressBar;
    private long millisInFuture;
    private OnTimeFinishListener onTimeFinishListener;
    static CountDownUtil mCountDownUtil;


    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownUtil(long millisInFuture, long countDownInterval, TextView tv, ProgressBar roundProgressBar) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        this.roundProgressBar = roundProgressBar;
        this.millisInFuture = millisInFuture;
        // The bar counts elapsed milliseconds, so max is the full duration. The int cast wraps for
        // durations above Integer.MAX_VALUE ms (about 24.8 days).
        roundProgressBar.setMax((int) millisInFuture);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        // setOnTimeFinishListener must be called before the countdown ends, because the listener
        // is called without a null check.
        onTimeFinishListener.onTimeFinish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        tv.setText(DateFormatUtils.getHours(millisUntilFinished));
        // Progress is elapsed time. For example, with 60000 total and 45000 remaining, progress is
        // 15000.
        roundProgressBar.setProgress((int) (millisInFuture - millisUntilFinished));
    }

    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
