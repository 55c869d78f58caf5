/*
 * Reveals text in a TextView one character at a time, starting as soon as it is constructed. Each
 * step runs on a new thread, posts the current prefix to the view's UI thread, sleeps for time
 * milliseconds, then starts the next step. A text of length n takes n + 1 steps, showing the empty
 * string first, and ends by setting iscomplete and isstop.
 */
package com.solritec.common.client.utils;

import android.widget.TextView;

public class ShowTvUtil {

    /**
     * Each instance keeps its own text, view and step, so a new one leaves a running one alone.
     */
    int startIndex = 0;

    private int length;
    // 次序
    private int nextIndex;
    //内容
    private TextView tv;
    private String text;
    private long time;
    public boolean iscomplete;
    public boolean isstop;

    public ShowTvUtil(TextView tv, String text, long time) {
        this.tv = tv;
        this.text = text;
        this.time=time;
        length = text.length();
        startTv(startIndex);
    }



    public void startTv(int startIndex) {
        new Thread(new Runnable() {

            public void run() {
                // Once isstop is set, this instance's steps return at once.
                if (isstop) {
                    return;
                }
                try {
                    // The parameter startIndex shadows the field, so this is the prefix length for
                    // this step.
                    final String stv = text.substring(0,
                            startIndex);
                    tv.post(new Runnable() {
                        public void run() {
                            // 填充内容
                            tv.setText(stv);
                        }
                    });

                    // 设置延迟
                    Thread.sleep(time);
                    nextIndex = 1 + startIndex;
                    // For "abc", indices 0 to 3 show "", "a", "ab", "abc"; index 4 exceeds the
                    // length and ends the run.
                    if (nextIndex <= length) {
                        startTv(nextIndex);
                        iscomplete = false;
                    } else {
                        iscomplete = true;
                        isstop = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
