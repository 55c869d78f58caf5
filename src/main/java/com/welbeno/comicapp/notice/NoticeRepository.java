/*
 * Lazily created singleton that builds a Retrofit client for the base URL in the comicapp.server
 * system property, or a default. It exposes the notice-bar request as a Single list of NoticeData.
 */
package com.welbeno.comicapp.notice;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.http.ApiClient;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Retrofit;

public class NoticeRepository {
    private static NoticeRepository instance;

    private ComicApi noticeApi;
    private Retrofit retrofit;

    private NoticeRepository() {
        String BASE_URL = System.getProperty("comicapp.server", "https://www.readerapp.example/");
        retrofit = ApiClient.createRetrofit(BASE_URL);
        noticeApi = retrofit.create(ComicApi.class);
    }

    public static NoticeRepository getInstance() {
        if (instance == null) {
            instance = new NoticeRepository();
        }
        return instance;
    }

    public Single<List<NoticeData>> fetchNotices() {
        // If the response has no data field, getNotices returns null, and RxJava's map reports
        // that as an error.
        return noticeApi.fetchNoticeBarInfo().map(NoticeResponse::getNotices);
    }
}
