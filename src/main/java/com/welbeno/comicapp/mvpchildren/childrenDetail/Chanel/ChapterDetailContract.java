/*
 * Declares the contract between the chapter-list view and its presenter. The presenter sends the
 * network requests. The view receives a full or extra chapter list, the book record that holds the
 * last-read chapter, and untyped like or reward results. In requestChapters, the up argument
 * decides whether the result replaces the list or extends it.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;

import java.util.List;

public interface ChapterDetailContract {

    interface ChapterDetailViewContract extends BaseMvpContract.ViewContract {

        void setChapters(List<ChapterListModel> chapterList);

        void onResult(Object object);


        void showLastRead(BookListModel bookListModel);
        
        void appendChapters(List<ChapterListModel> moreChapters);
    }

    interface ChapterDetailPresenterContract extends BaseMvpContract.PresenterContract<ChapterDetailViewContract> {

        /**
         * Page and pageSize travel as strings, as they are passed to the API.
         */
        void requestChapters(String oaid, String id, String page, String pageSize, String up);

        void requestReward(String deviceId, String uid, String token, String id);

        void requestLike(String id, String uid, String token);
        void requestLastRead(String key, Context context);

    }
}
