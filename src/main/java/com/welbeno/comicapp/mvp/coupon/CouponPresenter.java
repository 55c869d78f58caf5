/*
 * Runs coupon paging, user info and coupon deletion requests through ComicApi. Each one is a
 * single Rx chain that switches schedulers, binds to the view's lifecycle and hands the result to
 * the view. Each call first refreshes the shared view field from getView(), and the callbacks read
 * that field when they fire. On error each chain calls hideLoading, and only loadCoupons also logs
 * the message; the success paths never hide loading.
 */
package com.welbeno.comicapp.mvp.coupon;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.CouponListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CouponPresenter extends BasePresenter<CouponContract.View2> implements CouponContract.Presenter {
    /**
     * Shared by all three requests, so a callback still pending from an earlier request uses
     * whatever view the latest getView() stored.
     */
    private CouponContract.View2 view;

    @Inject
    public CouponPresenter() {

    }

    @Override
    public void loadCoupons(String page, final String loadType) {
        view = getView();
        // Asks for the given page with a page size of "20" plus a fixed "2.0" argument; map runs
        // after the scheduler switch.
        ApiClient.getApi(ComicApi.class).fetchCouponList(Tools.getUidorNull(), Tools.getTokenorNull(), page, "20","2.0").compose(RxSchedulers.getSchedulersTransformer()).map(new Function<ResponseDateT<List<CouponListEntity>>, ResponseDateT<List<CouponListEntity>>>() {
            @Override
            public ResponseDateT<List<CouponListEntity>> apply(ResponseDateT<List<CouponListEntity>> t) throws Exception {
                // mark every entry with the coupon item type
                Iterator<CouponListEntity> iterator = t.getData().iterator();
                while (iterator.hasNext()) {
                    iterator.next().mItemType = 13;
                }
                return t;
            }
        }).compose(view.bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<List<CouponListEntity>>>() {
            @Override
            public void onNextValue(ResponseDateT<List<CouponListEntity>> homeData) {

                // Example: loadCoupons("2", "up") adds the page to the shown list, while
                // loadCoupons("1", "refresh") replaces it.
                if (!loadType.equals("up")) {
                    view.showCoupons(homeData.getData());
                } else {
                    view.appendCoupons(homeData.getData());
                }
            }

            @Override
            public void onErrorValue(Throwable e) {
                KLog.e("e===" + e.getMessage());
                view.hideLoading();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // This method is not part of CouponContract.Presenter, so callers need a CouponPresenter
        // reference; the user entity goes to the same showResult that deletion uses.
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchUserInfo(Tools.getUidorNull(), Tools.getTokenorNull())
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<UserInfoEntity> fromJson) {
                        view.showResult(fromJson.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 删除优惠劵
     */
    @Override
    public void deleteCoupons(String id) {
        view = getView();
        // Sends the id to the claimCoupon endpoint and passes the whole response, not just its
        // data, to showResult.
        ApiClient.getApi(ComicApi.class).claimCoupon(Tools.getUidorNull(), Tools.getTokenorNull(), id)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT fromJson) {
                        view.showResult(fromJson);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }
}
