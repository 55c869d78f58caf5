/*
 * Sends history requests for an attached view and passes the replies back to it. Each public
 * method returns at once when no view is attached. Otherwise it stores the current view in a
 * field, builds the call through ApiClient, applies the shared scheduler transformer and the
 * view's lifecycle binding, and subscribes with a BaseObserver whose callbacks read that field
 * when they fire. loadHistory reshapes every item before the view sees it, and deleteHistory turns
 * the server code into a warning plus a showData call.
 */
package com.welbeno.comicapp.mvp.history;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class HistoryCfPresenter extends BasePresenter<HistoryContract.View2> implements HistoryContract.Presenter
{
    private static final String TAG = "HistoryCfPresenter";
    /**
     * Set at the start of each request and read by the callbacks only when a reply arrives, so a
     * later request changes the view that earlier pending callbacks report to.
     */
    private HistoryContract.View2 view;

    @Inject
    public HistoryCfPresenter()
    {
    }


    @Override
    public void deleteHistory(String sv_id, String uid)
    {
        if (!isViewAttached()) return;
        this.view = getView();
        // The signed-in uid from Tools goes first and the uid argument second, followed by the
        // stored token and the id of the entry to remove.
        ApiClient.getApi(ComicApi.class)
                .deleteHistory(Tools.getUidorNull(), uid, Tools.getTokenorNull(), sv_id)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>()
                {

                    @Override
                    public void onNextValue(ResponseDateT hotHistoryEntity)
                    {
                        // The code counts as success if it equals the text "200" or if its string
                        // form parses to 200, so a code held as the number 200 also passes.
                        if (hotHistoryEntity.getCode().equals("200") || Integer.parseInt(hotHistoryEntity.getCode() + "") == 200)
                        {
                            view.showWarning("删除成功");
                            view.showData(hotHistoryEntity.getData());
                        } else
                        {
                            view.showWarning("删除失败,请重试");
                            // Reloads the list, so the entries the view took out show again.
                            view.showData(null);
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable)
                    {
                        // On error no warning is shown; the loading indicator is hidden and the
                        // list reloaded, as when the server refuses.
                        view.hideLoading();
                        view.showData(null);

                    }
                });

    }

    @Override
    public void loadHistory(String uid, String token, String content, String pulltype, int page)
    {
        if (!isViewAttached()) return;
        this.view = getView();
        ApiClient.getApi(ComicApi.class)
                .fetchHistory(uid, token, content, page + "", "21")
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>()
                {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception
                    {
                        // Runs on every reply before the view sees it: each item is unselected and
                        // given item type 5. The data list must be non-null, or the loop throws
                        // and the stream ends with an error instead of a value.
                        for (BookListModel datum : listResponseDateT.getData())
                        {
                            datum.setIsSelect(false);
                            datum.itemType = 5;
                        }
                        return listResponseDateT;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>()
                {

                    @Override
                    public void onNextValue(ResponseDateT<List<BookListModel>> hotHistoryEntity)
                    {
                        // Only the exact value "up" gives a refreshed list; any other value, such
                        // as "down", appends through showMoreList.
                        if (!pulltype.equals("up")) view.showMoreList(hotHistoryEntity.getData());
                        else view.showRefreshedList(hotHistoryEntity.getData());
                    }

                    @Override
                    public void onErrorValue(Throwable throwable)
                    {
                        // A failed load only hides the loading indicator, and the list is left as
                        // it was.
                        view.hideLoading();
                    }
                });
    }


}
