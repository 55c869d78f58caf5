/*
 * Loads the comics recommended for a given id and hands them to the attached view. The request
 * goes through the shared scheduler transformer and is tied to the view's lifecycle, so it is
 * disposed at the fragment's DESTROY event. Each returned book is tagged with an item type before
 * showRecommendation receives the data.
 */
package com.welbeno.comicapp.mvp.comicRecomment;

import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.RecommendComicEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import io.reactivex.functions.Function;

import javax.inject.Inject;

public class RecommentPresenter extends BasePresenter<RecommentContract.View2> implements RecommentContract.Presenter {
    /**
     * Cached from getView() when the request starts so that the observer can reach the view later.
     */
    private RecommentContract.View2 view;

    @Inject
    public RecommentPresenter() {

    }

    @Override
    public void loadRecommendation(String s) {

        // With no view attached, nothing is requested.
        if (!isViewAttached()) return;
        view = getView();

        ApiClient.getComicService().fetchRecommendedComic(s)
                .compose(RxSchedulers.<ResponseDateT<RecommendComicEntity>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<RecommendComicEntity>>bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .map(new Function<ResponseDateT<RecommendComicEntity>, ResponseDateT<RecommendComicEntity>>() {
                    @Override
                    public ResponseDateT<RecommendComicEntity> apply(ResponseDateT<RecommendComicEntity> responseDateT) throws Exception {

                        // Tag every book with the recommendation item type
                        RecommendComicEntity d = responseDateT.getData();
                        // A null data object or a null list throws here, which ends the stream
                        // with an error, so showRecommendation is not called.
                        for (BookListModel model : d.getList()) {
                            model.itemType = 23;
                        }
                        return responseDateT;
                    }
                })
                .subscribe(new BaseObserver<ResponseDateT<RecommendComicEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<RecommendComicEntity> responseDateT) {
                        view.showRecommendation(responseDateT.getData());
                    }

                    // Failures are dropped: the view receives neither data nor an error message.
                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });

    }



}
