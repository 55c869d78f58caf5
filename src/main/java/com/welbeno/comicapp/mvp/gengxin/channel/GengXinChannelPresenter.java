/*
 * Presenter for one channel that sends three kinds of requests through ComicApi, each carrying the
 * current user id and token. Each request applies the RxSchedulers transformer, ties the stream to
 * the view's lifecycle and reports back through the view. loadBookList also marks every fetched
 * book and inserts placeholder rows before the list reaches the view. Each call reloads the shared
 * view field from getView before subscribing, and the callbacks read that field when they fire.
 */
package com.welbeno.comicapp.mvp.gengxin.channel;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class GengXinChannelPresenter extends BasePresenter<GengXinChannelContract.View> implements GengXinChannelContract.Presenter {
    private static final String TAG = "GengXinChannelPresenter";

    @Inject
    public GengXinChannelPresenter() {
    }

    /**
     * Shared by all three requests; a later call replaces it, and callbacks of earlier requests
     * then use the new value.
     */
    private GengXinChannelContract.View view;

    @Override
    public void submitVote(String comic_id, String pos) {
        view = getView();
        // "" + turns the token into text, so a null token goes out as the string null.
        ApiClient.getApi(ComicApi.class)
                .unloveComic(Tools.getUidorNull(),comic_id,"" + Tools.getTokenorNull(),pos+"")
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT responseDateT) {

                    }

                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });
    }

    @Override
    public void receiveCoupon(String type, String couponid) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .loveComic(Tools.getUidorNull(),type,"" + Tools.getTokenorNull(),couponid+"")
                .compose(RxSchedulers.<ResponseDateT<CouponRewardEntity>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<CouponRewardEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> responseDateT) {
                        // Only a non-null reward payload reaches the view; an empty payload or a
                        // failure leaves the view unchanged.
                        if (responseDateT.getData()!=null){
                            view.showCouponReward(responseDateT.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });
    }

    @Override
    public void loadBookList(String channelId, String sorted, String type,final int page) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchDayList(Tools.getUidorNull(),channelId,Tools.getTokenorNull(),sorted, page+"","")
                .compose(RxSchedulers.<ResponseDateT<List<BookListModel>>>getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listBean) throws Exception {
                        // mTo1 is the same list the response holds, so the inserts below change
                        // the response passed downstream.
                        List<BookListModel> mTo1 = listBean.getData();


                        // nums is taken before any insert and never updated, so both loops are
                        // bounded by the fetched count.
                        int nums = listBean.getData().size();
                        for (int i = 0; i < nums; i++) {
                            mTo1.get(i).itemType = 7;
                        }

                        // insert an ad placeholder after every five items, within the original size
                        int ad_num = 0;
                        // With 12 books, the first pass inserts at index 5 (ad_num becomes 5) and
                        // the second at 11 (ad_num becomes 10). The third pass stops because 2+10
                        // is not below 12, which gives five books, a placeholder, five books, a
                        // placeholder, two books. With 20 books, rows go in at 5, 11 and 17, and
                        // the candidate at 23 is skipped by p<nums.
                        for (int i = 0; i+ad_num < nums; i++) {
                            int pos1 = 5+ad_num;

                            BookListModel mTo = new BookListModel();
                            mTo.setItemType(32);
                            mTo.setAdType(-1);
                            mTo.setMidAd(6);

                            int p = pos1+i;
                            ad_num = pos1;
                            if (p<nums){
                                mTo1.add(p, mTo);
                            }
                        }
                        return listBean;
                    }
                })
                .compose(view.<ResponseDateT<List<BookListModel>>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<BookListModel>> bookListBean) {
                        // type must be non-null; "up" appends this page, and any other value
                        // replaces the list.
                        if (!type.equals("up"))
                            view.showBookList(bookListBean.getData());
                        else
                            view.appendBookList(bookListBean.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }
}
