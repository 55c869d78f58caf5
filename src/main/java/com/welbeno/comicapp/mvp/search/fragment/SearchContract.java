/*
 * Pairs the search screen's view and presenter interfaces. The presenter starts a query or a
 * hot-search load, and the view receives hot terms, search results or related results to display.
 */
package com.welbeno.comicapp.mvp.search.fragment;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.ComicHotSearchEntity;
import com.welbeno.comicapp.bean.comic.ComicSearchEntity;

public interface SearchContract {

	interface SearchView extends BaseMvpContract.ViewContract{
		void showHotSearch(ComicHotSearchEntity  hotSearch);
		void showSearchResult(ComicSearchEntity comicSearchEntity);
		void showRelatedResult(ComicSearchEntity comicSearchEntity);
    }

    interface SearchPresenter extends BaseMvpContract.PresenterContract<SearchView> {
        void searchComic(String story);
        void loadHotSearch();
    }

}
