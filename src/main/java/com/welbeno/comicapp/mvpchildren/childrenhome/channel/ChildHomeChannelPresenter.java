/*
 * Loads one page of books for a channel tab and sends it to the view: type up goes to showMoreData
 * and every other type goes to showData. The response passes through the shared scheduler
 * transformer, has each item's itemType set to 2, and is bound to the view's lifecycle. Errors
 * only hide the loading indicator.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome.channel;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class ChildHomeChannelPresenter extends BasePresenter<ChildHomeChannelContract.View2>
    implements ChildHomeChannelContract.Presenter {

  private ChildHomeChannelContract.View2 view;

  @Inject
  public ChildHomeChannelPresenter() {
  }

  @Override
  public void loadChannelList(String showkey, String channelid, String tabId, final String type,
      int page) {
    view = getView();
    ApiClient.getApi(ComicApi.class)
        .fetchYoungMore(Tools.getUidorNull(), showkey, Tools.getTokenorNull(), tabId, page + "", "21", channelid)
        .compose(RxSchedulers.getSchedulersTransformer())
        .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {

          @Override
          public ResponseDateT<List<BookListModel>> apply(
              ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
            for (BookListModel model : listResponseDateT.getData()) {
              // Every row is set to item type 2 before delivery. A null data list throws here, and
              // RxJava sends that exception to the observer's error path.
              model.itemType = 2;
            }
            return listResponseDateT;
          }
        })
        .compose(view.<ResponseDateT<List<BookListModel>>>bindToLifecycle())
        .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
          @Override
          public void onNextValue(ResponseDateT<List<BookListModel>> result) {
            if (!type.equals("up")) {
              view.showData(result.getData());
            } else {
              view.showMoreData(result.getData());
            }
          }

          @Override
          public void onErrorValue(Throwable e) {
            view.hideLoading();
          }
        });
  }
}
