/*
 * Shows a paged list of books in a pull-to-refresh RecyclerView and feeds native ad views from an
 * ad SDK into the adapter. initViewsAndListener builds the adapter and starts the first ad load.
 * Book loading starts from initData or setUserVisibleHint, and only while the fragment is visible.
 * The presenter replies through showBookList, which replaces the list and resets pageIndex, or
 * appendBookList, which adds rows and advances it. Shared state: the visibility and initialised
 * flags gate loading, and the adViews queue is shared with the adapter and refilled by loadAds
 * under the isAdLoading guard.
 */
package com.welbeno.comicapp.mvp.gengxin.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.GengXinRvAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.decoration.SpacesItemUpdateDecoration;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.PageTracker;
import com.welbeno.comicapp.widget.AnalyticsKeys;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GengXinChannelFragment extends BaseFragment<GengXinChannelPresenter> implements GengXinChannelContract.View {
    private static final String TAG = "AboutTaFragment";
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    private View rootView;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private String newsId;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    private List<BookListModel> bookList;
    private GengXinRvAdapter adapter;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    private TextView emptyTextView;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    /**
     * Set once views and newsId exist. Until then setUserVisibleHint only records visibility and
     * triggers nothing.
     */
    private boolean isInitialized;
    private BookListModel selectedBook;

    private Disposable disposable;
    /**
     * Ready ad views. The adapter receives this same instance on every obtainAdViews call, so it
     * sees the views that loadAds adds later.
     */
    private LinkedList<View> adViews;
    /**
     * Prevents overlapping ad requests. It is cleared by either error callback and by
     * onLoadedView.
     */
    private boolean isAdLoading = false;
    public static GengXinChannelFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("newsid", "1");
        args.putInt("position", 2);
        GengXinChannelFragment fragment = new GengXinChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only newsid, which initViewsAndListener reads into newsId.
     */
    public static GengXinChannelFragment newInstanceWithId(String newsid) {
        Bundle args = new Bundle();
        args.putString("newsid", newsid);
        GengXinChannelFragment fragment = new GengXinChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder2;

    /**
     * Only toggles the no-network overlay. The load in initData is still issued when offline.
     */
    void showNetworkState() {
        if (Tools.isConnected(getActivity())) {
            rlRootNonet.setVisibility(View.GONE);
        } else {
            rlRootNonet.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }


    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        // Without arguments there is no newsid, so nothing is loaded.
        if (getArguments() == null) {
            return;
        }

        // A hidden fragment skips the load. setUserVisibleHint calls initData again when it
        // becomes visible.
        if (isVisibleToUser) {
            showNetworkState();

            // The first load uses mode "default" and page 1. Pull to refresh sends "down" and load
            // more sends "up".
            presenter.loadBookList(Tools.getDeviceId(getActivity()),
                    newsId, "default", 1);
        }

    }

    @Override
    public void initViewsAndListener() {
        // newsId must be set here before any load, since every presenter call passes it.
        newsId = getArguments().getString("newsid");
        isInitialized = true;

        tvLoading.setText("今天没有漫画更新呢~");
        bookList = new ArrayList<>();
        adViews = new LinkedList<>();
        adapter = new GengXinRvAdapter(bookList, getActivity());
        // The provider ignores the type argument and always hands out the shared queue. A release
        // request from the adapter triggers another ad load to refill it.
        adapter.setAdProvider(new GengXinRvAdapter.AdViewProvider() {
            @Override
            public LinkedList<View> obtainAdViews(int type) {
                return adViews;

            }

            @Override
            public void releaseAdViews() {
                loadAds();
            }
        });
        // 12 dp is converted to pixels for the spacing decoration.
        mRecyclerView.addItemDecoration(new SpacesItemUpdateDecoration(Tools.dip2px(getActivity(), 12)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        setupRefresh();
        setupItemClickListener();
        loadAds();

    }
    /**
     * Requests ads for the "comic_update" slot unless a request is already running. The result
     * arrives through onLoadedView, and failures arrive through either onError.
     */
    private void loadAds() {
        if (isAdLoading) {
            return;
        }
        isAdLoading = true;
        AdSdk.loadAd(getActivity(), "comic_update", new AdViewListener() {
            @Override
            public void onError(IAdRequestNative adRequestNative, int i, String s) {
                isAdLoading = false;
                logEvent(5);
            }

            @Override
            public void onLoadedView(IAdRequestNative adRequestNative, List<View> list) {
                isAdLoading = false;
                // The flag is cleared before this check, so a result dropped because the activity
                // is gone or finishing does not block later requests.
                if(getActivity()==null||(getActivity()!=null&&getActivity().isFinishing())){
                    return;
                }

                logEvent(1);
                if(list!=null){
                    // Refills the queue by its current size. An empty queue takes every returned
                    // view. With two or more, the oldest is dropped and the first new view is
                    // appended, so the size stays the same: [A,B] with [C,D] becomes [B,C]. With
                    // one, the first new view is appended, making two.
                    if (adViews != null && adViews.size()==0) {
                        for (int i = 0; i < list.size(); i++) {
                            adViews.addLast(list.get(i));
                        }
                    } else if (adViews != null && adViews.size() >= 2) {
                        View removedItem = adViews.removeFirst();
                        adViews.addLast(list.get(0));

                    } else if (adViews != null && adViews.size() == 1) {
                        adViews.addLast(list.get(0));
                    }
                }

            }
        }, new IAdStateListener() {
            @Override
            public void onAdCreativeClick(IAdRequestNative adRequestNative, View view) {

            }

            @Override
            public void onAdClosed(IAdRequestNative adRequestNative, View view) {
                logEvent(4);

            }

            // The state listener's error also clears the guard, so either error path allows a
            // retry.
            @Override
            public void onError(IAdRequestNative adRequestNative, int i, String s) {
                isAdLoading = false;
                logEvent(5);
            }

            @Override
            public void onAdShow(IAdRequestNative adRequestNative, View view) {
                adRequestNative.getAdProvider();

            }

            @Override
            public void onADClicked(IAdRequestNative adRequestNative, View view) {
                logEvent(2);
            }

            @Override
            public void onIconClick(IAdRequestNative adRequestNative, View view) {

            }

            @Override
            public void onDislikeItemSelected(IAdRequestNative adRequestNative, int i, String s, boolean b) {

            }

            @Override
            public void onDetailClick(IAdRequestNative adRequestNative, View view) {

            }

            @Override
            public void onDetailShow(IAdRequestNative adRequestNative, View view) {

            }
        }, null);
    }

    /**
     * Handles taps on a row's child views. The tapped book is kept in selectedBook.
     */
    private void setupItemClickListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookListModel book = (BookListModel) adapter.getItem(position);
            selectedBook = book;
            switch (view.getId()) {
                case R.id.iv_cover:
                case R.id.tv_title:
                    // isFastClick filters rapid repeat taps so two screens are not launched.
                    if(!Tools.isFastClick()) {

                        // Opens in priority order: the last read chapter, then the first chapter
                        // id, and only when neither exists the detail page, with a tracking event.
                        if (book != null && book.getLastReadChapter() != null && book.getLastReadChapter().getId() != null) {
                            ComicChapterActivity.launch(getActivity(), book.getId(), book.getLastReadChapter().getId(), "", getPageName());
                        } else if (book != null && book.getFirstchapterid() != null) {
                            ComicChapterActivity.launch(getActivity(), book.getId(), Long.valueOf(book.getFirstchapterid()), "", getPageName());
                        } else if (book != null && book.getId() != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("book_name", book.getPic());
                            PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), map);
                            ComicDetaiActivity.startWithTitle(getActivity(), book.getId() + "", book.getTitle());

                        }
                    }
                    break;
                case R.id.rl_joinnum:
                    // An already liked book shows a warning and stops, so repeat taps never raise
                    // the count twice.
                    if (book != null && book.getIf_love() != null && book.getIf_love() == 1) {
                        showWarning("已经赞过了");
                        return;
                    } else {
                        if (book != null && book.getNum_love() != null) {
                            // The count rises only on the client, for example 7 becomes 8 and is
                            // shown at once. The server is contacted only through receiveCoupon.
                            book.setNum_love(book.getNum_love() + 1);
                        }
                        if (book != null) {
                            book.setIf_love(1);
                            // view is the tapped child, so these lookups and changes affect only
                            // the tapped row's like controls.
                            view.findViewById(R.id.iv_good).setSelected(true);
                            view.setBackground(getResources().getDrawable(R.drawable.bg_cycle_gengxin));
                            TextView tv_goodnum = view.findViewById(R.id.tv_goodnum);
                            tv_goodnum.setText(book.getNum_love() + "");
                            if (book.getId() != null) {
                                presenter.receiveCoupon(Tools.getDeviceId(getActivity()), book.getId() + "");
                            }
                        }
                    }
                    break;
                case R.id.tv_uploadtime:
                    if(!Tools.isFastClick()){
                        if(book!=null&&book.getId()!=null){
                            HashMap<String, String> map=new HashMap<>();
                            map.put("book_name", book.getPic());
                            PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), map);

                            ComicDetaiActivity.startWithTitle(getActivity(), book.getId()+"", book.getTitle());

                        }
                    }
                    break;
            }
        });
    }

    /**
     * Pull to refresh reloads page 1. Load more requests the page held in pageIndex.
     */
    private void setupRefresh() {
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    /**
     * The next page to request. showBookList sets it to 2, and each non-empty append adds one:
     * after a refresh and one load more that returns rows, it is 3.
     */
    private int pageIndex = 1;

    public void loadNextPage() {

        // While hidden no request is made, and the spinner is finished so it does not hang.
        if (isVisibleToUser) {
            presenter.loadBookList(Tools.getDeviceId(getActivity()), newsId,"up",
                    pageIndex);
        } else {
            if (mPtrFrameLayout != null)
                mPtrFrameLayout.finishLoadMore();
        }


    }

    public void refreshFirstPage() {
        if (isVisibleToUser) {
            presenter.loadBookList(Tools.getDeviceId(getActivity()),newsId
                    , "down",1);
        } else {
            if (mPtrFrameLayout != null)
                mPtrFrameLayout.finishRefresh();
        }

    }

    /**
     * Ends both the refresh and load-more indicators, because a response may have come from either
     * gesture.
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

        AdSdk.destory();
    }
    @Inject
    RxBus mRxBus;
    private boolean isRefreshing = false;
    private int firstPage = 1;

    @Override
    public void initToolbar() {
    }

    @Override
    public void showError(String errorMsg) {

    }


    /**
     * An empty page leaves pageIndex unchanged, so the next load more asks for the same page
     * again.
     */
    @Override
    public void appendBookList(List<BookListModel> bookList) {
        mPtrFrameLayout.finishLoadMore();
        if (bookList == null || bookList.size() == 0) {

        } else {
            pageIndex += 1;
            adapter.addData(bookList);
        }
    }

    /**
     * With showCount set, the count is formatted into the news_toast string. Otherwise a fixed
     * message is shown.
     */
    private void showTopToast(int count, boolean showCount) {
        if (showCount) {
            mTvToast.setText(String.format(getResources().getString(R.string.news_toast), "" + count));
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        // fade the toast in, then out again once the first animation stops
        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000L).start()
                .onStop(new com.github.florent37.viewanimator.AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000L).start();
                    }
                });
    }

    @Override
    public void showBook(BookListModel comicModel) {

    }

    /**
     * Written by setUserVisibleHint and read before every load. It starts false, so nothing loads
     * until a visibility hint arrives.
     */
    private boolean isVisibleToUser = false;

    /**
     * Stops any running indicator so it is not left spinning when the fragment returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the isInitialized check so that initData sees the correct value even when
        // the hint arrives before the views exist.
        this.isVisibleToUser = isVisibleToUser;
        if (!isInitialized) {
            return;
        }
        if (isVisibleToUser) {
            // Umeng page start and end calls follow the visibility changes, so each shown period
            // is timed once.
            MobclickAgent.onPageStart(GengXinChannelFragment.class.getSimpleName());
            // a day tab built while hidden loads when it is shown (one built visible loads in initData)
            if (isResumed()) initData();
        } else {
            MobclickAgent.onPageEnd(GengXinChannelFragment.class.getSimpleName());
        }

    }

    /**
     * The retry button re-runs initData, which loads only while the fragment is visible.
     */
    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked() {
        initData();
    }

    /**
     * After page 1 arrives, the next load more must ask for page 2. An empty result shows the
     * no-content view and keeps the rows already in the adapter.
     */
    @Override
    public void showBookList(List<BookListModel> bookList) {
        pageIndex = 2;
        mPtrFrameLayout.finishRefresh();
        if (bookList == null || bookList.size() == 0) {

            rlRootNocontent.setVisibility(View.VISIBLE);

        } else {
            adapter.setNewData(bookList);
            rlRootNocontent.setVisibility(View.GONE);
        }

    }


    @Override
    public void showCouponReward(Object data) {
        if (data instanceof CouponRewardEntity) {
            CouponRewardEntity entity = (CouponRewardEntity) data;
        }

    }

    /**
     * Maps 1 to ad loaded, 2 to ad click, 4 to ad close and 5 to ad error. Any other code sends
     * nothing. Exceptions are caught here, so analytics failures do not reach the ad callbacks.
     */
    private void logEvent(int type) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put(AnalyticsKeys.KEY_UID, Tools.getUidorNull());
            map.put(AnalyticsKeys.KEY_DEVICE_ID, Tools.getDeviceId(getActivity()));
            if (type == 1) {
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.EVENT_AD_LOADED, map);
            } else if (type == 2) {
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.EVENT_AD_CLICK, map);
            } else if (type == 4) {
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.EVENT_AD_CLOSE, map);
            } else if (type == 5) {
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.EVENT_AD_ERROR, map);
            }

        } catch (Exception e) {

        }

    }

    private void onBookSelected(BookListModel comicModel) {
    }
}
