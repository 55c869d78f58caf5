/*
 * Fetches the child home screen's data and hands it to the attached view. Each load returns at
 * once when no view is attached, stores the view for its callbacks, runs the request through the
 * shared scheduler transformer and stops it when the activity is destroyed. loadPreloadHome also
 * flattens the server's tab groups into one list of typed rows for a single adapter. Failures in
 * either load only hide the loading indicator.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.HomeMutilEntity;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.welbeno.comicapp.bean.comic.PreloadHomeMutilEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildHomePresenter extends BasePresenter<ChildHomeContract.View2>
    implements ChildHomeContract.Presenter {

  /**
   * Set again on each load so the callbacks can reach the view. It holds the view seen when the
   * latest load started, not when a response arrives.
   */
  private ChildHomeContract.View2 view;

  @Inject
  public ChildHomePresenter() {
  }

  @Override
  public void loadHomeTab(final String deviceId, String tabId, String show) {
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    // Sends deviceId, the result of Tools.getUidorNull(), tabId and show. The response data is
    // passed unchanged to showHomeTab.
    ApiClient.getApi(ComicApi.class)
        .exchangeYoung(deviceId, Tools.getUidorNull(), tabId, show)
        .compose(RxSchedulers.getSchedulersTransformer())
        .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<ResponseDateT<HomeTabEntity>>() {

          @Override
          public void onNextValue(ResponseDateT<HomeTabEntity> bean) {
            view.showHomeTab(bean.getData());
          }

          @Override
          public void onErrorValue(Throwable e) {
            // Failures only end the loading state; the view gets no error message.
            view.hideLoading();
          }
        });
  }

  @Override
  public void loadPreloadHome(final String mode, int page, final String showKey, String deviceId) {
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    ApiClient.getApi(ComicApi.class)
        .fetchYoungIndex(Tools.getUidorNull(), showKey, Tools.getTokenorNull(), deviceId)
        .compose(RxSchedulers.getSchedulersTransformer())
        .map(new Function<ResponseDateT<HomeMutilEntity>, ResponseDateT<PreloadHomeMutilEntity>>() {

          @Override
          public ResponseDateT<PreloadHomeMutilEntity> apply(ResponseDateT<HomeMutilEntity> entity)
              throws Exception {
            PreloadHomeMutilEntity mutilHomeEntity = new PreloadHomeMutilEntity();
            List<PreloadHomeModel> finalTab = new ArrayList<>();
            // A null response, null data, or a null or empty tab list skips the loop. That leaves
            // an empty row list and no tab list set on the result.
            if (entity == null || entity.getData() == null || entity.getData().getTab() == null
                || entity.getData().getTab().size() <= 0) {

            } else {
              List<HomeTabEntity> tabList = entity.getData().getTab();
              mutilHomeEntity.setHomeTabList(tabList);
              // 每个分组依次展开为：标题项、wh/ww 首图项、内容项、底部项
              for (HomeTabEntity tab : tabList) {
                finalTab.add(new PreloadHomeModel(true, tab));
                // Example: a tab with pictype wh and three books yields six rows: the header, book
                // 0 as type 10, books 1 and 2 as type 8, then the type 24 footer. Tabs with h or w
                // get no lead row and map every book to 8 or 9. Any other pictype gives only the
                // header and footer.
                if ((tab.getPictype().equals("wh") || tab.getPictype().equals("ww")) && tab.getList() != null
                    && tab.getList().size() > 0) {
                  finalTab.add(new PreloadHomeModel(tab.getList().get(0), 10));
                }
                for (int i = 0; tab.getList() != null && i < tab.getList().size(); i++) {
                  BookListModel template = tab.getList().get(i);
                  // Each book is tagged with its tab's id. The book objects in the response list
                  // are changed too.
                  template.setCategoryType(tab.getId());
                  if (tab.getPictype().equals("wh") && i > 0) {
                    finalTab.add(new PreloadHomeModel(template, 8));
                  } else if (tab.getPictype().equals("ww") && i > 0) {
                    finalTab.add(new PreloadHomeModel(template, 9));
                  } else if (tab.getPictype().equals("h")) {
                    finalTab.add(new PreloadHomeModel(template, 8));
                  } else if (tab.getPictype().equals("w")) {
                    finalTab.add(new PreloadHomeModel(template, 9));
                  }
                }
                PreloadHomeModel homeNewsMoreEntity = new PreloadHomeModel(false, tab);
                // The footer uses the two-argument constructor and then overrides itemType with
                // 24.
                homeNewsMoreEntity.itemType = 24;
                finalTab.add(homeNewsMoreEntity);
              }
            }
            mutilHomeEntity.setTab(finalTab);

            ResponseDateT<PreloadHomeMutilEntity> preloadHomeEntityResponseDateT = new ResponseDateT<>();
            preloadHomeEntityResponseDateT.setData(mutilHomeEntity);
            // Message and code are copied from the server response so subscribers still see its
            // status.
            preloadHomeEntityResponseDateT.setMsg(entity.getMsg());
            preloadHomeEntityResponseDateT.setCode(entity.getCode());
            return preloadHomeEntityResponseDateT;
          }
        })
        .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
          new BaseObserver<ResponseDateT<PreloadHomeMutilEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<PreloadHomeMutilEntity> entity) {
              // Results for mode up are dropped. Any other mode sends the tab list to the view
              // first, then the row list.
              if (!mode.equals("up")) {
                view.showHomeTabList(entity.getData().getHomeTabList());
                view.showPreloadList(entity.getData().getTab());
              }
            }

            @Override
            public void onErrorValue(Throwable e) {
              view.hideLoading();
            }
          });
  }


}
