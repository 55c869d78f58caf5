/*
 * Singleton receiver for minute ticks and clock or time-zone changes. On each broadcast it checks
 * the notices from ActiveRepository and shows, through NotificationHelper, those whose HH:mm:ss
 * pop time falls 0 to 30 minutes before now. A flag kept in memory and in preferences under
 * FIXED_NOTICE stops further checks once a notice has shown. DateChangeReceiver clears the flag
 * through resetFixedNotice on a new day.
 */
package com.welbeno.comicapp.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welbeno.comicapp.utils.PrefsManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeTickReceiver extends BroadcastReceiver {
    private static final String TAG = "TimeTickReceiver";

    private static final String KEY_READ_PUSH = "READ_PUSH";
    private static final String KEY_SIGN_IN_PUSH = "SIGN_IN_PUSH";
    private static final String KEY_FIXED_NOTICE = "FIXED_NOTICE";
    /**
     * Created when the class loads, so the constructor's preference read happens then; register,
     * unregister and reset all act on this one object.
     */
    private static TimeTickReceiver instance = new TimeTickReceiver();

    private boolean registered;
    private boolean pending;
    private boolean fixedNoticeShown;

    private TimeTickReceiver() {
        fixedNoticeShown = PrefsManager.getInstance().getBoolean(KEY_FIXED_NOTICE, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);

        List<NoticeData> noticeList = ActiveRepository.getNotices();
        // The flag is tested once before the stream, so every notice that matches in the same tick
        // is shown, not just the first.
        if (!fixedNoticeShown && noticeList != null) {
            // Notices whose pop time lies within the last 30 minutes are shown once.
            Observable.fromArray(noticeList.toArray(new NoticeData[noticeList.size()]))
                    .filter((Predicate<NoticeData>) data -> {
                        // A pop time that fails to parse ends the stream in the empty error
                        // handler, so the notices after it are not checked on this tick.
                        Date date = new SimpleDateFormat("HH:mm:ss").parse(data.getPopTime());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // For example, at 14:20 a pop time of 14:05:00 gives 0*60+15 = 15 and is
                        // shown, while 13:40:00 gives 60-20 = 40 and is skipped. Pop times later
                        // than now give negative values.
                        int target = (hour - calendar.get(Calendar.HOUR_OF_DAY)) * 60 + (minute - calendar.get(
                                Calendar.MINUTE));
                        return target >= 0 && target <= 30;
                    })
                    .subscribe((Consumer<NoticeData>) data -> {
                        fixedNoticeShown = true;
                        PrefsManager.getInstance().putBoolean(KEY_FIXED_NOTICE, true);
                        NotificationHelper.showNotice(context, data);
                    }, (Consumer<Throwable>) throwable -> {
                    });
        }
    }

    public static void resetFixedNotice() {
        PrefsManager.getInstance().remove(KEY_FIXED_NOTICE);
        // Clearing both the stored key and the in-memory flag lets the next tick show a notice
        // again.
        instance.fixedNoticeShown = false;
    }

    public static void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        // onReceive does not check the action, so all three broadcasts run the same check.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        context.registerReceiver(instance, intentFilter);
    }

    public static void unregisterReceiver(Context context) {
        context.unregisterReceiver(instance);
    }
}
