/*
 * Declares the history screen's view and presenter: the view takes a refreshed list, an appended
 * page or a general result object, and the presenter loads pages and deletes entries.
 */
package com.welbeno.comicapp.mvp.history;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;

import java.util.List;

public interface HistoryContract
{
    interface View2 extends BaseMvpContract.ViewContract
    {
        void showData(Object o);

        void showRefreshedList(List<BookListModel> lists);

        void showMoreList(List<BookListModel> lists);
    }


    interface Presenter extends BaseMvpContract.PresenterContract<HistoryContract.View2>
    {
        void loadHistory(String s, String token, String s_id, String pulltype, int pagerAct);

        void deleteHistory(String s_id, String uid);

    }
}
