/*
 * Runs the preview screen's network requests and passes each result to the attached view. Every
 * method gets a request from ComicApi or the comic service, applies the shared scheduler
 * transformer, ties it to the view's lifecycle and subscribes with a BaseObserver whose callbacks
 * call back into the view. All four methods store getView() in the single view field, and the
 * callbacks read that field when they fire.
 */
package com.welbeno.comicapp.mvp.preview;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.PreviewComicChapterEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import javax.inject.Inject;

public class PreviewPresenter extends BasePresenter<PreviewContract.ViewContract>
        implements PreviewContract.PresenterContract {

    /**
     * Shared by all requests and overwritten on each call, so a callback that fires later uses
     * whichever view the latest call stored.
     */
    private PreviewContract.ViewContract view;

    @Inject
    public PreviewPresenter() {
    }

    @Override
    public void loadData(String  comicId, String chapterId,String s) {
        view = getView();
        // Calls removeFromBookcase with the source, the comic id, the token (or null) and the
        // chapter id, and hands the response data to showDetail.
        ApiClient.getApi(ComicApi.class).removeFromBookcase(s, comicId,  Tools.getTokenorNull(),chapterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.showDetail(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Any failure ends in the view's generic hideLoading; the error itself is
                        // dropped.
                        view.hideLoading();
                    }

                });
    }

    @Override
    public void loadInfo(String comicId, String chapterId, String source) {
        view = getView();
        // Same argument order as loadData, but this adds to the bookcase where loadData removes.
        ApiClient.getApi(ComicApi.class).addToBookcase(source, comicId,  Tools.getTokenorNull(),chapterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.showInfo(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }

                });
    }

    @Override
    public void submitRecord(String comicId, String chapterId) {
        // Returns early because the request chain below needs view.bindToLifecycle(), which
        // requires an attached view.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Reports the chapter as last read for this comic. The server expects the arguments in
        // this order: user id, token, chapter id, comic id.
        ApiClient.getApi(ComicApi.class).updateLastRead(Tools.getUidorNull(), Tools.getTokenorNull(),chapterId,comicId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        // The result is not shown.
                        t.getData();
                    }

                    // Failures are ignored, so a last-read update that does not reach the server
                    // is never shown to the user.
                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });

    }

    @Override
    public void loadPreview(String chapterId, String comicId, String source) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService().fetchChapterPreview(comicId, source,chapterId,Tools.getTokenorNull())
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindLifecycle(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<PreviewComicChapterEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<PreviewComicChapterEntity> t) {
                        view.showChapter(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Errors go to showError, not hideLoading as in the other loads.
                        view.showError();
                    }
                });
    }
}
