/*
 * Defines the view and presenter pair for a paged book list: the presenter's requestBookList
 * answers through the view's showRefreshedBooks or showMoreBooks.
 */
package com.welbeno.comicapp.mvp.home.channel;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;

import java.util.List;

public interface ComicChannelContract {
	interface View2 extends BaseMvpContract.ViewContract {
		void showRefreshedBooks(List<BookListModel> books);
		void showMoreBooks(List<BookListModel> books);
	}

	interface Presenter extends BaseMvpContract.PresenterContract<View2> {
		void requestBookList(String alias, String current, String up, int p);
	}

}
