/*
 * Fetches one page of messages through ComicApi and delivers it to the view. loadMessages converts
 * the page number to a string, sets every item's itemType and ties the request to the view's
 * lifecycle. On success it routes by action: "up" goes to showMoreData and anything else to
 * showRefreshedData. On failure it only calls hideLoading on the view.
 */
package com.welbeno.comicapp.mvp.messages;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.MessagesinfoListModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class MessagesPresenter extends BasePresenter<MessagesContract.View2> implements MessagesContract.Presenter {

    private static final String TAG = "AboutTaPresenter";
    /**
     * Set from getView() at the start of each loadMessages call; the callbacks read this field, so
     * they use the view captured by the most recent call.
     */
    private MessagesContract.View2 view;

    @Inject
    public MessagesPresenter() {

    }

    @Override
    public void loadMessages(final String action, String uid, String token, int page) {
        view = getView();
        ApiClient.getApi(ComicApi.class).fetchMessages(uid, token, page + "","")
                .compose(RxSchedulers.getSchedulersTransformer())
                .map(new Function<ResponseDateT<List<MessagesinfoListModel>>, ResponseDateT<List<MessagesinfoListModel>>>() {
                    @Override
                    public ResponseDateT<List<MessagesinfoListModel>> apply(ResponseDateT<List<MessagesinfoListModel>> listResponseDateT) throws Exception {
                        // tag every item with the message list's view type
                        for (MessagesinfoListModel bookshelInfoList : listResponseDateT.getData()) {
                            bookshelInfoList.itemType = 15;
                        }
                        return listResponseDateT;
                    }

                })
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<MessagesinfoListModel>>>() {

                    @Override
                    public void onNextValue(ResponseDateT<List<MessagesinfoListModel>> ResponseDateT) {
                        // Only the exact string "up" appends; "down" and "default" both replace
                        // the list.
                        if (!action.equals("up")) {
                            view.showRefreshedData(ResponseDateT.getData());
                        } else {
                            view.showMoreData(ResponseDateT.getData());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable throwable) {
                        view.hideLoading();
                    }
                });
    }

}
