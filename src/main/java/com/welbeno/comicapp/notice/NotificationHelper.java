/*
 * Turns a NoticeData into a NotificationManager entity and shows it, and decides which notice type
 * values count as valid.
 */
package com.welbeno.comicapp.notice;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    private static final String TYPE_ACTIVE = "Active";

    /**
     * Only 1 and 2 pass; PushEventService uses this to decide whether to call handleNotice.
     */
    public static final boolean isValidNoticeType(int type) {
        return type == 1 || type == 2;
    }

    public static final void showNotice(@NotNull Context context, @NotNull NoticeData data) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(data, "data");
        NotificationManager.NotificationEntity entity = new NotificationManager.NotificationEntity();
        // Both ids come from NoticeData.hashCode, so equal notices get the same id.
        entity.pushId = data.hashCode();
        entity.title = data.getTitle();
        entity.content = data.getBrief();
        entity.link = data.getActionUrl();
        entity.notificationId = data.hashCode();
        entity.source = TYPE_ACTIVE;
        entity.type = 2;
        NotificationManager.getInstance(context).showNotification(entity);
    }
}
