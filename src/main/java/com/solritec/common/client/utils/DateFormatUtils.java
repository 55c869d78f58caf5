/*
 * Formats a millisecond duration as zero-padded hours:minutes:seconds text.
 */
package com.solritec.common.client.utils;

public class DateFormatUtils {
    /**
     * Truncates to whole seconds first and does not cap hours at 24; for example 3725999 ms gives
     * 3725 s, which is 1 h, 2 min and 5 s, so "01:02:05".
     */
    public static String getHours(long timer) {
        long timer0 = timer / 1000;
        Long hourT = timer0 / 60 / 60;
        timer0 = timer0 - hourT * 60 * 60;
        Long minuteT = timer0 / 60;
        Long secondT = timer0 - minuteT * 60;
        String hourStr = hourT < 10 ? "0" + hourT : hourT + "";
        String minuteStr = minuteT < 10 ? "0" + minuteT : minuteT + "";
        String secondStr = secondT < 10 ? "0" + secondT : secondT + "";
        return hourStr + ":" + minuteStr + ":" + secondStr;

    }
}
