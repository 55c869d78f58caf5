/*
 * Declares the bookshelf screen's presenter and view. The presenter loads pages of shelf books and
 * deletes books; the view receives the first page, further pages and the delete result through
 * three callbacks.
 */
package com.welbeno.comicapp.mvp.bookshelf;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;

import java.util.List;

public interface BookShelfContract {

    interface PresenterContract extends BaseMvpContract.PresenterContract<ViewContract> {

        /**
         * In the fragment's calls, action is "default" or "down" with pageIndex 1 for a full
         * reload, or "up" with the next page index.
         */
        void loadBookList(String deviceId, String uid, String token, String action, int pageIndex);

        void deleteBooks(String deviceId, String bookIds);
    }

    interface ViewContract extends BaseMvpContract.ViewContract {

        void onBookListLoaded(List<BookListModel> bookListModels);

        void onMoreBooksLoaded(List<BookListModel> bookListModels);

        void onDeleteFinished(Object result);
    }

}
