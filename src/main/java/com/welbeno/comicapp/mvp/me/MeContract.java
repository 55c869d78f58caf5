/*
 * Defines the MVP pair for the "me" screen: the presenter loads a page of a user's book list and
 * checks an app version, while the view receives user info, update info and book lists.
 */
package com.welbeno.comicapp.mvp.me;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.solritec.common.client.bean.UpdateInfoEntity;

import java.util.List;

public interface MeContract {


    interface Presenter extends BaseMvpContract.PresenterContract<MeContract.View> {
        void loadBookList(String uid, String token, String channel, String orderBy, int pageNo);

        void checkUpdate(String version);
    }

    interface View extends BaseMvpContract.ViewContract {
        void showUserInfo(UserInfoEntity user);

        void showUpdateInfo(UpdateInfoEntity info);

        void showBookList(List<BookListModel> bookList);

    }

}
