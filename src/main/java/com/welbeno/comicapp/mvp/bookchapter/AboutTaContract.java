/*
 * Declares the two sides of an MVP pair. The presenter side starts requests keyed by chapter id,
 * source and context. The view side receives a generic result, a user info entity, and lists of
 * AutoComicListEntity items split into "up" and "down" callbacks.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.content.Context;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.AutoComicListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;

import java.util.List;

public interface AboutTaContract {
    /**
     * Bound to View2, so an implementation answers each request by calling one of the View2
     * methods below.
     */
    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadFollowState(String chapterId, Context cate, String source);

        void follow(String chapterId, Context cate);

        void loadComics(String source, Context context);

        void loadUserInfo();

        void unfollow(String chapterId, Context context);

        void loadUpdates(String chapterId, String desc);
    }

    interface View2 extends BaseMvpContract.ViewContract {
        void showResult(Object data);

        void showUserInfo(UserInfoEntity data);

        /**
         * showUp and showDown take the same list type. The presenter's desc argument decides which
         * one receives a given list.
         */
        void showUp(List<AutoComicListEntity> data);

        void showDown(List<AutoComicListEntity> t);
    }
}
