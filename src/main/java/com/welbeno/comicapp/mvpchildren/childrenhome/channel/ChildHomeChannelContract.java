/*
 * Links the channel list screen to its presenter. Each page is one load call, answered by showData
 * for a fresh list or showMoreData for a page to append.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome.channel;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;

import java.util.List;

public interface ChildHomeChannelContract {
    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadChannelList(String showkey, String channelid, String tabId, String type, int page);
    }

    interface View2 extends BaseMvpContract.ViewContract {
        void showData(List<BookListModel> list);
        void showMoreData(List<BookListModel> homeList);
    }
}
