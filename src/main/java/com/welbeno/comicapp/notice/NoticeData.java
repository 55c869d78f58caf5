/*
 * Value type for one notice, filled by Gson from the JSON keys named in the SerializedName
 * annotations. TimeTickReceiver parses its popTime, and NotificationHelper turns it into a
 * notification. Equality and hashing cover all six fields, and the hash also serves as the
 * notification id. copy and copyDefault build modified copies, and the get and read accessors
 * return the same fields.
 */
package com.welbeno.comicapp.notice;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeData implements Serializable {
    @SerializedName("title")
    @NotNull
    private final String title;
    @SerializedName("brief")
    @NotNull
    private final String brief;
    @SerializedName("act_url")
    @NotNull
    private final String actionUrl;
    @SerializedName("cover")
    @NotNull
    private final String imageUrl;
    /**
     * The only mutable field; changing it through setPopTime also changes this object's equals and
     * hashCode results.
     */
    @SerializedName("pop_time")
    @NotNull
    private String popTime;
    /**
     * In the shown code isValidNoticeType is applied to an int intent extra in PushEventService,
     * not to this field.
     */
    @SerializedName("notice_type")
    private final byte noticeType;

    /**
     * Each string argument is null-checked and the constructor throws before any field is set;
     * noticeType is a primitive and needs no check.
     */
    public NoticeData(@NotNull String title, @NotNull String brief, @NotNull String actionUrl,
            @NotNull String imageUrl, @NotNull String popTime, byte noticeType) {
        super();
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(brief, "brief");
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(popTime, "popTime");
        this.title = title;
        this.brief = brief;
        this.actionUrl = actionUrl;
        this.imageUrl = imageUrl;
        this.popTime = popTime;
        this.noticeType = noticeType;
    }

    /**
     * Replaces the value TimeTickReceiver parses with the HH:mm:ss pattern.
     */
    public final void setPopTime(@NotNull String popTime) {
        Intrinsics.checkParameterIsNotNull(popTime, "<set-?>");
        this.popTime = popTime;
    }

    @NotNull
    public final String getActionUrl() {
        return this.actionUrl;
    }

    @NotNull
    public final String getBrief() {
        return this.brief;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final byte getNoticeType() {
        return this.noticeType;
    }

    @NotNull
    public final String getPopTime() {
        return this.popTime;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Builds a new instance from all six arguments without reading this object's fields, so
     * callers must pass every value.
     */
    @NotNull
    public final NoticeData copy(@NotNull String title, @NotNull String brief, @NotNull String actionUrl,
            @NotNull String imageUrl, @NotNull String popTime, byte noticeType) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(brief, "brief");
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(popTime, "popTime");
        return new NoticeData(title, brief, actionUrl, imageUrl, popTime, noticeType);
    }

    // Each set bit of mask takes that argument from source instead of the given value.
    public static NoticeData copyDefault(NoticeData source, String title, String brief, String actionUrl,
            String imageUrl, String popTime, byte noticeType, int mask, Object marker) {
        // Bits 1, 2, 4, 8, 16 and 32 map to title, brief, actionUrl, imageUrl, popTime and
        // noticeType. For example, mask 17 takes title and popTime from source and keeps the other
        // four given values.
        if ((mask & 1) != 0) {
            title = source.title;
        }

        if ((mask & 2) != 0) {
            brief = source.brief;
        }

        if ((mask & 4) != 0) {
            actionUrl = source.actionUrl;
        }

        if ((mask & 8) != 0) {
            imageUrl = source.imageUrl;
        }

        if ((mask & 16) != 0) {
            popTime = source.popTime;
        }

        if ((mask & 32) != 0) {
            noticeType = source.noticeType;
        }

        return source.copy(title, brief, actionUrl, imageUrl, popTime, noticeType);
    }

    /**
     * The read methods return the same fields as the get methods above.
     */
    @NotNull
    public final String readTitle() {
        return this.title;
    }

    @NotNull
    public final String readBrief() {
        return this.brief;
    }

    @NotNull
    public final String readActionUrl() {
        return this.actionUrl;
    }

    @NotNull
    public final String readImageUrl() {
        return this.imageUrl;
    }

    @NotNull
    public final String readPopTime() {
        return this.popTime;
    }

    public final byte readNoticeType() {
        return this.noticeType;
    }

    /**
     * Identity returns true at once. Otherwise other must be a NoticeData whose five strings match
     * by areEqual and whose noticeType is the same.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof NoticeData) {
                NoticeData data = (NoticeData) other;
                if (Intrinsics.areEqual((Object) this.title, (Object) data.title) && Intrinsics
                        .areEqual((Object) this.brief, (Object) data.brief) && Intrinsics
                        .areEqual((Object) this.actionUrl, (Object) data.actionUrl) && Intrinsics
                        .areEqual((Object) this.imageUrl, (Object) data.imageUrl) && Intrinsics
                        .areEqual((Object) this.popTime, (Object) data.popTime) && this.noticeType == data.noticeType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as ((((t*31+b)*31+a)*31+i)*31+p)*31+type. Each
        // string term is its hashCode, or 0 when null, and int overflow wraps.
        String titleValue = this.title;
        int hash = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String value = this.brief;
        int nextHash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.actionUrl;
        hash = (nextHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.imageUrl;
        nextHash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.popTime;
        return (nextHash + (value != null ? value.hashCode() : 0)) * 31 + this.noticeType;
    }

    @Override
    @NotNull
    public String toString() {
        return "NoticeData(title=" + this.title + ", brief=" + this.brief + ", actionUrl=" + this.actionUrl
                + ", imageUrl=" + this.imageUrl + ", popTime=" + this.popTime + ", noticeType=" + this.noticeType
                + ")";
    }
}
