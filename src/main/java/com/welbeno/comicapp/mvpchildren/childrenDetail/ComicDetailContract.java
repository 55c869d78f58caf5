/*
 * Pairs the comic detail view with its presenter: each Presenter load method requests one kind of
 * data and hands the result to the matching View2 show method.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;

import java.util.List;

public interface ComicDetailContract {
    interface View2 extends BaseMvpContract.ViewContract {
        void showBookDetail(BookListModel data);

        void showGuessLike(GuessLikeResponse data);

        /**
         * Receives the mark-read response's data untyped, because loadBookInfo passes it on
         * without conversion.
         */
        void showBookInfo(Object data);

        void showChapterList(List<ChapterListModel> data);

    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadBookDetail(String bookId,Context mContext);

        void loadGuessLike(String bookId,String page,String pageSize,String baoyue);

        void loadBookInfo(String bookId,Context mContext);

        void loadChapterList(String bookId,String begin,String end,String lastRefreshTime,String token);

    }
}
