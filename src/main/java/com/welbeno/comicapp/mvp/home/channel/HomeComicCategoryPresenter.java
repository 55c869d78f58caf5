/*
 * Fetches one page of books for a channel alias and sends it to the view. The request runs on the
 * schedulers from RxSchedulers, and every returned book is marked with itemType 2. The stream is
 * tied to the view's lifecycle. Results go to showMoreBooks when the direction is "up" and to
 * showRefreshedBooks otherwise; an error only calls hideLoading.
 */
package com.welbeno.comicapp.mvp.home.channel;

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

public class HomeComicCategoryPresenter extends BasePresenter<ComicChannelContract.View2> implements ComicChannelContract.Presenter {

	@Inject
	public HomeComicCategoryPresenter() {

	}

	private ComicChannelContract.View2  view;

	@Override
	public void requestBookList(final String alias, final String current, final String direction,final int page) {
		// The view is captured in a field when the request starts, and the callbacks below use
		// that field.
		view = getView();
		// The page size is fixed at 21, and the page number is sent as text; for example, page 3
		// goes out as "3".
		ApiClient.getApi(ComicApi.class)
				.fetchIndexMore(Tools.getUidorNull(), alias, Tools.getTokenorNull(), current, String.valueOf(page), "21")
				.compose(RxSchedulers.getSchedulersTransformer())
				.map(new Function<ResponseDateT<List<BookListModel>>,ResponseDateT<List<BookListModel>>>() {
					@Override
					public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
						// Walks the returned data list in place, so getData() has to be non-null;
						// an empty list passes through unchanged.
						for (BookListModel hotSearchBean : listResponseDateT.getData()) {
							hotSearchBean.itemType = 2;
						}
						return listResponseDateT;
					}
				})
				.compose(view.bindToLifecycle())
				.subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
					@Override
					public void onNextValue(ResponseDateT<List<BookListModel>> bookListModelResponseDateT) {
						// Any direction other than exactly "up", including a different letter
						// case, is treated as a refresh.
						if (!direction.equals("up")) {
							view.showRefreshedBooks(bookListModelResponseDateT.getData());
						} else {
							view.showMoreBooks(bookListModelResponseDateT.getData());
						}
					}

					@Override
					public void onErrorValue(Throwable e) {
						view.hideLoading();
					}
				});
	}

}
