/*
 * Runs the search screen's two requests and passes the results to the attached SearchView.
 * searchComic sends the query, sets each result item's itemType according to the response type,
 * and hands the data to showSearchResult; loadHotSearch fetches the hot-search terms for
 * showHotSearch. Both read getView() at call time into a shared field, move work onto threads
 * through the common schedulers transformer, and bind to the view's lifecycle. A view must
 * therefore be attached before either method is called.
 */
package com.welbeno.comicapp.mvp.search.fragment;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ComicHotSearchEntity;
import com.welbeno.comicapp.bean.comic.ComicSearchEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.Iterator;

import javax.inject.Inject;

public class SearchComicPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {

    /**
     * Each request overwrites this field. The callbacks read the field when they fire, so they use
     * whichever view the latest call stored.
     */
    private SearchContract.SearchView view;

    @Inject
    public SearchComicPresenter( ) {
    }

    @Override
    public void searchComic(String story) {
        view = getView();
        // After the query come an empty string, the result of Tools.getUidorNull(), and the
        // version string "2.0", which loadHotSearch also sends.
        ApiClient.getApi(ComicApi.class).searchComic(story,"", Tools.getUidorNull(),"2.0")
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<ComicSearchEntity>, ComicSearchEntity>() {
                    @Override
                    public ComicSearchEntity apply(ResponseDateT<ComicSearchEntity> comicSearchEntityResponseDate) throws Exception {
                       // When the response, its data, or its type is missing, no item is changed
                       // and getData() is returned as it is.
                       if(comicSearchEntityResponseDate==null||comicSearchEntityResponseDate.getData()==null||comicSearchEntityResponseDate.getData().getType()==null){

                       }else if(comicSearchEntityResponseDate.getData().getType()==1||comicSearchEntityResponseDate.getData().getType()==2){
                            // Search hits are shown as comic items
                            Iterator<BookListModel> it = comicSearchEntityResponseDate.getData().getList().iterator();
                            while(it.hasNext()){
                                // An entry that throws while it is read or tagged, such as a null
                                // one, is removed through the iterator. Removing through the
                                // iterator avoids ConcurrentModificationException and keeps the
                                // loop going.
                                try {
                                    BookListModel x = it.next();
                                    x.itemType = 5;
                                } catch (Exception e) {
                                    it.remove();
                                }
                            }
                        }else if(comicSearchEntityResponseDate.getData().getType()==3){
                           // Related results use their own item type
                           Iterator<BookListModel> it = comicSearchEntityResponseDate.getData().getList().iterator();
                           while(it.hasNext()){
                               try {
                                   BookListModel x = it.next();
                                   x.itemType = 19;
                               } catch (Exception e) {
                                   it.remove();
                               }
                           }
                       }

                        return comicSearchEntityResponseDate.getData();
                    }
                }).compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ComicSearchEntity >() {
                    @Override
                    public void onNextValue(ComicSearchEntity  value) {
                       view.showSearchResult(value);
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                      // On failure the loading state is only hidden, and no result is passed to
                      // the view.
                      view.hideLoading();
                    }
                });
    }

    @Override
    public void loadHotSearch() {
        view = getView();
        ApiClient.getComicService().fetchComicHotSearch("2.0")
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ComicHotSearchEntity >>() {
                    @Override
                    public void onNextValue(ResponseDateT<ComicHotSearchEntity > value) {
                      // A null response or null data is ignored, and whatever hot list the view
                      // already shows stays as it is.
                      if(value==null||value.getData()==null){
                      }else{
                          view.showHotSearch(value.getData());
                      }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {

                    }
                });
    }
}
