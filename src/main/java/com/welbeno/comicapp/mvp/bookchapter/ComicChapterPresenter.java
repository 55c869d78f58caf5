/*
 * Drives a chapter-reading screen. Each public request method fires one ComicApi call, composes it
 * with the scheduler transformer and the view's lifecycle binding, and forwards the payload to a
 * ChapterContract.View2 callback. Most error paths end in hideLoading. State shared between calls
 * lives in fields: init stores the chapter id, the context and an empty comment list, and
 * setChapterId changes the id used later. loadChapter, queryUnlockState and loadChapterById send
 * that id and share one response handler. The handler warns on missing data, diverts unbought VIP
 * chapters to showVipChapter, and otherwise shows the chapter for the requested direction.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.app.Activity;
import android.content.Context;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterAdEntity;
import com.welbeno.comicapp.bean.comic.ChapterInfoCommentListEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CommentHotListEntity;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.comic.DbCommentHotEntity;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ComicChapterPresenter extends BasePresenter<ChapterContract.View2> implements ChapterContract.Presenter {
    private final static String TAG = "ComicChapterPresenter";
    /**
     * Reassigned from getView at the start of most requests. Observers read it when they fire, so
     * they use whichever view the latest call stored.
     */
    private ChapterContract.View2 view;
    /**
     * Null until init creates an empty list. getChapterComments hands out this same list.
     */
    private LinkedList<ChapterInfoCommentListEntity> chapterComments;
    /**
     * Sent by loadChapter, queryUnlockState and loadChapterById after string concatenation, e.g.
     * 42 becomes "42". It is 0 until init or setChapterId sets it.
     */
    private int chapterId;
    private int position;
    /**
     * Set by init from the Activity. collectBook uses it for the device id and loadCommentHot for
     * the phone tag, so those need init to have run first.
     */
    private Context context;
    DBChapters chapter;
    /**
     * Starts false. While it stays false, onScrollProgress notifies the view each time the
     * progress falls in its range.
     */
    boolean isLocked = false;

    @Inject
    public ComicChapterPresenter() {

    }

    /**
     * Returns null before init and afterwards the list init created. A second init call replaces
     * it with a new empty list.
     */
    public LinkedList<ChapterInfoCommentListEntity> getChapterComments() {
        return chapterComments;
    }

    public int getChapterId() {
        return chapterId;
    }

    /**
     * Returns without sending anything when no view is attached. type picks the display callback:
     * "default", "down" or "up". It must be non-null because equals is called on it. Any other
     * value still shows the title and name but no chapter.
     */
    public void loadChapter(final String type, String source, String channel) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchVideoChapters(chapterId + "", Tools.getUidorNull(), source, channel)
                .compose(RxSchedulers.<ResponseDateT<DBChapters>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<DBChapters>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onNextValue(ResponseDateT<DBChapters> DBChapters) {
                        // A null response or null data ends here. Type "up" warns that there is no
                        // next chapter, any other type warns that there is no previous one, and in
                        // both cases the loading indicator is hidden.
                        if (DBChapters == null || DBChapters.getData() == null) {
                            if (type.equals("up")) {
                                view.showWarning("没有下一话了");
                            } else {
                                view.showWarning("没有上一话了");
                            }
                            view.hideLoading();
                            return;
                        }
                        DBChapters result = DBChapters.getData();
                        // The coupon tip needs a coupon value of exactly 1 and a non-null put
                        // count. The null check runs before the comparison because getCoupon is
                        // unboxed by == 1, which would throw on null. The tip is shown even when
                        // the chapter then turns out to be an unbought VIP chapter.
                        if (result.getCoupon() != null && result.getCoupon() == 1) {
                            if (result.getCoupon_putnum() != null) {
                                view.showCouponTip(result.getCoupon_putnum(), result.getCoupon_num());
                            }
                        }
                        //判断vip状态
                        if (result.getVip() == 1 && result.getIf_buy() == 0) {
                            // vip 1 with if_buy 0 stops here, so no title, name or chapter
                            // callback runs. vip 1 with if_buy 1, or vip 0, falls through to the
                            // normal display.
                            view.showVipChapter(type, result);
                            return;
                        }
                        // Title and name both come from getName and are set before the
                        // direction-specific callback, whatever the type.
                        view.showChapterTitle(result.getName());
                        view.showChapterName(result.getName());
                        // Example: type "down" skips showChapter and reaches showDownChapter with
                        // the same result object.
                        if (type.equals("default")) {
                            view.showChapter(result);
                        } else if (type.equals("down")) {
                            view.showDownChapter(result);
                        } else if (type.equals("up")) {
                            view.showUpChapter(result);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // A failed request only hides the loading indicator, with no warning,
                        // unlike the empty-data branch.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends reportAdShow with source, comic and chapter. The response body is ignored, and only a
     * failure touches the view, by hiding loading.
     */
    @Override
    public void loadChapterPage(String source, String comic, String chapter) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .reportAdShow(source, comic, chapter)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Resets all three pieces of shared state at once. Call it before any request that relies on
     * the stored id or context.
     */
    public void init(Activity context, int chapterId) {
        this.chapterId = chapterId;
        this.context = context;
        chapterComments = new LinkedList<>();
    }

    /**
     * Changes only the id. The next loadChapter, queryUnlockState or loadChapterById sends the new
     * value, while requests already in flight keep the old one.
     */
    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    @Override
    public void loadChapterAd(String source, String channel) {

    }

    /**
     * Sends loveChapter with channel before source, then the comic and chapter ids. The
     * CouponRewardEntity payload is passed straight to showCouponReward without checking the
     * response code.
     */
    @Override
    public void unlockChapter(String source, String channel, String comicId, String chapterId) {
        view = getView();
        ApiClient.getApi(ComicApi.class).loveChapter(channel, source, comicId, chapterId)
                .compose(RxSchedulers.<ResponseDateT<CouponRewardEntity>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<CouponRewardEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<CouponRewardEntity> couponRewardEntityResponseDateT) {
                        view.showCouponReward(couponRewardEntityResponseDateT.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }


    /**
     * Sends urgeComic with the stored uid and the three ids. Both outcomes reach dedicated
     * callbacks: showUrgeResult gets the whole response and onUrgeError signals failure.
     */
    @Override
    public void saveReadProgress(String comicId, String sourceId, String channelId) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .urgeComic(Tools.getUidorNull(), comicId, sourceId, channelId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.showUrgeResult(t);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.onUrgeError();
                    }
                });
    }

    /**
     * Sends addToBookcase with uid, errorMsg, token and channelId, in that order. Any delivered
     * response, whatever its code, triggers onBookcaseAdded.
     */
    @Override
    public void reportChapterError(String errorMsg, String channelId) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .addToBookcase(Tools.getUidorNull(), errorMsg, Tools.getTokenorNull(), channelId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.onBookcaseAdded("");
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Returns early without a view, then sends reportShare and ignores the body. A failure hides
     * loading.
     */
    @Override
    public void cacheChapter(String source, String channel, String chapterId) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .reportShare(source, channel, chapterId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends markComicRead and hands only the payload to showMarkReadResult, without checking the
     * response code.
     */
    @Override
    public void shareChapter(String source, String channel, String chapterId) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .markComicRead(source, channel, chapterId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        view.showMarkReadResult(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends listChapters with uid, source, channel, chapterId and page, in that order.
     */
    @Override
    public void submitChapterOrder(String source, String channel, String chapterId,
                                   String page, String partId) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .listChapters(Tools.getUidorNull(), source, channel, chapterId, page)
                .compose(RxSchedulers.<ResponseDateT<List<ChapterListModel>>>getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> result) throws Exception {
                        for (ChapterListModel cl : result.getData()) {
                            cl.itemType = 12;
                        }
                        return result;
                    }
                })
                .compose(view.<ResponseDateT<List<ChapterListModel>>>bindToLifecycle())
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

    /**
     * Returns early without a view. It sends updateLastRead with a phone tag built from the
     * context argument, not the stored context field. On success it only reads the payload, so the
     * view is never updated.
     */
    @Override
    public void downloadChapters(String chapterId, Context context) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .updateLastRead(Tools.getUidorNull(), Tools.getTokenorNull(),
                        Tools.getPhoneTag(context), chapterId)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                        t.getData();
                    }

                    @Override
                    public void onErrorValue(Throwable e) {

                    }
                });
    }

    /**
     * Sends fetchBookDetail with the device id taken from the context stored by init. The payload
     * and desc are then passed unchanged to showBookDetail.
     */
    @Override
    public void collectBook(String id, final String desc) {
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchBookDetail(id, Tools.getUidorNull(), Tools.getDeviceId(context))
                .compose(RxSchedulers.<ResponseDateT<BookListModel>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<BookListModel>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onNextValue(ResponseDateT<BookListModel> t) {
                        view.showBookDetail(t.getData(), desc);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends fetchChapterAd for chapterId. The ChapterAdEntity payload goes to showChapterAd, and a
     * failure calls onChapterAdError rather than hideLoading.
     */
    @Override
    public void deleteChapter(String chapterId) {
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchChapterAd(chapterId)
                .compose(RxSchedulers.<ResponseDateT<ChapterAdEntity>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<ChapterAdEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ChapterAdEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<ChapterAdEntity> t) {
                        view.showChapterAd(t.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.onChapterAdError();
                    }
                });
    }

    /**
     * Handles the response exactly as loadChapter does, but the request is buyCouponChapter and no
     * coupon tip is shown. The chapter id comes from the stored field, not from an argument.
     */
    @Override
    public void queryUnlockState(final String type, String source, String channel) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class).buyCouponChapter(chapterId + "", Tools.getUidorNull(), source, channel)
                .compose(RxSchedulers.<ResponseDateT<DBChapters>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<DBChapters>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onNextValue(ResponseDateT<DBChapters> DBChapters) {
                        if (DBChapters == null || DBChapters.getData() == null) {
                            if (type.equals("up")) {
                                view.showWarning("没有下一话了");
                            } else {
                                view.showWarning("没有上一话了");
                            }
                            view.hideLoading();
                            return;
                        }
                        DBChapters result = DBChapters.getData();
                        //判断vip状态
                        if (result.getVip() == 1 && result.getIf_buy() == 0) {
                            view.showVipChapter(type, result);
                            return;
                        }
                        view.showChapterTitle(result.getName());
                        view.showChapterName(result.getName());
                        if (type.equals("default")) {
                            view.showChapter(result);
                        } else if (type.equals("down")) {
                            view.showDownChapter(result);
                        } else if (type.equals("up")) {
                            view.showUpChapter(result);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends loveComment with comicId, source and channel. Both success and failure are ignored, so
     * the view gets no feedback either way.
     */
    @Override
    public void loadBookDetail(String comicId, String source, String channel) {
        view = getView();
        ApiClient.getApi(ComicApi.class).loveComment(comicId, source, channel)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                    }
                });
    }

    /**
     * Same response handling as queryUnlockState, sent through fetchChapters, which takes no
     * channel. Here type is the second parameter, unlike in loadChapter.
     */
    public void loadChapterById(String source, final String type) {
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchChapters(chapterId + "", Tools.getUidorNull(), source)
                .compose(RxSchedulers.<ResponseDateT<DBChapters>>getSchedulersTransformer())
                .compose(view.<ResponseDateT<DBChapters>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onNextValue(ResponseDateT<DBChapters> DBChapters) {
                        if (DBChapters == null || DBChapters.getData() == null) {
                            if (type.equals("up")) {
                                view.showWarning("没有下一话了");
                            } else {
                                view.showWarning("没有上一话了");
                            }
                            view.hideLoading();
                            return;
                        }
                        DBChapters result = DBChapters.getData();
                        //判断vip状态
                        if (result.getVip() == 1 && result.getIf_buy() == 0) {
                            view.showVipChapter(type, result);
                            return;
                        }
                        view.showChapterTitle(result.getName());
                        view.showChapterName(result.getName());
                        if (type.equals("default")) {
                            view.showChapter(result);
                        } else if (type.equals("down")) {
                            view.showDownChapter(result);
                        } else if (type.equals("up")) {
                            view.showUpChapter(result);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }


    /**
     * Sends removeFromBookcase with uid, page, token and channel. Success is ignored and failure
     * hides loading.
     */
    @Override
    public void loadChapterList(String page, String channel) {
        view = getView();
        String uid = Tools.getUidorNull();
        String token = Tools.getTokenorNull();
        ApiClient.getApi(ComicApi.class).removeFromBookcase(uid, page, token, channel)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.<ResponseDateT>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT t) {
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Requests hot comments for the chapter's id and comic id, with the phone tag, the uid and
     * three fixed string arguments. The map step turns the response into a new ResponseDateT
     * through buildHotComments. Only data is carried over, so code and message are left unset.
     */
    private void loadCommentHot(final DBChapters dbChapters, String sound) {
        view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchHotCommentList(dbChapters.getId() + "", dbChapters.getComicid() + "",
                        Tools.getPhoneTag(context), Tools.getUidorNull(), "1", "3", "2.0")
                .compose(RxSchedulers.<ResponseDateT<CommentHotListEntity>>getSchedulersTransformer())
                .map(new Function<ResponseDateT<CommentHotListEntity>, ResponseDateT<DbCommentHotEntity>>() {
                    @Override
                    public ResponseDateT<DbCommentHotEntity> apply(ResponseDateT<CommentHotListEntity> commentHotListEntityResponseDateT) throws Exception {
                        DbCommentHotEntity dbCommentHotEntity = buildHotComments(dbChapters, commentHotListEntityResponseDateT);
                        ResponseDateT<DbCommentHotEntity> dbCommentHotEntityResponseDateT = new ResponseDateT<>();
                        dbCommentHotEntityResponseDateT.setData(dbCommentHotEntity);
                        return dbCommentHotEntityResponseDateT;
                    }
                })
                .compose(view.<ResponseDateT<DbCommentHotEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DbCommentHotEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<DbCommentHotEntity> result) {

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // buildHotComments with a null response returns an empty entity. The
                        // loading indicator is hidden whether or not dbChapters is null.
                        if (dbChapters != null) {
                            buildHotComments(dbChapters, null);
                        }
                        view.hideLoading();
                    }
                });
    }

    /**
     * Always returns a new entity. When the response, its data or its list is null, nothing is set
     * on it, so both the comment list and the chapter stay unset.
     */
    private DbCommentHotEntity buildHotComments(DBChapters DBChapters, ResponseDateT<CommentHotListEntity> result) {
        DbCommentHotEntity dbCommentHotEntity = new DbCommentHotEntity();
        if (result != null && result.getData() != null && result.getData().getList() != null) {
            Iterator<CommentListEntity> iterator = result.getData().getList().iterator();
            while (iterator.hasNext()) {
                // A null element makes the assignment throw. The catch then removes that element
                // through the iterator, so the list keeps only items tagged with 6. Example: [a,
                // null, b] ends as [a, b].
                try {
                    CommentListEntity comment = iterator.next();
                    comment.mItemType = 6;
                } catch (Exception e) {
                    iterator.remove();
                    e.printStackTrace();
                }
            }
            dbCommentHotEntity.setCommentHotListEntity(result.getData());
            dbCommentHotEntity.setDbChapters(DBChapters);
        }
        return dbCommentHotEntity;
    }

    /**
     * Fires onScrollRangeReached when scrollProgress is at least 0.336 and below 0.666 and
     * isLocked is false. For example, 0.5 fires, while 0.666 and 0.2 do not. Every call inside the
     * range fires again, so rapid scroll events can notify the view many times.
     */
    public void onScrollProgress(float scrollProgress, float touchProgress) {
        if (!isViewAttached()) return;
        view = getView();
        if (scrollProgress >= 0.336 && scrollProgress < 0.666) {
            if (!isLocked) {
                view.onScrollRangeReached();
            }
        }
    }
}
