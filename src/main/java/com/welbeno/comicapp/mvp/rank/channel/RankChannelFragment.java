/*
 * Shows one ranking channel's books as a single-column list with pull-to-refresh and load-more.
 * Every load is gated on visibleToUser: initData, refresh and loadMore call the presenter only
 * while the page is visible. A page built off screen in the pager therefore loads when
 * onFirstUserVisible first runs. The presenter answers with showBooks for a first or refreshed
 * page, appendBooks for a following page, or hideLoading on error. These callbacks advance the
 * shared page counter and stop the refresh indicators. Tapping a book's image, title or row opens
 * its detail screen.
 */
package com.welbeno.comicapp.mvp.rank.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.BookRankRvAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.PageTracker;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemNormalDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 热门榜单列表
 */
public class RankChannelFragment extends BaseFragment<RankChannelPresenter> implements RankChannelContract.RankChannelView {
    private static final String TAG = "RankChannelFragment";

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;

    private BookRankRvAdapter adapter;
    private List<BookListModel> bookList;
    /**
     * Next page to request on load-more. showBooks resets it to 2, and each non-empty appendBooks
     * adds one; for example, it goes from 2 to 3 after one successful load-more.
     */
    private int page = 1;
    private int defaultPage = 1;
    /**
     * Set by setUserVisibleHint and onFirstUserVisible. initData, refresh and loadMore check it
     * before calling the presenter.
     */
    private boolean visibleToUser = false;
    /**
     * Becomes true once initViewsAndListener has run. Before that, setUserVisibleHint records
     * visibility but sends no analytics.
     */
    private boolean initialized = false;
    @Inject
    RxBus mRxBus;


    public static final int MODE_DEFAULT = 0;

    public static final int MODE_REFRESH = 1;

    public static final int MODE_LOAD_MORE = 2;

    /**
     * Channel id read from the newsid argument in initViewsAndListener. It is null until then.
     */
    private String newsId;

    /**
     * Both gestures go through refresh and loadMore, so a gesture on a page that is not visible
     * just stops its indicator.
     */
    private void setupRefresh() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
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
     * Same as newInstance, but with a fixed channel argument plus a position entry in the Bundle.
     */
    public static RankChannelFragment newDefaultInstance() {
        Bundle bundle = new Bundle();
        bundle.putString("newsid", "1");
        bundle.putInt("position", 2);
        RankChannelFragment fragment = new RankChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes the banner visible first so the fade-in shows. It then fades in over one second and,
     * when that animation stops, fades out over another second. With isRefresh the text is
     * listSize; otherwise it is a fixed message.
     */
    private void showTopToast(int listSize, boolean isRefresh) {
        if (isRefresh) {
            mTvToast.setText(listSize + "");
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        ViewAnimator.animate(mRlTopToast)
                .fadeIn()
                .duration(1000L)
                .start()
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        ViewAnimator.animate(mRlTopToast)
                                .fadeOut()
                                .duration(1000L)
                                .start();
                    }
                });
    }

    public static RankChannelFragment newInstance(String newsId) {
        Bundle bundle = new Bundle();
        bundle.putString("newsid", newsId);
        RankChannelFragment fragment = new RankChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadMore() {
        // Off screen, the load-more indicator is stopped at once and nothing is requested.
        // Otherwise page picks the next page to fetch, and the type "up" makes the presenter call
        // appendBooks.
        if (visibleToUser)
            presenter.loadBooks(newsId, "up", page);
        else {
            if (mPtrFrameLayout != null) {
                mPtrFrameLayout.finishLoadMore();
            }
        }
    }

    public void refresh() {
        // A refresh always asks for page 1 with type "down", which the presenter sends to
        // showBooks, replacing the list.
        if (visibleToUser)
            presenter.loadBooks(newsId, "down", 1);
        else {
            if (mPtrFrameLayout != null) {
                mPtrFrameLayout.finishRefresh();
            }
        }
    }

    @Override
    public void appendBooks(List<BookListModel> list) {
        //上拉加载数据
        mPtrFrameLayout.finishLoadMore();
        // The indicator has already been stopped. A null or empty page leaves page unchanged, so
        // the next load-more asks for the same page again.
        if (list != null && list.size() != 0) {
            page++;
            adapter.addData(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        // No request is sent while the page is hidden; onFirstUserVisible calls this again once it
        // is shown. The "default" type is not "up", so the result goes to showBooks.
        if (getArguments() == null) {
            return;
        }
        if (visibleToUser)
            presenter.loadBooks(newsId, "default", 1);
    }

    @Override
    public void initViewsAndListener() {
        // newInstance and newDefaultInstance both supply the Bundle read here.
        newsId = getArguments().getString("newsid");
        // From here on, setUserVisibleHint reports page start and end.
        initialized = true;

        bookList = new ArrayList<>();
        // The adapter starts with the empty bookList. Later pages reach it through setNewData and
        // addData.
        adapter = new BookRankRvAdapter(bookList, getActivity());
        mRecyclerView.addItemDecoration(new SpacesItemNormalDecoration(10));
        // A grid with one column, so each book fills a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        setupRefresh();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on the three listed child views send a tracking event, then open the
                // detail screen with the book's id and title. Other child ids do nothing.
                BookListModel book = (BookListModel) adapter.getItem(position);
                int id = view.getId();
                switch (id) {
                    case R.id.iv_image:
                    case R.id.ll_root:
                    case R.id.tv_title:
                        HashMap<String, String> eventMap = new HashMap<>();
                        eventMap.put("book_name", book.getPic());
                        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), eventMap);
                        ComicDetaiActivity.startWithTitle(getActivity(), book.getId() + "", book.getTitle());
                        break;
                }
            }
        });

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls this on error. Both indicators are stopped so neither gesture stays
        // spinning, and the null check covers a call after the views were unbound.
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void showBooks(List<BookListModel> list) {
        // page is reset to 2 before the list is checked, so even an empty refresh makes the next
        // load-more ask for page 2. A null or empty list keeps the items already shown.
        page = 2;
        mPtrFrameLayout.finishRefresh();
        //下拉刷新数据
        if (list != null && list.size() != 0) {
            adapter.setNewData(list);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onObjectEvent(Object obj) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running indicator when the fragment pauses.
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void onBookSelected(BookListModel model) {

    }

    /**
     * A page built while hidden loaded nothing in initData: the first time it is shown, it loads.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loads only if setUserVisibleHint has not already set visibleToUser to true. initData
        // then sends the "default" request for page 1.
        if (!visibleToUser) {
            visibleToUser = true;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser is updated before the initialized check, so a hint that arrives before the
        // views exist still decides whether the first load runs.
        visibleToUser = isVisibleToUser;
        if (!initialized) {
            return;
        }

        // Every channel page reports start and end under the same simple class name.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(RankChannelFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(RankChannelFragment.class.getSimpleName());
        }
    }
}
