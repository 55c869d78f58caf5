/*
 * Presenter for a home screen that sends several independent network requests and hands each
 * payload to a matching method on HomeContract.View2. Each request runs through RxSchedulers'
 * transformer and is tied to the view's lifecycle. Every method first stores getView() in the
 * shared view field, and most return early when no view is attached. The longest path is
 * loadPreloadData: its map step flattens the home index response into one list of header, book and
 * footer rows tagged with itemType codes. It also replaces missing banner parts with empty objects
 * before the view sees anything.
 */
package com.welbeno.comicapp.mvp.home;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BannerEntity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.HomeMutilEntity;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.IndexHistoryEntity;
import com.welbeno.comicapp.bean.comic.NavTips;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.welbeno.comicapp.bean.comic.PreloadHomeMutilEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AboutTaPresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter{
    /**
     * Written by every load method, and read by the anonymous observers when they fire rather than
     * captured when they are created, so a later call changes which view an earlier pending
     * request updates.
     */
    private HomeContract.View2 view;


    private static final String TAG = "AboutTaPresenter";
    /**
     * Dagger can build the presenter through this constructor; the view is supplied afterwards
     * through BasePresenter, which getView and isViewAttached consult.
     */
    @Inject
    public AboutTaPresenter() {
    }
    /**
     * Fetches nav tips and passes the response's data straight to showNavTips; the subscription is
     * dropped when the fragment reaches DESTROY, and errors are ignored.
     */
    @Override
    public void loadHomeTabs() {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchNavTips().compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindLifecycle(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<ResponseDateT<NavTips>>() {
            @Override
            public void onNextValue(ResponseDateT<NavTips> data) {
                view.showNavTips(data.getData());
            }

            @Override
            public void onErrorValue(Throwable t) {

            }
        });
    }

    @Override
    public void loadHistory(String exchangeId, String lastTime) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .exchangeIndex(exchangeId,Tools.getUidorNull(), lastTime , "6.0")
        .compose(RxSchedulers.getSchedulersTransformer()).compose(view.bindLifecycle(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<ResponseDateT<HomeTabEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<HomeTabEntity> data) {
                view.showHomeTab(data.getData());

            }

            @Override
            public void onErrorValue(Throwable t) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadUpdateInfo(String pageSize) {
        view = getView();
    }

    @Override
    public void loadComicList(String categoryId, String isRecommend, String pictype) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchIndexHistory(categoryId, isRecommend, pictype, "1", "8" )
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<IndexHistoryEntity>, ResponseDateT<IndexHistoryEntity>>() {
                    @Override
                    public ResponseDateT<IndexHistoryEntity> apply(ResponseDateT<IndexHistoryEntity> indexHistoryEntity) throws Exception {
                        for(BookListModel model : indexHistoryEntity.getData().getList()){
                            model.itemType = 25;
                        }
                        return indexHistoryEntity;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<IndexHistoryEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<IndexHistoryEntity> result) {
                        view.showIndexHistory(result.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable t) {

                    }
                });
    }

    @Override
    public void loadIndex(String categoryId, String isRecommend) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchBanner(categoryId, Tools.getUidorNull() ,"2.0" , isRecommend)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BannerEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BannerEntity> result) {
                        if (result == null || result.getData() ==null){
                            return;
                        }
                        view.showBanner(result.getData());

                    }

                    @Override
                    public void onErrorValue(Throwable t) {

                    }
                });
    }

    @Override
    public void loadPreloadData(String preloadType, int catetoryIndex, String tabId, String ss) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchHomeIndex(Tools.getUidorNull(), tabId, Tools.getTokenorNull(), "6.0", ss)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<HomeMutilEntity>, ResponseDateT<PreloadHomeMutilEntity>>() {
                    @Override
                    public ResponseDateT<PreloadHomeMutilEntity> apply(ResponseDateT<HomeMutilEntity> homeMutilEntityResponseDateT) throws Exception {
                        // After this map, tab, recommend and both banner fields are always
                        // non-null; homeTabList is set only when the response has at least one
                        // tab.
                        PreloadHomeMutilEntity newHomeEntity = new PreloadHomeMutilEntity();
                        List<PreloadHomeModel> tabList = new ArrayList<>();
                        if (homeMutilEntityResponseDateT!=null && homeMutilEntityResponseDateT.getData() != null
                                && homeMutilEntityResponseDateT.getData().getTab()!=null
                                && homeMutilEntityResponseDateT.getData().getTab().size()>0){
                            List<HomeTabEntity> entityList = homeMutilEntityResponseDateT.getData().getTab();
                            newHomeEntity.setHomeTabList(entityList);
                            // For each tab the rows are a header PreloadHomeModel(true, tab), an
                            // optional lead row, the book rows and a footer of type 24. Example: a
                            // "wh" tab with three books yields header, book 0 as type 10, books 1
                            // and 2 as type 8, footer: five rows.
                            for(HomeTabEntity model: entityList){

                                tabList.add(new PreloadHomeModel(true,model));

                                // "wh" and "ww" tabs show their first book as a type-10 lead row;
                                // the loop below skips index 0 for those pictypes so it is not
                                // added a second time.
                                if ((model.getPictype().equals("wh") || model.getPictype().equals("ww"))
                                        &&   model.getList()!=null && model.getList().size()>0){
                                    tabList.add(new PreloadHomeModel(model.getList().get(0),10));
                                }

                                // Runs even when the lead check failed; a tab whose list is
                                // null adds no book rows. A pictype other than wh, ww, h or w adds no
                                // book rows, but its header and footer are still added.
                                for(int i = 0; model.getList() != null && i< model.getList().size(); i++){
                                    BookListModel bookListModel = model.getList().get(i);
                                    // Every book gets its tab's id as category type, including
                                    // books whose pictype adds no row for them.
                                    bookListModel.setCategoryType(model.getId());
                                    if(model.getPictype().equals("wh") &&  i>0){
                                        tabList.add(new PreloadHomeModel(bookListModel,8));
                                    }else if(model.getPictype().equals("ww") &&  i>0){
                                        tabList.add(new PreloadHomeModel(bookListModel,9));
                                    }else if(model.getPictype().equals("h")){
                                        tabList.add(new PreloadHomeModel(bookListModel,8));
                                    }else if(model.getPictype().equals("w")){
                                        tabList.add(new PreloadHomeModel(bookListModel,9));
                                    }
                                }

                                // Setting itemType after construction makes 24 the type this
                                // footer row carries.
                                PreloadHomeModel lastItem = new PreloadHomeModel(false,model);
                                lastItem.itemType = 24;
                                tabList.add(lastItem);

                            }
                        }
                        // A missing recommend list becomes an empty list, so showBanners never
                        // receives null.
                        if(homeMutilEntityResponseDateT != null  && homeMutilEntityResponseDateT.getData()!=null && homeMutilEntityResponseDateT.getData().getRecommend() != null){
                            newHomeEntity.setRecommend(homeMutilEntityResponseDateT.getData().getRecommend());
                        }else {
                            newHomeEntity.setRecommend(new ArrayList<>());
                        }

                        newHomeEntity.setTab(tabList);

                        // Missing horizontal and vertical extra banners become empty BannerEntity
                        // objects for the same reason.
                        if(homeMutilEntityResponseDateT != null  && homeMutilEntityResponseDateT.getData()!=null && homeMutilEntityResponseDateT.getData().getRecommend_heng() != null){
                            newHomeEntity.setRecommend_heng(homeMutilEntityResponseDateT.getData().getRecommend_heng());
                        }else {
                            newHomeEntity.setRecommend_heng(new BannerEntity());
                        }

                        if(homeMutilEntityResponseDateT != null  && homeMutilEntityResponseDateT.getData()!=null && homeMutilEntityResponseDateT.getData().getRecommend_piao() != null){
                            newHomeEntity.setRecommend_piao(homeMutilEntityResponseDateT.getData().getRecommend_piao());
                        }else {
                            newHomeEntity.setRecommend_piao(new BannerEntity());
                        }
                        // Rewraps the built entity in a new response carrying the original msg and
                        // code.
                        ResponseDateT<PreloadHomeMutilEntity> result = new ResponseDateT<>();
                        result.setData(newHomeEntity);
                        result.setMsg(homeMutilEntityResponseDateT.getMsg());
                        result.setCode(homeMutilEntityResponseDateT.getCode());
                        return result;
                    }
                })
                .compose(view.bindLifecycle(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<PreloadHomeMutilEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<PreloadHomeMutilEntity> data) {
                        // An "up" preload still performs the request and the mapping but changes
                        // nothing on screen.
                        if(!preloadType.equals("up")){
                            view.showHomeTabs(data.getData().getHomeTabList());

                            view.showPreloadList(data.getData().getTab());

                            view.showBanners(data.getData().getRecommend());

                            view.showFloatBanner(data.getData().getRecommend_heng());

                            view.showSecondBanner(data.getData().getRecommend_piao());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable t) {
                        // Only the loading state is cleared on failure; the current content stays
                        // as it was.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadNavTips(String timestamp) {
        if(!isViewAttached())return;
        view = getView();
        ApiClient.getComicService().fetchUpdateInfoV2(timestamp)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UpdateInfoEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<UpdateInfoEntity> result) {
                        if(result.getData() != null){
                            view.showUpdateInfo(result.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable t) {

                    }
                });
    }

}
