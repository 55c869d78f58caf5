/*
 * Holds the category screen's filter state and turns it into requests. loadCategories fetches four
 * channel groups, pads each to a multiple of 7, tags entries with their group and position, and
 * hands a merged list to the view. It then loads page 1 of books, or applies a pending free or end
 * filter first. The selectedFilters map stores, for each group key, the index of the chosen entry,
 * and loadBooks looks up the channel ids at those indices. Books reach the view either as a new
 * list or appended, depending on the direction string.
 */
package com.welbeno.comicapp.mvp.category;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.CategroyChannelModel;
import com.welbeno.comicapp.bean.comic.CatregroyModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CategoryPresenter extends BasePresenter<CategoryContract.View2> implements CategoryContract.Presenter {

    private CategoryContract.View2 view;

    private Object extra;

    private List<CategroyChannelModel> categories;
    private List<CategroyChannelModel> endChannels;
    private List<CategroyChannelModel> freeChannels;
    private List<CategroyChannelModel> sortChannels;

    /**
     * When this is non-empty after the categories load, it is applied through selectFilter instead
     * of the plain first load. Only "free" and "end" have an effect there.
     */
    String pendingFilter = "";
    private ArrayList<CategroyChannelModel> categoryList = new ArrayList<>();
    /**
     * Maps the group keys "cate", "end", "free" and "sort" to the index of the selected entry in
     * that group. All four start at 0, the first entry of each group.
     */
    private Map<String, Integer> selectedFilters ;

    @Inject
    public CategoryPresenter() {
        selectedFilters = new HashMap<>();
        selectedFilters.put("cate", 0);
        selectedFilters.put("end", 0);
        selectedFilters.put("free", 0);
        selectedFilters.put("sort", 0);
        resetPendingFilter();
    }


    public Object getExtra() {
        return extra;
    }

    public String getPendingFilter() {
        return pendingFilter;
    }

    public Map<String, Integer> getSelectedFilters() {
        return selectedFilters;
    }

    public void resetPendingFilter() {
        pendingFilter = "";
    }

    public void setPendingFilter(String pendingFilter) {
        this.pendingFilter = pendingFilter;
    }

    /**
     * Sets the chosen group to index 1, the second entry, shows the new selection and reloads page
     * 1. Any other string changes nothing and loads nothing.
     */
    public void selectFilter(String filter) {
        if (filter.equals("free")) {
            selectedFilters.put("free", 1);
            view.showSelectedFilters(selectedFilters);
            loadBooks(selectedFilters,"default", 1);
        } else if (filter.equals("end")) {
            selectedFilters.put("end", 1);
            view.showSelectedFilters(selectedFilters);
            loadBooks(selectedFilters,"default", 1);
        }
    }

    @Override
    public void loadCategories() {
        if (!isViewAttached())
            return;
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchCategoryList()
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<CatregroyModel>, ResponseDateT<List<CategroyChannelModel>>>() {
                    @Override
                    public ResponseDateT<List<CategroyChannelModel>> apply(ResponseDateT<CatregroyModel> responseDateT) throws Exception {
                        // A fresh list is built for every response, so a refresh replaces the
                        // earlier channels instead of adding to them.
                        categoryList = new ArrayList<>();

                        if (responseDateT != null && responseDateT.getData() != null) {
                            categories = responseDateT.getData().getCategory();
                            endChannels = responseDateT.getData().getEnd();
                            freeChannels = responseDateT.getData().getFree();
                            sortChannels = responseDateT.getData().getSort();
                            // pad each group to a full row of 7 with empty entries
                            int num = 7 - categories.size() % 7;
                            // Example: 10 categories give 10 % 7 = 3, so num is 4 and the group
                            // grows to 14. A size of 14 gives num 7, which this check treats as
                            // already full and leaves unpadded.
                            if (num != 7) {
                                for (int i = 0; i < num; i++) {
                                    CategroyChannelModel categroyChannelModel = new CategroyChannelModel("");
                                    categories.add(categroyChannelModel);
                                }
                            }
                            num = 7 - endChannels.size() % 7;
                            if (num != 7) {
                                for (int i = 0; i < num; i++) {
                                    CategroyChannelModel categroyChannelModel = new CategroyChannelModel("");
                                    endChannels.add(categroyChannelModel);
                                }
                            }
                            num = 7 - freeChannels.size() % 7;
                            if (num != 7) {
                                for (int i = 0; i < num; i++) {
                                    CategroyChannelModel categroyChannelModel = new CategroyChannelModel("");
                                    freeChannels.add(categroyChannelModel);
                                }
                            }
                            num = 7 - sortChannels.size() % 7;
                            if (num != 7) {
                                for (int i = 0; i < num; i++) {
                                    CategroyChannelModel categroyChannelModel = new CategroyChannelModel("");
                                    sortChannels.add(categroyChannelModel);
                                }
                            }
                            // value is the entry's position within its own group, the same index
                            // that loadBooks later reads back from selectedFilters to find the
                            // entry's id. The free group gets no type or value here and is left
                            // out of the displayed list, but loadBooks still reads ids from it.
                            for (int i = 0; i < categories.size(); i++) {
                                categories.get(i).type = "cate";
                                categories.get(i).value = i;
                                categoryList.add(categories.get(i));
                            }
                            for (int i = 0; i < endChannels.size(); i++) {
                                endChannels.get(i).type = "end";
                                endChannels.get(i).value = i;
                                categoryList.add(endChannels.get(i));
                            }

                            for (int i = 0; i < sortChannels.size(); i++) {
                                sortChannels.get(i).type = "sort";
                                sortChannels.get(i).value = i;
                                categoryList.add(sortChannels.get(i));
                            }
                        }
                        // The server's code and message are carried over, and the merged list
                        // becomes the data. When the response had no data, that list is empty.
                        ResponseDateT<List<CategroyChannelModel>> categroyChannelModels = new ResponseDateT<>();
                        categroyChannelModels.setCode(responseDateT.getCode());
                        categroyChannelModels.setMsg(responseDateT.getMsg());
                        categroyChannelModels.setData(categoryList);
                        return categroyChannelModels;
                    }
                })
                .compose(view.<ResponseDateT<List<CategroyChannelModel>>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<CategroyChannelModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<CategroyChannelModel>> listResponseDateT) {
                        if (listResponseDateT != null && listResponseDateT.getData() != null)
                            view.showCategories(listResponseDateT.getData(), selectedFilters);
                        // An empty pendingFilter means a plain reload of page 1 with the current
                        // filters. Otherwise selectFilter changes one filter and performs the load
                        // itself.
                        if (pendingFilter.equals("")) {
                            loadBooks(selectedFilters,"default", 1);

                        } else {
                            selectFilter(pendingFilter);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable ex) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Converts the index selections into channel ids and then calls the six-argument loadBooks.
     * The arguments shift on the way: the sort id is passed as that method's order, and this
     * method's order string becomes its direction, so passing "up" appends the results. A group
     * whose list is not loaded yet contributes an empty id. If all four ids are empty, as before
     * the first loadCategories response, nothing is requested.
     */
    public void loadBooks(Map<String, Integer> selectedFilters,String order, int page) {
        if (selectedFilters != null && selectedFilters.isEmpty()) {
            return;
        }

        String cateId = "";
        String endId = "";
        String freeId = "";
        String sortId = "";
        if (categories != null && categories.size() > 0)
            cateId = "" + categories.get(selectedFilters.get("cate")).getId();

        if (endChannels != null && endChannels.size() > 0)
            endId = "" + endChannels.get(selectedFilters.get("end")).getId();

        if (freeChannels != null && freeChannels.size() > 0)
            freeId = "" + freeChannels.get(selectedFilters.get("free")).getId();

        if (sortChannels != null && sortChannels.size() > 0)
            sortId = "" + sortChannels.get(selectedFilters.get("sort")).getId();


        if (Tools.isEmptyString(cateId) && Tools.isEmptyString(endId) && Tools.isEmptyString(freeId) && Tools.isEmptyString(sortId))
            return;
        loadBooks(cateId, endId, freeId, sortId, order, page);
    }

    @Override
    public void loadBooks(String cateId, String endId,
                          String freeId, String order, final String direction, int next){

        if (!isViewAttached())
            return;
        view = getView();
        // Each page asks for 21 books, which is seven full rows of the three-column grid.
        int toLoad = 21;
        ApiClient.getApi(ComicApi.class)
                .fetchBookList(cateId,endId,freeId,order, "" + next, "" + toLoad)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
                        // Item type 2 is set on every book before the view receives the list.
                        for (BookListModel bookListModel: listResponseDateT.getData())
                        {
                            bookListModel.itemType = 2;
                        }
                        return listResponseDateT;
                    }
                })
                .compose(view.<ResponseDateT<List<BookListModel>>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<BookListModel>> valueResponseData) {
                        // Only "up" appends through appendBooks. "default" and any other value
                        // replace the list through showBooks.
                        if (!direction.equals("up"))//非更多
                            view.showBooks(valueResponseData.getData());
                        else
                            view.appendBooks((valueResponseData.getData()));
                    }

                    @Override
                    public void onErrorValue(Throwable ex) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Stores the tapped entry's position under its group key, so the next loadBooks picks that
     * entry's id. A null title leaves the filters untouched.
     */
    public void selectChannel(CategroyChannelModel category) {
        if (category.getTitle() != null) {
            selectedFilters.put(category.getType(), category.getValue());
            view.showSelectedFilters(selectedFilters);
            loadBooks(selectedFilters,"default",1);
        }
    }

    /**
     * Replaces the map object itself, so later selections and loads read and write the caller's
     * map.
     */
    public void setSelectedFilters(Map<String, Integer> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

}
