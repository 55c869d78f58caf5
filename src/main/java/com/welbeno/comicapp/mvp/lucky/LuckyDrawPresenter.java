/*
 * Fetches lottery info and performs lottery draws through the comic service for the attached view.
 * Results are delivered on the schedulers from RxSchedulers and are tied to the view's lifecycle
 * through bindToLifecycle. Each load returns silently when no view is attached, then stores the
 * view in a field that the callbacks read. On failure the view receives null and is told to hide
 * its loading indicator. On success it receives the response, and hiding the indicator is left to
 * the view.
 */
package com.welbeno.comicapp.mvp.lucky;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.LotteryEntity;
import com.welbeno.comicapp.bean.comic.LotteryItemEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import javax.inject.Inject;

public class LuckyDrawPresenter extends BasePresenter<LuckyDrawContract.View2> implements LuckyDrawContract.Presenter {
    private LuckyDrawContract.View2 view;

    @Inject
    public LuckyDrawPresenter() {
    }

    @Override
    public void loadLotteryInfo(String token, String uid, String platform) {
        if (!isViewAttached()) {
            return;
        }
        // Stored in the field so the observer callbacks can reach the view; a later load
        // overwrites it.
        view = getView();
        ApiClient.getComicService().fetchLotteryInfo(Tools.getUidorNull(),token,uid,platform)
                .compose(RxSchedulers.<ResponseDateT<LotteryEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LotteryEntity>>() {
                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showLotteryInfo(null);
                        view.hideLoading();
                    }

                    @Override
                    public void onNextValue(ResponseDateT<LotteryEntity> lotteryEntityResponseDateT) {
                        view.showLotteryInfo(lotteryEntityResponseDateT);
                    }
                });
    }

    @Override
    public void loadLotteryItems(String token, String uid, String platform) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Unlike fetchLotteryInfo, the draw call also sends the stored token from Tools ahead of
        // the token passed in.
        ApiClient.getComicService().drawLottery(Tools.getUidorNull(),Tools.getTokenorNull(), token, uid, platform)
                .compose(RxSchedulers.<ResponseDateT<LotteryItemEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LotteryItemEntity>>() {
                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showLotteryItems(null);
                        view.hideLoading();
                    }

                    @Override
                    public void onNextValue(ResponseDateT<LotteryItemEntity> lotteryItemEntityResponseDateT) {
                        view.showLotteryItems(lotteryItemEntityResponseDateT);
                    }
                });

    }
}
