/*
 * Declares the contract between the book detail presenter and its view. The presenter side takes
 * plain String arguments for ids, pages, counts and ratings, and loads or submits data. The view
 * side receives the results through show callbacks, including showEmpty for empty data and
 * showCouponReward for a coupon reward response.
 */
package com.welbeno.comicapp.mvp.bookDetail;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;
import com.welbeno.comicapp.bean.comic.PreloadComicComment;
import com.solritec.common.client.bean.ResponseDateT;

import java.util.List;

public interface BookDetailContract {
    /**
     * Every argument is a String, including page numbers, counts and star ratings, so any numeric
     * parsing is left to implementations.
     */
    interface BookDetailPresenter extends BaseMvpContract.PresenterContract<BookDetailView> {
        void loadDetail(String authorId);

        void loadPage(String bookId, String pageId, String userId);

        void loadComments(String bookId, String pageId, String page);

        void loadChapters(String bookId, String page);

        void submitComment(String bookId, String userId, String content, String nickname, String avatar);

        void submitReply(String commentId, String userId, String content, String nickname, String avatar, String replyUserId);

        void submitReport(String commentId, String userId, String content, String nickname, String reason, String reportType, String description);

        void shareBook(String bookId, String userId, String filterType);

        void loadGuessLike(String bookId, String userId, String listType);

        void updateCollect(String bookId, String userId, String collect);

        /**
         * openReader and openCatalogue take a Context, which suggests they open another screen
         * rather than report back through the view.
         */
        void openReader(String bookId, Context context);

        void openCatalogue(String bookId, Context context);

        void urgeBook(String userId, String bookId, String num);

        void rateBook(String bookId, String star);
    }

    /**
     * showData, showResult and showResponse take untyped or raw values, so implementations must
     * check or cast what they receive.
     */
    interface BookDetailView extends BaseMvpContract.ViewContract {
        void showData(Object o);

        void showComments(List<PreloadComicComment> comments);

        void showChapters(List<ChapterListModel> chaptersModels);

        void showBookList(BookListModel chaptersModels);

        void showGuessLike(GuessLikeResponse responseModel);

        void showResult(Object object);

        void showResponse(ResponseDateT data);

        void showEmpty();

        void showCouponReward(ResponseDateT<CouponRewardEntity> reward);
    }
}
