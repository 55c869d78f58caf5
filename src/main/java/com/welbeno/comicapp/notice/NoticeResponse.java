/*
 * Gson target for the notice response: the JSON data array becomes notices, which stays null when
 * the key is missing.
 */
package com.welbeno.comicapp.notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeResponse {
    @SerializedName("data")
    List<NoticeData> notices;

    public List<NoticeData> getNotices() {
        return notices;
    }
}
