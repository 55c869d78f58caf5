/*
 * Handles actions on pushed notifications off the main thread. It passes valid notice types to
 * handleNotice and stops on a close action. Otherwise it opens either the app's launch activity or
 * the notification link as a view intent in a new task.
 */
package com.welbeno.comicapp.notice;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class PushEventService extends IntentService {

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_NOTIFICATION_LINK = "notification_link";

    public PushEventService() {
        super("PushEvent");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getStringExtra(EXTRA_ACTION);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        int pushId = intent.getIntExtra("push_id", -1);
        // The literal "type" key equals EXTRA_TYPE; when the extra is missing, the default 0 fails
        // isValidNoticeType.
        int noticeType = intent.getIntExtra("type", 0);
        if (NotificationHelper.isValidNoticeType(noticeType)) {
            handleNotice(noticeType, intent);
        }
        // This check comes after handleNotice, so a close action still reaches handleNotice but
        // never opens anything.
        if (TextUtils.equals(action, "close")) {
            return;
        }
        String noticeLink = intent.getStringExtra(EXTRA_NOTIFICATION_LINK);
        try {
            Intent openIntent;
            // A link equal to "openApp" uses the package's launch intent; any other value is
            // parsed as a Uri for ACTION_VIEW.
            if (TextUtils.equals(noticeLink, NoticeConstants.OPEN_APP)) {
                openIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            } else {
                openIntent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(noticeLink);
                openIntent.setData(uri);
            }
            // getLaunchIntentForPackage can return null, in which case nothing is started.
            if (openIntent == null) {
                return;
            }
            // NEW_TASK is needed because the activity is started from a service context, not from
            // an activity.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openIntent);
        } catch (Throwable e) {
        }
    }

    public static void logEvent(String action, String from, int type, String title) {

    }

    public static void handleNotice(int type, Intent intent) {
        logEvent(intent.getStringExtra(EXTRA_ACTION), intent.getStringExtra(EXTRA_FROM), type, intent.getStringExtra(
                Intent.EXTRA_TITLE));
    }
}
