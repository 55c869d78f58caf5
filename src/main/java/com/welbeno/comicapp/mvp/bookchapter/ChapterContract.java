/*
 * Declares the MVP contract for the chapter reading screen. View2 lists the callbacks a presenter
 * uses to push results back to the screen: chapter lists, single chapters, neighbouring chapters,
 * coupon and ad data, book details and error signals. Presenter lists the requests the screen can
 * make, almost all keyed by string identifiers. Because Presenter extends PresenterContract typed
 * to View2, any presenter implementing it can only be attached to views of this interface.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterAdEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.solritec.common.client.bean.ResponseDateT;

import java.util.List;

public interface ChapterContract {
    interface View2 extends BaseMvpContract.ViewContract {
        void showChapterList(List<ChapterListModel> list);

        void showChapter(DBChapters chapter);

        /**
         * Coupons just handed out and the user's coupon count; the count may be null.
         */
        void showCouponTip(Long usedNum, Long couponNum);

        void showCouponReward(CouponRewardEntity reward);

        void showBookDetail(BookListModel book, String from);

        void showChapterAd(ChapterAdEntity chapterAdEntity);

        void showVipChapter(String type, DBChapters chapter);

        void showChapterTitle(String chapterName);

        void showChapterName(String chapterName);

        void onUrgeError();

        void onBookcaseAdded(String msg);

        /**
         * Receives an untyped Object, so an implementation must check or cast the result itself.
         */
        void showMarkReadResult(Object result);

        void onScrollRangeReached();

        void showDownChapter(DBChapters chapter);

        void showUpChapter(DBChapters chapter);

        void showUrgeResult(ResponseDateT response);

        void onChapterAdError();
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        /**
         * Page, chapter and book identifiers all travel as strings; the interface does no parsing
         * or range checks.
         */
        void loadChapterPage(String page, String chapterId, String bookId);

        void loadBookDetail(String bookId, String searchKey, String sourceId);

        void loadChapterList(String bookDetailId, String bookId);

        /**
         * The count and version are strings as well, so numeric checks fall to the implementation.
         */
        void unlockChapter(String bookId, String chapterId, String coupunCount, String version);

        void submitChapterOrder(String chapterId, String bookId, String orderId, String gMoney, String couponCount);

        void loadChapterAd(String isAd, String bookId);

        /**
         * The only request that takes a Context, passed in by the caller.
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
