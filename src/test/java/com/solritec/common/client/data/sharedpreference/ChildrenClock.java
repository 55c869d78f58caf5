/*
 * Lets tests fix the time that ChildrenModeUtils sees. at() pins a static instant to today's hour
 * and minute and installs a subclass whose currentTime returns it. later() moves that instant
 * forward, and reset() clears children-mode state before dropping the override, so the calls go
 * at, later as needed, then reset.
 */
package com.solritec.common.client.data.sharedpreference;

import java.util.Calendar;

/** 测试用: ChildrenModeUtils 读的时钟定在今天某时某分, 可往后拨 */
public final class ChildrenClock {
    /**
     * Seconds and milliseconds stay those of the moment at() ran, since only hour and minute are
     * set.
     */
    private static long now;

    private ChildrenClock() {
    }

    public static void at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        now = c.getTimeInMillis();
        ChildrenModeUtils.instance = new ChildrenModeUtils() {
            @Override
            long currentTime() {
                return now;
            }
        };
    }

    public static void later(int minutes) {
        now += minutes * 60000L;
    }

    /** 回到真实时钟, 清掉当天的阅读时长, 关闭儿童模式 */
    public static void reset() {
        // Runs on the overridden instance, before the override is dropped.
        ChildrenModeUtils.getInstance().closeChildrenMode();
        ChildrenModeUtils.getInstance().setIsOpenChild(false);
        ChildrenModeUtils.instance = null;
    }
}
