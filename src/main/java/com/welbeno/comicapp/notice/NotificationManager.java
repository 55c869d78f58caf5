/*
 * Posts a system notification for a push message at most once per push id, on one high-importance
 * channel created when the singleton is first built on Oreo or later. showNotification checks and
 * records the id in a stored string set. It then builds the notification with click and dismiss
 * PendingIntents that both go to PushEventService and posts it under the entity's notificationId.
 * When notifications are enabled and the type is valid, it also logs a show event.
 * NotificationEntity carries the push fields between components as a Parcelable.
 */
package com.welbeno.comicapp.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.collection.ArraySet;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.utils.BuildUtils;
import com.welbeno.comicapp.utils.PrefsManager;

import java.util.Set;

public class NotificationManager {

    public static final String PERMISSION_KEY = "notificationpermission";

    private static final String TZTC_PREFS = "tztc";

    private static final String PERMISSION_REQUESTED_KEY = "HAS_REQUESTED_PERMISSION";
    public static final String PUSH_ID_KEY = "PUSH_ID";
    private static final String PUSH_DATE_KEY = "PUSH_DATE";
    private static final String ACTION_KEY = "action";
    private static final int MAX_PUSH_ID_COUNT = 100;

    public static final int CHANNEL_IMPORTANCE = 3;

    private static final String CHANNEL_ID = "FishReader";
    private static final String TAG = "NotificationManager";
    public static final String PUSH_ID_EXTRA_KEY = "push_id";

    /**
     * pushId drives deduplication; notificationId is both the posting id and the PendingIntent
     * request code.
     */
    public static class NotificationEntity implements Parcelable {
        public int pushId;
        public String title;
        public String subtitle;
        public String content;
        public String label;
        public String link;
        public int notificationId;
        public int type;
        public String source;

        public NotificationEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the Parcel constructor exactly, since Parcel data carries no
         * field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pushId);
            dest.writeString(this.title);
            dest.writeString(this.subtitle);
            dest.writeString(this.content);
            dest.writeString(this.label);
            dest.writeString(this.link);
            dest.writeInt(this.notificationId);
            dest.writeInt(this.type);
            dest.writeString(this.source);
        }

        protected NotificationEntity(Parcel in) {
            this.pushId = in.readInt();
            this.title = in.readString();
            this.subtitle = in.readString();
            this.content = in.readString();
            this.label = in.readString();
            this.link = in.readString();
            this.notificationId = in.readInt();
            this.type = in.readInt();
            this.source = in.readString();
        }

        public static final Creator<NotificationEntity> CREATOR = new Creator<NotificationEntity>() {
            @Override
            public NotificationEntity createFromParcel(Parcel source) {
                return new NotificationEntity(source);
            }

            @Override
            public NotificationEntity[] newArray(int size) {
                return new NotificationEntity[size];
            }
        };
    }

    private final NotificationManagerCompat compat;
    private final Context appContext;

    private static NotificationManager instance;

    private NotificationManager(Context context) {
        // Only the application context is kept, so the static instance does not hold the Activity
        // or Service that first asked for it.
        this.appContext = context.getApplicationContext();
        this.compat = NotificationManagerCompat.from(appContext);
        // Runs only in the first getInstance call; once a channel id exists, the system keeps most
        // of its settings when it is created again.
        if (BuildUtils.isOreoOrAbove()) {
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    appContext.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setBypassDnd(true);
            channel.setShowBadge(true);
            android.app.NotificationManager manager = (android.app.NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The context passed on later calls is ignored once instance exists.
     */
    public static NotificationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationManager.class) {
                if (instance == null) {
                    instance = new NotificationManager(context);
                }
            }
        }
        return instance;
    }

    public void showNotification(NotificationEntity entity) {
        if (entity == null) {
            return;
        }
        //可以显示通知来通知过ID的记录
        if (tryMarkPushIdShown(entity.pushId)) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID);
            builder.setSmallIcon(R.mipmap.ic_lanucher_haokan);
            builder.setContentTitle(entity.title);
            builder.setContentText(entity.content);
            builder.setSubText(entity.subtitle);
            builder.setTicker(entity.title);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            // Before Oreo, prominence comes from this priority and the defaults; on Oreo and later
            // the channel's settings apply.
            builder.setPriority(Notification.PRIORITY_HIGH);

            if (BuildUtils.isLollipopOrLater()) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            builder.setWhen(System.currentTimeMillis());

            Intent clickIntent = new Intent(appContext, PushEventService.class);
            clickIntent.putExtra(ACTION_KEY, "click");
            clickIntent.putExtra(Intent.EXTRA_TITLE, entity.title);
            clickIntent.putExtra("notification_link", entity.link);
            clickIntent.putExtra(PUSH_ID_EXTRA_KEY, entity.pushId);
            clickIntent.putExtra("type", entity.type);
            clickIntent.putExtra("from", entity.source);
            // The click carries the link, push id, type and source for the service.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching earlier PendingIntent with
            // these.
            PendingIntent contentIntent = PendingIntent.getService(appContext, entity.notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);

            Intent deleteIntent = new Intent(appContext, PushEventService.class);
            deleteIntent.putExtra(ACTION_KEY, "close");
            deleteIntent.putExtra(PUSH_ID_EXTRA_KEY, entity.pushId);
            // Negating notificationId gives the dismiss PendingIntent a different request code
            // from the click one whenever the id is nonzero.
            PendingIntent deletePendingIntent = PendingIntent.getService(appContext, -entity.notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setDeleteIntent(deletePendingIntent);

            Notification notification = builder.build();
            // Posting again with the same notificationId replaces the earlier notification.
            compat.notify(entity.notificationId, notification);
            boolean validNoticeType = NotificationHelper.isValidNoticeType(entity.type);
            // Logged only when the user allows this app's notifications and NotificationHelper
            // accepts the type.
            if (isNotificationEnabled(appContext) && validNoticeType) {
                PushEventService.logEvent("show", entity.source, entity.type, entity.title);

            }
        }
    }

    /**
     * Example: the first call with pushId 42 adds "42" to the stored set and returns true; any
     * later call with 42 finds it and returns false, so no notification is posted.
     */
    private static boolean tryMarkPushIdShown(int pushId) {
        String pushIdVal = String.valueOf(pushId);
        Set<String> pushIdSet = PrefsManager.getInstance().getStringSet(PUSH_ID_KEY, new ArraySet<String>());
        if (!pushIdSet.contains(pushIdVal)) {
            pushIdSet.add(pushIdVal);
            PrefsManager.getInstance().putStringSet(PUSH_ID_KEY, pushIdSet);
            return true;
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
