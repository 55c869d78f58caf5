/*
 * Sends per-user requests for a chapter-related screen and reports the outcomes to a View2. Every
 * method except loadComics does the same steps. It reads the current view into the shared view
 * field and gets the uid and token from Tools. It then builds a ComicApi or comic service call,
 * composes it with the scheduler transformer and the view's lifecycle binding, and subscribes with
 * a BaseObserver whose onNextValue calls back into the view. All onErrorValue bodies here are
 * empty, so a failed request leaves the view as it was.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.AutoComicListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class AboutTaPresenter extends BasePresenter<AboutTaContract.View2> implements AboutTaContract.Presenter {
    private final static String TAG = "AboutTaPresenter";
    /**
     * Reassigned from getView at the start of each request. The anonymous observers read this
     * field when they fire, not when they were created. So a callback talks to whichever view the
     * most recent call stored.
     */
    private AboutTaContract.View2 view;

    @Inject
    public AboutTaPresenter() {
    }

    /**
     * Sends buyChapter with the stored uid and token plus chapterId and source. A successful
     * response goes to showResult unchanged. Any other response shows its server message through
     * showWarning.
     */
    @Override
    public void loadFollowState(String chapterId, Context cate, String source) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .buyChapter(Tools.getUidorNull(), Tools.getTokenorNull(), chapterId, source)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        if (Tools.isNetSuccess(t)) {
                            view.showResult(t);
                        } else {
                            view.showWarning(t.getMsg());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }

    /**
     * Sends cancelAutopay for chapterId. Only a successful response reaches the view, through
     * showResult. An unsuccessful one is dropped without a warning, unlike loadFollowState and
     * unfollow.
     */
    @Override
    public void follow(String chapterId, Context cate) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .cancelAutopay(Tools.getUidorNull(), Tools.getTokenorNull(), chapterId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        if (Tools.isNetSuccess(t)) {
                            view.showResult(t);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }

    @Override
    public void loadComics(String source, Context context) {

    }

    /**
     * Returns at once when no view is attached, before reading the view or building any request.
     * The call goes through getComicService rather than getApi(ComicApi.class).
     */
    @Override
    public void loadUserInfo() {
        if (!isViewAttached()) return;
        view = getView();
        String uid = Tools.getUidorNull();
        String token = Tools.getTokenorNull();
        ApiClient.getComicService().fetchUserInfo(uid, token)
                .compose(RxSchedulers.<ResponseDateT<UserInfoEntity>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<UserInfoEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<UserInfoEntity> t) {
                        // A null response, an unsuccessful code or a null payload each end here
                        // silently. So showUserInfo is only ever called with a non-null entity.
                        if (t == null || !Tools.isNetSuccess(t)) {
                            return;
                        }
                        UserInfoEntity userInfoEntity = t.getData();
                        if (userInfoEntity == null) return;
                        view.showUserInfo(userInfoEntity);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });
    }

    /**
     * Sends exchangeChapter for chapterId and reports the outcome the same way as loadFollowState.
     * Success goes to showResult and failure shows the server message as a warning.
     */
    @Override
    public void unfollow(String chapterId, Context context) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .exchangeChapter(Tools.getUidorNull(), Tools.getTokenorNull(), chapterId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        if (Tools.isNetSuccess(t)) {
                            view.showResult(t);
                        } else {
                            view.showWarning(t.getMsg());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }

    /**
     * Fetches the list from fetchAutopayList for chapterId and routes it by desc. desc must be
     * non-null, because equals is called on it when the response arrives.
     */
    @Override
    public void loadUpdates(String chapterId, final String desc) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchAutopayList(Tools.getUidorNull(), Tools.getTokenorNull(), chapterId)
                .compose(RxSchedulers.<ResponseDateT<List<AutoComicListEntity>>>getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<AutoComicListEntity>>, ResponseDateT<List<AutoComicListEntity>>>() {
                    @Override
                    public ResponseDateT<List<AutoComicListEntity>> apply(ResponseDateT<List<AutoComicListEntity>>
                                                                                  result) throws Exception {
                        List<AutoComicListEntity> weiComicList = result.getData();
                        for (AutoComicListEntity weiComicListModel : weiComicList) {
                            weiComicListModel.mItemType = 14;
                        }
                        ResponseDateT<List<AutoComicListEntity>> res = new ResponseDateT<List<AutoComicListEntity>>();
                        res.setData(weiComicList);
                        res.setMsg(result.getMsg());
                        res.setCode(result.getCode());
                        return res;
                    }
                })
                .compose(view.<ResponseDateT<List<AutoComicListEntity>>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<AutoComicListEntity>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<AutoComicListEntity>> t) {
                        // The routing is by the literal "up": desc "up" sends the list to
                        // showDown, and any other value sends it to showUp. For example, desc
                        // "down" reaches showUp.
                        if (desc.equals("up")) {
                            view.showDown(t.getData());
                        } else {
                            view.showUp(t.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }
}
