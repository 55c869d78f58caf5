package com.solritec.common.client.utils;

import android.widget.TextView;

public class ShowTvUtil {

    /**
     * All state is static, so a new instance overwrites the text and view of any running one.
     */
    static int startIndex = 0;

    private static int length;
    // 次序
    private static int nextIndex;
    //内容
    private static TextView tv;
    private static String text;
    private static long time;
    public static boolean iscomplete;
    public static boolean isstop;

    public ShowTvUtil(TextView tv, String text, long time) {
        this.tv = tv;
        this.text = text;
        this.time=time;
        length = text.length();
        isstop = false;
        startTv(startIndex);
    }



    /**
     * Each character step starts a new thread that posts the prefix to the UI thread, sleeps, then
     * starts the next step until the full length has been shown.
     */
    public static void startTv(int startIndex) {
        new Thread(new Runnable() {

            public void run() {
                // Once isstop is set, steps return at once until a new instance clears it.
                if (isstop) {
                    return;
                }
                try {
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
                    if (nextIndex <= length) {
                        ShowTvUtil.startTv(nextIndex);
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
