/*
 * Declares the chapter screen's view and presenter pair. Each presenter call fetches data and
 * reports back through one view method: chapter pages go to showChapters or appendChapters, book
 * details to showBookDetail, and coupon or unlock results to showReward.
 */
package com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;

import java.util.List;

public interface BookDetailContract {
    interface ChapterView extends BaseMvpContract.ViewContract {
        void showChapters(List<ChapterListModel> chapterListModels);

        void appendChapters(List<ChapterListModel> chapterListModels);

        void showReward(Object o);

        void showBookDetail(BookListModel bookDetail);
    }


    interface ChapterPresenter extends BaseMvpContract.PresenterContract<ChapterView> {
        /**
         * Only a direction of exactly "up" makes the presenter append the page; any other value
         * replaces the shown list.
         */
        void loadChapters(String bookId, String pageIndex, String pageSize, String orSec, String direction);

        void loadBookDetail(String bookId, Context context);

        void unlockChapter(String bookId, String chapterId, String userId);

        void claimCouponReward(String couponId, String couponCode, String bookId, String chapterId);
    }
}
