package com.welbeno.comicapp.mvp.bookchapter;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterAdEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.solritec.common.client.bean.ResponseDateT;

import java.util.List;

/**
 * Contract between the chapter reader screen and its presenter.
 */
public interface ChapterContract {
    interface View2 extends BaseMvpContract.ViewContract {
        void showChapterList(List<ChapterListModel> list);

        void showChapter(DBChapters chapter);

        /**
         * Unlock price and the user's coupon count; either may be null.
         */
        void showPrice(Long price, Long coupunNum);

        void showOrderResult(Object result);

        void showBookList(BookListModel book, String bookId);

        void showChapterAd(ChapterAdEntity chapterAdEntity);

        void showChapterWithTitle(String chapterTitle, DBChapters chapter);

        void showError2(String msg);

        void hideLoading3();

        void showStatus(String inCollect);

        void showResult(Object result);

        void showUnlockDialog();

        void showChapterImages(DBChapters chapter);

        void showChapterDetail(DBChapters chapter);

        void showResponse(ResponseDateT response);

        void showEmpty();
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        /**
         * Ids and page numbers travel as strings, matching the request parameters.
         */
        void loadChapterPage(String page, String chapterId, String bookId);

        void loadBookDetail(String bookId, String searchKey, String sourceId);

        void loadChapterList(String bookDetailId, String bookId);

        /**
         * coupunCount tells how many coupons to spend; version goes along with the unlock request.
         */
        void unlockChapter(String bookId, String chapterId, String coupunCount, String version);

        /**
         * gMoney and couponCount describe the payment for the order identified by orderId.
         */
        void submitChapterOrder(String chapterId, String bookId, String orderId, String gMoney, String couponCount);

        void loadChapterAd(String isAd, String bookId);

        /**
         * Takes a Context, so callers should pass one that outlives the download, such as the
         * application context.
         */
        void downloadChapters(String bookId, Context context);

        void collectBook(String bookId, String flag);

        void cacheChapter(String chapterId, String sourceId, String bookId);

        void deleteChapter(String chapterId);

        void reportChapterError(String bookId, String chapterId);

        void saveReadProgress(String bookId, String page, String sourceId);

        void shareChapter(String bookId, String chapterLevel, String chapterSize);

        void queryUnlockState(String chapterId, String bookId, String sourceId);
    }
}
