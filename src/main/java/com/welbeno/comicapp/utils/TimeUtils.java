/*
 * Formats and compares time strings with SimpleDateFormat in the default locale, making a new
 * formatter per call so none is shared between threads.
 */
package com.welbeno.comicapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 当前时间, 形如 "2024-03-05 08:30:00"
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * 两个 getCurrentTime 格式的时间之差, 以 unit 毫秒为单位; 解析失败时为 0
     */
    public static long getTimeDiff(String endTime, String startTime, long unit) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        try {
            // E.g. end "2024-03-05 08:30:00", start "2024-03-05 08:00:00", unit 60000 gives
            // 1800000 / 60000 = 30; division truncates, and an end before the start gives a
            // negative result.
            return (format.parse(endTime).getTime() - format.parse(startTime).getTime()) / unit;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期: 前者早为负, 相同为 0, 晚为正
     */
    public static int compareDates(String date1, String date2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // Parse errors reach the caller; parsing reads only a leading date, so a full
        // getCurrentTime string is accepted too.
        return format.parse(date1).compareTo(format.parse(date2));
    }
}
