/*
 * Sends the comic API requests for chapters, last-read data and chapter likes, then hands each
 * payload to the attached view. Every request first stores getView() in the shared view field.
 * Each request then runs through the shared scheduler transformer and is bound to the view's
 * lifecycle, so callbacks stop once that view is torn down. Every error path only calls
 * hideLoading, and the view uses that call to settle any pending state, such as a load-more in
 * progress.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel;

import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ChapterDetailPresenter extends BasePresenter<ChapterDetailContract.ChapterDetailViewContract> implements ChapterDetailContract.ChapterDetailPresenterContract {

    private static final String TAG = "ChapterDetailPresenter";
    /**
     * The callbacks read this field when they fire, not when the request started. They therefore
     * use whichever view the most recent request stored.
     */
    private ChapterDetailContract.ChapterDetailViewContract view;

    @Inject
    public ChapterDetailPresenter() {
    }

    @Override
    public void requestChapters(String oaid, String id, String page, String pageSize, String up) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .listChapters(Tools.getUidorNull(), oaid, id, page, pageSize)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {

                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> listResponseDate) throws Exception {
                        // Sets itemType to 4 on every returned chapter before delivery, so the
                        // adapter receives rows that are already typed.
                        Iterator<ChapterListModel> iterator = listResponseDate.getData().iterator();
                        while (iterator.hasNext()) {
                            iterator.next().itemType = 4;
                        }
                        return listResponseDate;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<ChapterListModel>> listResponseDate) {
                        // A load-more is only the literal "up"; every other value resets the list.
                        if (!up.equals("up")) {
                            //初始化或刷新
                            view.setChapters(listResponseDate.getData());
                        } else {
                            // 加载更多
                            view.appendChapters(listResponseDate.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void requestReward(String deviceId, String uid, String token, String id) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .loveChapter(uid,
                        deviceId,token,id)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> couponRewardEntityResponseDateT) {
                        // A null payload is dropped, so onResult is called only with a real reward
                        // entity.
                        if (couponRewardEntityResponseDateT.getData() != null) {
                            view.onResult(couponRewardEntityResponseDateT.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void requestLike(String id, String uid, String token) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .unloveChapter(id,uid,token)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT o) {
                        // The raw response type means the payload reaches the view as a plain
                        // Object, and it is passed on even when null.
                        view.onResult(o.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                        view.hideLoading();
                    }
                });
    }


    @Override
    public void requestLastRead(String key, Context context) {
        // Fetches the book detail for this key, user id and device id. The view takes the
        // last-read chapter from it.
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchBookDetail(key, Tools.getUidorNull(), Tools.getDeviceId(context))
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> bookListModelResponseDateT) {
                        view.showLastRead(bookListModelResponseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                        view.hideLoading();
                    }
                });
    }
}
