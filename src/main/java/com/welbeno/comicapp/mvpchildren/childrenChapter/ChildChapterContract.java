/*
 * Declares both sides of the chapter screen's MVP pair: the presenter interface issues network
 * loads, and View2 receives their results. In the shown presenter, loadChapterList ends in
 * showChapterList, loadBookInfo in showBookInfo, loadChapterState in showChapterInfo and
 * loadCommentList in showComments. The adjacent-chapter load drives showChapter, showNextChapter,
 * showPrevChapter, setTitle2 and setChapterName.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.solritec.common.client.bean.ResponseDateT;

import java.util.List;

public interface ChildChapterContract {

    interface View2 extends BaseMvpContract.ViewContract {

        void showComments(Object data);

        void showChapterInfo(ResponseDateT data);

        void showChapterList(List<ChapterListModel> data);

        /**
         * source is the argument given to loadBookInfo, handed back unchanged rather than taken
         * from the response.
         */
        void showBookInfo(BookListModel data, String source);

        void showChapter(DBChapters data);

        void showNextChapter(DBChapters model);

        void showPrevChapter(DBChapters model);

        void toggleMenu();

        void setChapterName(String name);

        void setTitle2(String name);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<ChildChapterContract.View2> {

        void loadChapterList(String uid, String bookId, String source, String page, String other);

        void loadBookInfo(String bookId, String source);

        void ignoreRequest(String category, String tag);

        void reportChapterRead(String url, Context ct);

        void loadChapterState(String data);

        void loadCommentList(String data, String lcid, String ud);
    }

}
