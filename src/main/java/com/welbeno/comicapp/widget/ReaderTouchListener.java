/*
 * Touch listener that watches a view's events without consuming them: a GestureDetector reports
 * single taps with the touched view's size, and every up or cancel reports a release.
 */
package com.welbeno.comicapp.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 阅读列表的触摸监听: 单击回调 onTap(被点击控件的宽高), 手指抬起回调 onRelease。
 * 不消费事件, 列表照常滚动。
 */
public class ReaderTouchListener implements View.OnTouchListener {

    public interface ReaderTouchCallback {
        void onTap(int tabAreaWidth, int tabAreaHeight);

        void onRelease();
    }

    private final GestureDetector gestureDetector;
    private final ReaderTouchCallback callback;
    /**
     * Set at the start of each onTouch, so the tap callback measures the view of the current
     * event.
     */
    private View touchedView;

    public ReaderTouchListener(Context context, ReaderTouchCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (ReaderTouchListener.this.callback != null && touchedView != null) {
                    ReaderTouchListener.this.callback.onTap(touchedView.getWidth(), touchedView.getHeight());
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchedView = v;
        // Runs before the release check, so on a tap's ACTION_UP onTap fires before onRelease.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && callback != null) {
            callback.onRelease();
        }
        // Returning false lets the view's own touch handling, such as scrolling, run as well.
        return false;
    }
}
