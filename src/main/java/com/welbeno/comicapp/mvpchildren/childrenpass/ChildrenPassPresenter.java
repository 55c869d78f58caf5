/*
 * Sends youth-mode password requests for an attached view and hands each server reply back to it.
 * Both public methods take the same path: build the API call with the stored uid and token, apply
 * the shared scheduler transformer, tie the stream to the view's lifecycle, then route a value to
 * the matching view callback or an error to hideLoading.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import javax.inject.Inject;

// 儿童模式验证、设置、接口
public class ChildrenPassPresenter extends BasePresenter<ChildrenPassContract.ViewContract>
    implements ChildrenPassContract.PresenterContract {

  /**
   * Overwritten on each request and read by the callbacks, so a reply goes to whichever view the
   * latest request saw.
   */
  private ChildrenPassContract.ViewContract view;

  @Inject
  public ChildrenPassPresenter() {
  }

  @Override
  public void checkChildPass(String pass) {
    // With no view attached there is nowhere to deliver a result, so no request is sent.
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    // Binding until DESTROY disposes the subscription when the activity is destroyed, so a late
    // reply does not call into a dead activity.
    ApiClient.getApi(ComicApi.class)
        .checkYoungPassword(Tools.getUidorNull(), Tools.getTokenorNull(), pass)
        .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
        .compose(view.<ResponseDateT>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<ResponseDateT>() {
          @Override
          public void onNextValue(ResponseDateT responseDateT) {
            ChildrenPassPresenter.this.view.onCheckChildPassResult(responseDateT);
          }

          @Override
          public void onErrorValue(Throwable e) {
            // Failures only hide the loading state; the view gets no result callback and no
            // message.
            ChildrenPassPresenter.this.view.hideLoading();
          }
        });
  }

  @Override
  public void submitChildPass(String pass) {
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    ApiClient.getApi(ComicApi.class)
        .setYoungPassword(Tools.getUidorNull(), Tools.getTokenorNull(), pass)
        .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
        .compose(view.<ResponseDateT>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<ResponseDateT>() {
          @Override
          public void onNextValue(ResponseDateT responseDateT) {
            ChildrenPassPresenter.this.view.onSubmitChildPassResult(responseDateT);
          }

          @Override
          public void onErrorValue(Throwable e) {
            ChildrenPassPresenter.this.view.hideLoading();
          }
        });
  }
}
