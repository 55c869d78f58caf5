package com.solritec.common.client.data.sharedpreference;

import java.util.Calendar;

/**
 * 青少年模式: the on/off flag (set once the password is submitted), the allowed hours (6:00 to
 * 22:00) and the daily reading time (40 minutes), kept in Prefs.
 */
public class ChildrenModeUtils {
    private static final String KEY_OPEN = "childmode_open";
    private static final String KEY_DAY = "childmode_day";
    private static final String KEY_USED = "childmode_used";
    private static final int START_HOUR = 6;
    private static final int END_HOUR = 22;
    /**
     * 40 minutes: 40 * 60 * 1000 = 2,400,000 ms.
     */
    private static final long DAY_LIMIT = 40 * 60 * 1000L;

    //单例
    static ChildrenModeUtils instance;
    //本次阅读开始时间, 0 when no reading is being counted
    private long sessionStart;

    public static synchronized ChildrenModeUtils getInstance() {
        if (instance == null) {
            instance = new ChildrenModeUtils();
        }
        return instance;
    }

    public void setIsOpenChild(boolean isOpen) {
        Prefs.set(KEY_OPEN, isOpen);
    }

    public boolean getIsOpenChild() {
        return Prefs.get(KEY_OPEN, false);
    }

    public void closeChildrenMode() {
        // Clears the counters but not KEY_OPEN, which only setIsOpenChild changes.
        sessionStart = 0;
        Prefs.remove(KEY_DAY);
        Prefs.remove(KEY_USED);
    }

    //当前时间; every rule reads the clock here
    long currentTime() {
        return System.currentTimeMillis();
    }

    private Calendar now() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime());
        return calendar;
    }

    private String today() {
        Calendar c = now();
        // Year plus day of year, so the key changes at local midnight and differs between years.
        return c.get(Calendar.YEAR) + "-" + c.get(Calendar.DAY_OF_YEAR);
    }

    //可使用时段
    public boolean inUsingTime() {
        int hour = now().get(Calendar.HOUR_OF_DAY);
        // The end hour is excluded: 21:59 is allowed, 22:00 is not.
        return hour >= START_HOUR && hour < END_HOUR;
    }

    //今日已用时长 (ms): the stored time of today plus the reading in progress
    private long usedToday() {
        // Stored seconds count only under today's key, so on a new day the total starts at 0.
        long used = today().equals(Prefs.getString(KEY_DAY)) ? Prefs.getInt(KEY_USED) * 1000L : 0;
        // A session started yesterday is counted wholly into today.
        return sessionStart > 0 ? used + currentTime() - sessionStart : used;
    }

    //开始计时
    public void readUsingTimeToday() {
        // Calling again before saveUsingTime discards the time since the previous start.
        sessionStart = currentTime();
    }

    //true while today's reading time is under the daily limit
    public boolean inTimeOut() {
        // True means time remains: 39 minutes used gives true, 40 gives false.
        return usedToday() < DAY_LIMIT;
    }

    //停止计时并保存
    public void saveUsingTime() {
        // Stored before sessionStart is cleared, since usedToday includes the open session.
        store(usedToday());
        sessionStart = 0;
    }

    //密码验证后重新计时
    public void resetTime() {
        // Today's total restarts at zero and a new session begins at once.
        store(0);
        sessionStart = currentTime();
    }

    private void store(long used) {
        Prefs.set(KEY_DAY, today());
        // Stored in whole seconds with the remainder dropped: 59,999 ms saves 59.
        Prefs.set(KEY_USED, (int) (used / 1000));
    }
}
