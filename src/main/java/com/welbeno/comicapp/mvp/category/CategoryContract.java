/*
 * Declares the two sides of the category screen. The presenter loads channels and pages of books.
 * The view receives the channel list together with the selected index for each filter group,
 * replacement book lists, and appended pages.
 */
package com.welbeno.comicapp.mvp.category;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.CategroyChannelModel;

import java.util.List;
import java.util.Map;

public interface CategoryContract {

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {

        void loadBooks(String cateId, String endId, String freeId, String order, String direction, int next);

        void loadCategories();

    }

    interface View2 extends BaseMvpContract.ViewContract {
        void showBooks(List<BookListModel> bsets);
        void showCategories(List<CategroyChannelModel> list, Map<String, Integer> selectedFilters);
        void showSelectedFilters(Map<String, Integer> selectedFilters);
        void appendBooks(List<BookListModel> bsets);
    }

}
