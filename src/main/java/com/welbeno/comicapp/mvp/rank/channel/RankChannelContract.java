/*
 * Contract between a ranking channel's book list and its presenter. loadBooks takes a channel id,
 * a request type and a page number. The view then receives a first page through showBooks or a
 * further page through appendBooks.
 */
package com.welbeno.comicapp.mvp.rank.channel;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;

import java.util.List;

public interface RankChannelContract {
    interface RankChannelView extends BaseMvpContract.ViewContract{
        void showBooks(List<BookListModel> list);

        void appendBooks(List<BookListModel> list);

        void onObjectEvent(Object obj);

        void onBookSelected(BookListModel model);
    }

    interface RankChannelPresenterContract extends BaseMvpContract.PresenterContract<RankChannelView>{
        void loadBooks(String newsId, String type,int page);
    }
}
