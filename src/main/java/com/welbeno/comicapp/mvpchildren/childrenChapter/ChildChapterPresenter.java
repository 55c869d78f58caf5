/*
 * Runs the chapter screen's network requests and hands each result to the attached view. Every
 * request builds a ComicApi call, applies the shared scheduler transformer, binds it to the view's
 * lifecycle and subscribes a BaseObserver. That observer's success path calls a View2 method, and
 * its error path mostly calls hideLoading. init must run first, because it sets the chapter id
 * that loadAdjacentChapter sends and the context that loadBookInfo needs for the device id.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import android.app.Activity;
import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterInfoCommentListEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ChildChapterPresenter extends BasePresenter<ChildChapterContract.View2> implements ChildChapterContract.Presenter {

    /**
     * Set by init and read by loadBookInfo to get the device id, so that call needs init done
     * first.
     */
    private Context context;

    /**
     * Current chapter id, sent as decimal text by loadAdjacentChapter; set by init or
     * setChapterId.
     */
    private int chapterId;

    /**
     * Overwritten from getView at the start of each request; all pending callbacks read this one
     * field, so they report to whichever view was fetched last.
     */
    private ChildChapterContract.View2 view;

    private LinkedList<ChapterInfoCommentListEntity> comments;

    @Inject
    public ChildChapterPresenter(){

    }


    @Override
    public void reportChapterRead(String url, Context ct) {
        // Returns before building a request when no view is attached, since the chain needs the
        // view's lifecycle binding.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Sends uid, token, device tag and url. The response is only read, and errors are dropped,
        // so nothing here changes what the view shows.
        ApiClient.getApi(ComicApi.class)
                .updateLastRead(Tools.getUidorNull(), Tools.getTokenorNull(),Tools.getPhoneTag(ct), url)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT prev) {
                        prev.getData();
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }

    @Override
    public void loadChapterState(String data) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Passes data as the password check's last argument and gives the whole response, not just
        // its data, to showChapterInfo.
        ApiClient.getApi(ComicApi.class)
                .checkYoungPassword(Tools.getUidorNull(), Tools.getTokenorNull(), data)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.showChapterInfo(t);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    public int getChapterId() {
        return chapterId;
    }

    @Override
    public void loadCommentList(String bookId, String lcid, String chapterId) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .markComicRead(bookId, lcid, chapterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {

                        view.showComments(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Fetches the chapter for the stored chapterId and routes it by direction: "default" shows it
     * in place, "down" as the next chapter and "up" as the previous one; any other value only
     * updates the titles. direction must not be null, since equals is called on it.
     */
    public void loadAdjacentChapter(String bookId, final String direction) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchChapters("" + chapterId, Tools.getUidorNull(), bookId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onNextValue(ResponseDateT<DBChapters> t) {
                        // An empty response counts as no neighbouring chapter. One warning text is
                        // picked for "up" and the other for every other direction, and then the
                        // loading view is hidden.
                        if (t == null || t.getData() == null) {
                            if (direction.equals("up")) {
                                view.showWarning("没有下一话了");
                            } else {
                                view.showWarning("没有上一话了");
                            }
                            view.hideLoading();
                        } else {
                            DBChapters next = t.getData();
                            // Both title setters get the chapter name before dispatch, so they run
                            // even for a direction that matches no branch.
                            view.setTitle2(next.getName());
                            view.setChapterName(next.getName());
                            if (direction.equals("default")) {
                                view.showChapter(next);
                            } else if (direction.equals("down")) {
                                view.showNextChapter(next);
                            } else if (direction.equals("up")) {
                                view.showPrevChapter(next);
                            }
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Lets the caller move to another chapter before calling loadAdjacentChapter, which reads this
     * value at call time.
     */
    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Stores the given id as the current chapter id, keeps the activity as the context and starts
     * an empty comment list.
     */
    public void init(Activity activity, int bookId) {
        this.chapterId = bookId;
        this.context = activity;
        comments = new LinkedList<>();
    }

    @Override
    public void loadChapterList(String uid,String bookId, String source, String sort, String page) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .listChapters(Tools.getUidorNull(), uid, bookId, source, sort)
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> t) throws Exception {

                        for (ChapterListModel b : t.getData()) {
                            b.itemType = 12;
                        }

                        return t;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onNextValue(ResponseDateT<List<ChapterListModel>> t) {
                        view.showChapterList(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadBookInfo(final String bookId, final String source) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchBookDetail(bookId, Tools.getUidorNull(), Tools.getDeviceId(context))
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> t) {
                        view.showBookInfo(t.getData(), source);

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Acts on a tap whose x lies from 0.336 up to but not including 0.666, and only while
     * isHandled is false. For example, x 0.5 toggles the menu, while x 0.2 or 0.7 does not.
     */
    public void onTapArea(float x, float y) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // only a tap in the middle band toggles the menu
        if (!(x < 0.336) && x < 0.666 && !isHandled) {
            view.toggleMenu();
        }
    }

    /**
     * Package-visible flag that blocks the menu toggle while true; it starts false, and nothing in
     * this class sets it.
     */
    boolean isHandled = false;

    @Override
    public void ignoreRequest(String book, String category) {

    }
}
