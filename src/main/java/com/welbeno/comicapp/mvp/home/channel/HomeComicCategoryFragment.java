/*
 * Shows a three-column grid of books under a header that holds a seven-column grid of category
 * filters. It is driven by a CategoryPresenter through the CategoryContract.View2 callbacks.
 * Pull-to-refresh reloads the categories through presenter.loadCategories. Load-more asks
 * presenter.loadBooks for page pageIndex with the selected filters and the direction "up".
 * showBooks replaces the grid and resets paging, while appendBooks adds a page and advances it.
 * Every load is gated on userVisible, which the visibility callbacks set, so a hidden tab only
 * closes its spinners.
 */
package com.welbeno.comicapp.mvp.home.channel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.CategoryAdapter;
import com.welbeno.comicapp.adapter.CategoryRvAdapter;
import com.welbeno.comicapp.adapter.base.BaseRecyclerAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.CategroyChannelModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.category.CategoryContract;
import com.welbeno.comicapp.mvp.category.CategoryPresenter;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.PageTracker;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemBottomMarginDecoration;
import com.solritec.common.client.widget.SpacesItemThreeDecoration;
import com.solritec.common.client.widget.custom.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeComicCategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryContract.View2{

	@BindView(R.id.mPtrFrameLayout)
	SmartRefreshLayout mPtrFrameLayout;
	Unbinder unbinder3;
	@BindView(R.id.swipe_target)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_toast)
	TextView tvToast;
	@BindView(R.id.rl_top_toast)
	RelativeLayout rlTopToast;
	@BindView(R.id.iv_netloading)
	ImageView ivNetloading;
	@BindView(R.id.tv_loadnet)
	TextView tvLoadnet;
	@BindView(R.id.iv_neterror_ag)
	Button ivNeterrorAg;
	@BindView(R.id.rl_netloading)
	RelativeLayout rlNetloading;
	@BindView(R.id.rl_root_nonet)
	RelativeLayout rlRootNonet;

	private View headerView;

	private CategoryRvAdapter bookAdapter;
	private ArrayList<BookListModel> bookList;

	@Inject
	RxBus mRxBus;

	/**
	 * Next page number to ask for on load-more. It starts at 2 because showBooks supplies the
	 * first page, and each showBooks resets it to 2. appendBooks bumps it only when a non-empty
	 * page arrives. Example: after a refresh it is 2, and two non-empty loads later it is 4.
	 */
	private int pageIndex = 2;
	/**
	 * Set by setUserVisibleHint and onFirstUserVisible. refresh, loadMore and initData reach the
	 * presenter only while it is true.
	 */
	private boolean userVisible;

	RecyclerView categoryRecyclerView;
	private CategoryAdapter categoryAdapter;

	/**
	 * Needs bookAdapter to exist already, which is why it runs at the end of initViewsAndListener.
	 * The header view is added only if the adapter has no header yet.
	 */
	private void initCategoryHeader() {
		headerView = View.inflate(getActivity(), R.layout.categroy_headerview, null);
		categoryRecyclerView = headerView.findViewById(R.id.rv_select);
		categoryAdapter = new CategoryAdapter(getActivity(), R.layout.item_categroy_select);
		// Seven columns with scrolling switched off, so the filter grid does not scroll on its own
		// inside the header.
		NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getActivity(), 7);
		layoutManager.setScrollEnabled(false);
		categoryRecyclerView.addItemDecoration(new SpacesItemBottomMarginDecoration(10));
		categoryRecyclerView.setLayoutManager(layoutManager);
		categoryRecyclerView.setAdapter(categoryAdapter);

		if (bookAdapter.getHeaderLayoutCount() < 1) {    //这句话的目的是防止重复add数据
			bookAdapter.addHeaderView(headerView);
		}


		categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView parent, View view, int position) {
				// Drops clicks at stale positions; for example, position 7 in a 7-item adapter
				// returns here. A channel with an empty title is also ignored.
				if (categoryAdapter == null || categoryAdapter.getItemCount() <= position
						|| position < 0) {
					return;
				}
				CategroyChannelModel channel = categoryAdapter.getItem(position);
				if (Tools.isEmptyString(channel.getTitle())) {
					return;
				}
				HashMap<String, String> hashMap = new HashMap<>();
				PageTracker.trackEventWithPages(HomeComicCategoryFragment.this.getContext(), Tools.getUidorNull(), hashMap);
				// Hands the chosen channel to the presenter; this method changes neither the
				// header nor the book list itself.
				presenter.selectChannel(channel);
			}
		});
	}

	private void initRefreshListeners() {
		mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				refresh();
			}
		});
		mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				loadMore();
			}
		});
	}

	/**
	 * An empty Bundle is still set so that the getArguments() null check in initData passes.
	 */
	public static HomeComicCategoryFragment newInstance() {

		Bundle args = new Bundle();

		HomeComicCategoryFragment fragment = new HomeComicCategoryFragment();
		fragment.setArguments(args);
		return fragment;
	}


	void updateNetworkState() {
		if (!Tools.isConnected(getActivity())) {//判断网络
			rlRootNonet.setVisibility(View.VISIBLE);
		} else {
			rlRootNonet.setVisibility(View.GONE);
		}
	}

	/**
	 * On a hidden page the load-more spinner is closed at once so it does not hang. Otherwise the
	 * spinner is left for appendBooks, hideLoading or onPause to close.
	 */
	public void loadMore() {
		if (!userVisible) {
			if (mPtrFrameLayout != null) {
				mPtrFrameLayout.finishLoadMore();
			}
			return;
		}
		presenter.loadBooks(presenter.getSelectedFilters(), "up", pageIndex);
	}

	/**
	 * Pull-to-refresh reloads the category list, not only the books, and has the same hidden-page
	 * exit as loadMore.
	 */
	public void refresh() {
		if (!userVisible) {
			if (mPtrFrameLayout != null) {
				mPtrFrameLayout.finishRefresh();
			}
			return;
		}
		presenter.loadCategories();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_other;
	}

	@Override
	public void initDagger() {
		fragmentComponent.inject(this);
	}

	/**
	 * Toggles the no-network panel, warns and stops when offline, and asks for categories only
	 * while visible. The retry button and onFirstUserVisible run it again.
	 */
	@Override
	public void initData() {
		if (getArguments() == null) {
			return;
		}
		updateNetworkState();
		if (!Tools.isConnected(getActivity())) {
			showWarning("网络加载失败");
			return;
		}

		if(userVisible) {
			presenter.loadCategories();
		}
	}

	@Override
	public void initViewsAndListener() {
		// Must exist before initCategoryHeader runs below, because that method adds its header to
		// bookAdapter.
		bookList = new ArrayList<>();
		bookAdapter = new CategoryRvAdapter(bookList, getActivity());
		mRecyclerView.addItemDecoration(new SpacesItemThreeDecoration(Tools.dip2px(getActivity(), 12.0F)));
		// Three book columns, with the 12dp spacing from the decoration added above.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(bookAdapter);
		mRecyclerView.getLayoutManager().scrollToPosition(0);
		initRefreshListeners();

		bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Ignores clicks while the adapter holds no data; a null item or a book without an
				// id is skipped below.
				if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
					return;
				}

				BookListModel book = (BookListModel) adapter.getItem(position);
				if (book != null && book.getId() != null) {
					//点击漫画,跳转到详情页面
					HashMap<String, String> hashMap = new HashMap<>();
					hashMap.put("book_name", book.getTitle());
					PageTracker.trackEventWithPages(HomeComicCategoryFragment.this.getContext(), Tools.getUidorNull(), hashMap);
					ComicDetaiActivity.startWithTitle(HomeComicCategoryFragment.this.getActivity(), "" + book.getId(), book.getTitle());
				}
			}
		});

		initCategoryHeader();//初始化过滤视图

	}

	/**
	 * Also stops both the refresh and the load-more animations, so a failure that calls
	 * hideLoading ends the spinner whichever gesture started it.
	 */
	@Override
	public void hideLoading() {
		super.hideLoading();
		if (mPtrFrameLayout != null) {
			mPtrFrameLayout.finishLoadMore();
			mPtrFrameLayout.finishRefresh();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Leaving the page stops any running refresh or load-more animation, so none keeps spinning
	 * while the page is away.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mPtrFrameLayout != null) {
			mPtrFrameLayout.finishLoadMore();
			mPtrFrameLayout.finishRefresh();
		}
	}

	/**
	 * Retry reruns initData, which checks the network again before loading.
	 */
	@OnClick(R.id.iv_neterror_ag)
	public void onViewClicked() {
		initData();
	}


	/**
	 * The page is built hidden (the third tab), so initData loaded nothing: the first time it is
	 * shown, it loads.
	 */
	@Override
	public void onFirstUserVisible() {
		super.onFirstUserVisible();
		// If setUserVisibleHint has already set the flag, nothing is loaded here.
		if (!userVisible) {
			userVisible = true;
			initData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
	}




	@SuppressLint("StringFormatInvalid")
	private void showTopToast(int reducenum, boolean noNumber) {
		if (noNumber) {
			tvToast.setText(reducenum + "");
		} else {
			tvToast.setText("将为你减少此类内容");
		}
		rlTopToast.setVisibility(View.VISIBLE);
		ViewAnimator.animate(rlTopToast)
				.fadeIn().duration(1000L)
				.start()
				.onStop(new AnimationListener.Stop() {
					@Override
					public void onStop() {
						ViewAnimator.animate(rlTopToast)
								.fadeOut()
								.duration(1000L)
								.start();
					}
				});
	}


	@Override
	public void appendBooks(List<BookListModel> books) {
		mPtrFrameLayout.finishLoadMore();
		if (books != null && books.size() != 0) {
			pageIndex++;
			bookAdapter.addData(books);
		}
	}

	@Override
	public void showCategories(List<CategroyChannelModel> categories,Map<String, Integer> selectedFilters) {
		categoryAdapter.setSelectedValues(selectedFilters);
		categoryAdapter.replaceData(categories);
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void showSelectedFilters(Map<String, Integer> selectedFilters) {
		categoryAdapter.setSelectedValues(selectedFilters);
	}

	@Override
	public void showBooks(List<BookListModel> books) {
		pageIndex = 2;
		mPtrFrameLayout.finishRefresh();
		if (books == null) {
			return;
		}
		if (books.size() == 0) {
			showWarning("没有此类作品");
		}
		bookAdapter.setNewData(books);
	}



	@Override
	public void initToolbar() {

	}

	@Override
	public void showError(String msg) {

	}

}
