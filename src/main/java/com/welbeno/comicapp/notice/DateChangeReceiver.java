/*
 * Detects a new calendar day by comparing today's yyyy-MM-dd string with the one saved in
 * preferences. The check runs on the system date-change broadcast or whenever checkDateChanged is
 * called directly. On a change it stores the new date and resets the per-day state held by the
 * push id, TimeTickReceiver's fixed-notice flag, ScreenTraceReceiver's active-window flag and
 * ActiveRepository.
 */
package com.welbeno.comicapp.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welbeno.comicapp.utils.PrefsManager;
import com.welbeno.comicapp.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "DateChangeReceiver";

    private static final String KEY_LAST_DATE = "LAST_DATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_DATE_CHANGED)) {
            checkDateChanged();
        }
    }

    public static void checkDateChanged() {
        String lastDate = PrefsManager.getInstance().getString(KEY_LAST_DATE);
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        try {
            // An empty saved date, as on first run, counts as a change; otherwise a nonzero result
            // from compareDates does.
            if (TextUtils.isEmpty(lastDate) || TimeUtils.compareDates(lastDate, currentDate) != 0) {
                onDateChanged();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private static void onDateChanged() {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        PrefsManager.getInstance().putString(KEY_LAST_DATE, currentDate);
        PrefsManager.getInstance().remove("PUSH_ID");
        TimeTickReceiver.resetFixedNotice();
        // Removing the key lets ScreenTraceReceiver's getBoolean default of true apply again, so
        // the next unlock may open NoticeActivity.
        ScreenTraceReceiver.clearActiveWindow();
        ActiveRepository.clear();
    }
}
