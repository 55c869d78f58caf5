/*
 * Defines the messages screen's MVP pair: the presenter's single loadMessages request, and the two
 * view callbacks it answers with, one replacing the list and one appending to it.
 */
package com.welbeno.comicapp.mvp.messages;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.MessagesinfoListModel;

import java.util.List;

public interface MessagesContract {

    interface View2 extends BaseMvpContract.ViewContract {
        void showRefreshedData(List<MessagesinfoListModel> data);
        void showMoreData(List<MessagesinfoListModel> data);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadMessages(String action,String  uid,String  token,int  page);
    }

}
