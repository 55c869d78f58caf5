/*
 * Runs one tab of the home screen. A header holds a banner carousel, an ad image and a horizontal
 * reading-history row, and sits above a sectioned grid of comics. The presenter is asked to load
 * data when the page becomes visible or is pulled to refresh. Its results come back through the
 * show callbacks, which fill the header, the grid and the history row, or open dialogs. Scrolling
 * the grid fades the toolbar of the parent HomeIndexFragment. Banner, coupon, ad and popup clicks
 * all go through jumpToBannerTarget, which picks the next screen from the entity's type.
 */
package com.welbeno.comicapp.mvp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.HomeHistoryRvAdapter;
import com.welbeno.comicapp.adapter.HomeWithHeadMultipleItemAdapter;
import com.welbeno.comicapp.adapter.diffutil.DiffCallback;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.BannerEntity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.IndexHistoryEntity;
import com.welbeno.comicapp.bean.comic.NavTips;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.welbeno.comicapp.mvp.adFree.AdFreeActivity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.decoration.GridSectionMultiAvgGapItemDecoration;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.lucky.LuckyDrawActivity;
import com.welbeno.comicapp.mvp.preview.ComicPreviewFragment;
import com.welbeno.comicapp.mvp.signed.SignedActivity;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.mvp.webdetail.TopicWebViewActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenEnActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PageTracker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.utils.VersionUtil;
import com.solritec.common.client.widget.ChildRuleDialog;
import com.solritec.common.client.widget.GlideImageLoader;
import com.solritec.common.client.widget.RegisterDialog;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.solritec.common.client.widget.dialog.UpdateCustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HomeDetailFragment extends BaseFragment<AboutTaPresenter> implements HomeContract.View2 {


    private static final String TAG = "HomeDetailFragment";

    /**
     * Retry button on the no-network overlay, handled in onViewClicked.
     */
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;


    /**
     * The retry button runs initData and then onUserVisible, so it redoes both the
     * visibility-gated index load and the feed load. The coupon button uses couponEntity, which
     * showSecondBanner stores; while that is null, jumpToBannerTarget returns at once.
     */
    @OnClick({R.id.iv_neterror_ag, R.id.iv_getcouponway})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_neterror_ag:
                initData();
                onUserVisible();
                break;
            case R.id.iv_getcouponway:
                jumpToBannerTarget(couponEntity, Constant.LUCKY_SOURCE_PIAO);
                break;
        }
    }


    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;


    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;

    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_getcouponway)
    ImageView ivGetcouponway;

    /**
     * Gives item types 8, 9 and 10 their own spacing and every other type a 12 gap.
     */
    GridSectionMultiAvgGapItemDecoration gridDecoration;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list handed to multipleItemAdapter; it must exist before initRecyclerView builds the
     * adapter.
     */
    private List<PreloadHomeModel> homeModels;
    private List<BookListModel> bookList;

    private HomeWithHeadMultipleItemAdapter multipleItemAdapter;
    private View headerView;
    private RecyclerView historyRecyclerView;

    private Banner banner;
    private ImageView adBannerImage;
    private TextView historyTitle;
    private RelativeLayout historyLayout;
    private RelativeLayout moreLayout;
    /**
     * Backing list for historyAdapter; it is created in initViewsAndListener before initHeaderView
     * builds that adapter.
     */
    private List<BookListModel> historyList;

    private HomeHistoryRvAdapter historyAdapter;

    private AnimationDrawable loadingAnimation;
    private boolean isLoaded = false;
    /**
     * Set by setUserVisibleHint. Both initData and refreshIfVisible load data only while it is
     * true.
     */
    private boolean isVisibleToUser = false;
    public static final int MODE_ONE = 0x0;
    public static final int MODE_TWO = 0x1;
    public static final int MODE_THREE = 0x2;
    /**
     * Static so the click callbacks in showUpdateDialog can reach the dialog they dismiss.
     */
    private static UpdateCustomDialog updateDialog;


    @Inject
    RxBus mRxBus;

    /**
     * The arguments bundle matters beyond its values: initData returns at once when getArguments()
     * is null, so the fragment must be built through one of these factories.
     */
    public static HomeDetailFragment newInstance(String strArg) {
        Bundle bundle = new Bundle();
        bundle.putString("newsid", strArg);      // 传入的值
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the factory above, with "newsid" fixed to "1" and a "position" of 2 added.
     */
    public static HomeDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putString("newsid", "1");      // 传入的值
        bundle.putInt("position", 2);      // 传入的值
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_homedetail;
    }

    /**
     * Loads only while the fragment is resumed and the presenter is injected. It asks for the
     * comic list, the first "default" page of the feed and the section tabs. Without those guards,
     * a visibility change before resume or before injection would call a missing presenter or load
     * too early.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (isResumed() && presenter != null) {
            presenter.loadComicList(Tools.getUidorNull(), Tools.getDeviceId(getActivity()), Tools.getTokenorNull());
            presenter.loadPreloadData("default", 1, Tools.getDeviceId(getActivity()), AppUtils.getChannel(getActivity()));
            presenter.loadHomeTabs();
        }
    }


    /**
     * Pixels of downward scroll over which the toolbar alpha climbs from 0 to 255.
     */
    private int scrollThreshold = 220;
    /**
     * Running sum of every dy seen by the scroll listener, taken as the list's vertical offset.
     */
    private int scrollOffset = 0;
    private double toolbarAlpha = 0;


    /**
     * Offline, the loading overlay is hidden and the no-network overlay shown. Online, only the
     * no-network overlay is hidden, so the loading overlay stays until showBanners or hideLoading
     * hides it.
     */
    void showNetworkState() {
        if (!Tools.isConnected(getActivity())) {
            rlLoading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            rlRootNonet.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }


    /**
     * Pull-to-refresh path. A visible page reloads the "down" page 1 of the feed, the comic list
     * and the tabs, and the spinner stops later in showPreloadList or hideLoading. A hidden page
     * stops the spinner at once, or it would keep spinning with no load pending.
     */
    public void refreshIfVisible() {
        if (isVisibleToUser) {
            presenter.loadPreloadData("down", 1, Tools.getDeviceId(getActivity()), AppUtils.getChannel(getActivity()));
            presenter.loadComicList(Tools.getUidorNull(), Tools.getDeviceId(getActivity()), Tools.getTokenorNull());
            presenter.loadHomeTabs();

        } else if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
        }
    }


    @Override
    public void initDagger() {
        fragmentComponent.inject(this);

    }


    /**
     * Shows or hides the offline overlay, then asks for nav tips and the index only when the
     * device is connected, the page is visible and Tools.isFastMobileNetwork returns true. In any
     * other connected case, nothing is requested here.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }

        showNetworkState();
        if (!Tools.isConnected(getActivity())) {
            showToast("网络加载失败");
        } else if (isVisibleToUser) {
            if (Tools.isFastMobileNetwork(getActivity())) {
                presenter.loadNavTips(AppUtils.getChannel(getActivity()));
                presenter.loadIndex(Tools.getDeviceId(getActivity()), AppUtils.getChannel(getActivity()));
            }
        }

    }

    @Override
    public void initToolbar() {

    }

    /**
     * Order matters: the three lists must exist before the adapters that take them.
     * initRecyclerView must create multipleItemAdapter before anything adds the header to it.
     * initHeaderView needs historyList for historyAdapter.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViewsAndListener() {
        homeModels = new ArrayList<>();
        historyList = new ArrayList<>();
        bookList = new ArrayList<>();
        startLoadingAnimation();
        initRecyclerView();
        initRefreshLayout();
        initHeaderView();

    }


    /**
     * ivLoading's drawable must be an AnimationDrawable, or the cast throws.
     */
    private void startLoadingAnimation() {
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
    }

    /**
     * The header is inflated with no parent and is not added to the grid here. showBanners adds it
     * once the first non-empty banner list arrives.
     */
    private void initHeaderView() {
        getView();

        headerView = View.inflate(getActivity(), R.layout.news_home_headerview, null);
        historyLayout = headerView.findViewById(R.id.rl_b_top);
        moreLayout = headerView.findViewById(R.id.rl_b_more);
        historyTitle = headerView.findViewById(R.id.tv_b_title);
        adBannerImage = headerView.findViewById(R.id.iv_ad_banner);
        historyRecyclerView = headerView.findViewById(R.id.rv_b_history);
        banner = headerView.findViewById(R.id.banner);
        // Carousel page delay in milliseconds.
        banner.setDelayTime(3000);
        if (getActivity() != null && adBannerImage != null) {
            ScreenUtil.setOneAdHeightPhoto(getActivity(), adBannerImage);
        }
        initHistoryList();
        // The ad image opens whatever showFloatBanner stored in adEntity; with none stored, the
        // click does nothing.
        adBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBannerTarget(adEntity, Constant.LUCKY_SOURCE_AD);
            }
        });

    }


    /**
     * Lays out the history row horizontally with a 12dp gap between items.
     */
    private void initHistoryList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        historyRecyclerView.setLayoutManager(linearLayoutManager);
        historyRecyclerView.addItemDecoration(new SpacesItemHerDecoration(Tools.dp2px(getActivity(), 12)));
        historyAdapter = new HomeHistoryRvAdapter(historyList, getActivity());
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the cover or the row resumes reading at the last read chapter when one
                // is known. Otherwise it starts at the first chapter. A book with neither is
                // ignored.
                BookListModel model = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.ll_item:

                        if (model != null && model.getLastReadChapter() != null && model.getLastReadChapter().getId() != null) {
                            ComicChapterActivity.launch(getActivity(), model.getId(),
                                    model.getLastReadChapter().getId(), "", "homehistory");
                        } else if (model != null && model.getFirstchapterid() != null) {
                            ComicChapterActivity.launch(getActivity(), model.getId(),
                                    model.getFirstchapterid().longValue(), "", "homehistory");
                        }
                        break;

                }
            }
        });
        historyRecyclerView.setAdapter(historyAdapter);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button opens the full history screen.
                HistoryActivity.start(getActivity());
            }
        });
    }


    /**
     * The grid has 6 spans. The span lookup gives type 8 items 2 spans (three per row) and type 9
     * items 3 spans (two per row). Every other type, including section headers, the type 10 lead
     * item and type 24 footers, takes the full 6.
     */
    private void initRecyclerView() {
        multipleItemAdapter = new HomeWithHeadMultipleItemAdapter(R.layout.item_home_top, homeModels, getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        gridDecoration = new GridSectionMultiAvgGapItemDecoration();
        GridSectionMultiAvgGapItemDecoration.SpacingConfig twoSpan =
                new GridSectionMultiAvgGapItemDecoration.SpacingConfig(8, 12, 12, 12, 16);
        gridDecoration.addTypeConfig(9, twoSpan);
        gridDecoration.addTypeConfig(8, twoSpan);
        gridDecoration.addTypeConfig(10, twoSpan);
        gridDecoration.setDefaultGap(12);
        mRecyclerView.addItemDecoration(gridDecoration);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(multipleItemAdapter);
        // With a diff callback set, showHomeTab can call setDiffNewData and change only the rows
        // that differ. showPreloadList instead replaces the data outright with setNewData.
        multipleItemAdapter.setDiffCallback(new DiffCallback(), false);
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The position is looked up in the adapter's data list, so it is expected to be a
                // data index, not one shifted by the header.
                int type = multipleItemAdapter.getData().get(position).getItemType();
                if (type == 8) {
                    return 2;
                }
                if (type == 9) {
                    return 3;
                }
                return 6;
            }
        });

        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Map the scroll offset to a 0-255 alpha for the parent's toolbar
                scrollOffset += dy;
                if (scrollOffset < 0) {
                    toolbarAlpha = 0;
                } else if (scrollOffset >= 0 && scrollOffset <= scrollThreshold) {
                    double multiple = scrollOffset / (double) scrollThreshold;
                    toolbarAlpha = multiple * 255;
                } else {
                    toolbarAlpha = 255;
                }

                if (dy != 0) {
                    ((HomeIndexFragment) getParentFragment()).setAlpha(toolbarAlpha);
                }


            }
        });
        multipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A cover or title tap records a tracking event. It then opens a preview at the
                // last read chapter if known, else at the first chapter. If neither is known but
                // the book has an id, it opens the detail page instead.
                PreloadHomeModel model = (PreloadHomeModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_cover:
                    case R.id.tv_title:

                        HashMap<String, String> map = new HashMap<>();
                        map.put("book_name", model.getBean().getPic());
                        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), map);
                        if (model != null && model.getBean() != null && model.getBean().getLastReadChapter() != null && model.getBean().getLastReadChapter().getId() != null) {
                            showComicPreview("" + model.getBean().getLastReadChapter().getId(), "" + model.getBean().getId(), model.getBean().getTitle());
                        } else if (model != null && model.getBean() != null && model.getBean().getFirstchapterid() != null) {
                            showComicPreview("" + model.getBean().getFirstchapterid(), "" + model.getBean().getId(), model.getBean().getTitle());
                        } else if (model != null && model.getBean() != null && model.getBean().getId() != null) {
                            ComicDetaiActivity.startWithTitle(getActivity(), "" + model.getBean().getId(), model.getBean().getTitle());
                        }
                        break;
                    // Both more buttons open the channel screen for the section's tab id and name.
                    case R.id.more:
                    case R.id.btn_home_more:
                        HashMap<String, String> mapmo = new HashMap<>();
                        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), mapmo);
                        // The header here is the tab of the section head or of the type 24 footer.
                        HomeChannelActivity.start(getActivity(), model.getHeader().getId(), model.getHeader().getName());
                        break;
                    // Asks the presenter to load history for this section's tab id. Rows without a
                    // header do nothing.
                    case R.id.btn_home_change:
                        if (model != null && model.getHeader() != null) {
                            presenter.loadHistory(model.getHeader().getId(), Tools.getDeviceId(getActivity()));

                        }
                        break;
                }

            }
        });


    }


    /**
     * Shows the floating coupon button and remembers its entity for onViewClicked. A null entity
     * or a missing picture hides the button instead.
     */
    @Override
    public void showSecondBanner(BannerEntity bannerEntity) {
        if (bannerEntity != null && bannerEntity.getPic() != null) {
            couponEntity = bannerEntity;
            ivGetcouponway.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoadImage(getActivity(), bannerEntity.getPic(), ivGetcouponway);
        } else {
            ivGetcouponway.setVisibility(View.GONE);
        }

    }

    /**
     * Target of the floating coupon button; set by showSecondBanner.
     */
    private BannerEntity couponEntity = null;
    /**
     * Target of the header ad image; set by showFloatBanner.
     */
    private BannerEntity adEntity = null;
    /**
     * Target of the register popup's confirm button; set by showBanner.
     */
    private BannerEntity indexTanEntity;

    /**
     * The preview dialog currently shown, if any; showComicPreview replaces it.
     */
    private ComicPreviewFragment previewFragment;

    private void initRefreshLayout() {
        // Only pull-down refresh is enabled. Loading more from the bottom is turned off, which
        // fits showPreloadMore doing nothing.
        mPtrFrameLayout.setEnableLoadMore(false);
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HashMap<String, String> map = new HashMap<>();
                PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), map);
                refreshIfVisible();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stops any refresh spinner when the page pauses, so a load cut short does not leave it
     * running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Shows the header ad image and remembers its entity for the click listener; otherwise hides
     * it.
     */
    @Override
    public void showFloatBanner(BannerEntity model) {
        if (model != null && model.getPic() != null) {
            adEntity = model;
            adBannerImage.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoadImage(getActivity(), model.getPic(), adBannerImage);
        } else {
            adBannerImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPreloadList(List<PreloadHomeModel> newlist) {
        // The spinner is stopped first, whatever arrives. A null or empty list keeps the rows
        // already shown instead of clearing the grid.
        mPtrFrameLayout.finishRefresh();
        if (newlist != null && newlist.size() != 0) {
            multipleItemAdapter.setNewData(newlist);
        }

    }

    /**
     * Keeps the tab list for showHomeTab. An empty or null result leaves the earlier list in
     * place.
     */
    @Override
    public void showHomeTabs(List<HomeTabEntity> tabslist) {
        if (tabslist != null && tabslist.size() != 0) {
            homeTabs = tabslist;
        }

    }

    private List<HomeTabEntity> homeTabs = null;

    @Override
    public void showHomeTab(HomeTabEntity model) {
        // Does nothing until both stored tabs and grid rows exist, so a single tab can only be
        // swapped into a feed that is already shown.
        if (model != null && homeTabs != null && homeTabs.size() > 0 && multipleItemAdapter != null && multipleItemAdapter.getData() != null && multipleItemAdapter.getData().size() > 0) {
            List<PreloadHomeModel> list = new ArrayList<>();
            // Rebuilds the whole sectioned list from the stored homeTabs. Only the tab whose id
            // matches the model is taken from the fresh model; every other tab is rebuilt from its
            // stored copy. The fresh model replaces the stored copy, so a later swap of another
            // tab keeps this one.
            for (HomeTabEntity tab : homeTabs) {
                // Each tab's id and pictype must be non-null, since equals is called on them.
                // Every book in the tab is tagged in place with the tab id as its category type.
                if (tab.getId().equals(model.getId())) {
                    homeTabs.set(homeTabs.indexOf(tab), model);
                    list.add(new PreloadHomeModel(true, model));
                    // Worked example: a "wh" tab with 4 books gives a header, book 0 as the type
                    // 10 lead, books 1 to 3 as type 8, and a type 24 footer, 6 rows in all. An "h"
                    // tab with 3 books gives a header, 3 type 8 rows and a footer. A pictype other
                    // than these four gives only the header and footer.
                    if ((model.getPictype().equals("wh") || model.getPictype().equals("ww")) && model.getList() != null && model.getList().size() > 0) {
                        list.add(new PreloadHomeModel(model.getList().get(0), 10));
                    }
                    // A tab with a null list adds no book items, only its header and footer.
                    for (int i = 0; model.getList() != null && i < model.getList().size(); i++) {
                        BookListModel listModel = model.getList().get(i);
                        listModel.setCategoryType(model.getId());
                        if (model.getPictype().equals("wh") && i > 0) {
                            list.add(new PreloadHomeModel(listModel, 8));
                        } else if (model.getPictype().equals("ww") && i > 0) {
                            list.add(new PreloadHomeModel(listModel, 9));
                        } else if (model.getPictype().equals("h")) {
                            list.add(new PreloadHomeModel(listModel, 8));
                        } else if (model.getPictype().equals("w")) {
                            list.add(new PreloadHomeModel(listModel, 9));
                        }
                    }
                    PreloadHomeModel moreModel = new PreloadHomeModel(false, model);

                    moreModel.itemType = 24;
                    list.add(moreModel);

                } else {
                    // Same row layout as above, built from the stored tab left unchanged.
                    list.add(new PreloadHomeModel(true, tab));
                    if ((tab.getPictype().equals("wh") || tab.getPictype().equals("ww")) && tab.getList() != null && tab.getList().size() > 0) {
                        list.add(new PreloadHomeModel(tab.getList().get(0), 10));
                    }
                    for (int i = 0; tab.getList() != null && i < tab.getList().size(); i++) {
                        BookListModel listModel = tab.getList().get(i);
                        listModel.setCategoryType(tab.getId());

                        if (tab.getPictype().equals("wh") && i > 0) {
                            list.add(new PreloadHomeModel(listModel, 8));
                        } else if (tab.getPictype().equals("ww") && i > 0) {
                            list.add(new PreloadHomeModel(listModel, 9));
                        } else if (tab.getPictype().equals("h")) {
                            list.add(new PreloadHomeModel(listModel, 8));
                        } else if (tab.getPictype().equals("w")) {
                            list.add(new PreloadHomeModel(listModel, 9));
                        }
                    }
                    PreloadHomeModel moreModel = new PreloadHomeModel(false, tab);
                    moreModel.itemType = 24;
                    list.add(moreModel);
                }


            }
            // Diffs against the rows shown and updates only those that changed.
            multipleItemAdapter.setDiffNewData(list);
        }
    }

    @Override
    public void showPreloadMore(List<PreloadHomeModel> newlist) {
    }

    /**
     * Puts the tip title in the parent's search box. Any failure is ignored, such as a parent that
     * is not a HomeIndexFragment.
     */
    @Override
    public void showNavTips(NavTips navTips) {
        try {
            if (navTips != null && !Tools.isEmptyString(navTips.getTitle())) {

                ((HomeIndexFragment) getParentFragment()).setSearchText(navTips.getTitle());
            }
        } catch (Exception e) {

        }
    }


    /**
     * At most one preview is open at a time. If a preview exists and a fragment with this class's
     * simple name is attached, it is dismissed first. The new preview gets the book id and chapter
     * id, and title is used only for the fallback. Nothing is shown if the activity is gone or
     * finishing. Any exception opens the detail page for the book instead.
     */
    private void showComicPreview(String chapterid, String id, String title) {
        try {
            if (previewFragment != null) {
                if (getChildFragmentManager().findFragmentByTag(HomeDetailFragment.this.getClass().getSimpleName()) != null) {
                    previewFragment.dismiss();
                    previewFragment = null;
                }
            }
            previewFragment = new ComicPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + id);
            bundle.putString("chapterid", "" + chapterid);
            previewFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction();
            try {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!previewFragment.isAdded()) {
                    previewFragment.show(getChildFragmentManager(), HomeDetailFragment.this.getClass().getSimpleName());
                }
            } catch (Exception e) {
                ComicDetaiActivity.startWithTitle(getActivity(), "" + id, title);

            }
        } catch (Exception e) {
            ComicDetaiActivity.startWithTitle(getActivity(), "" + id, title);

        }
    }


    /**
     * The loading overlay is hidden on every call, even for an empty list. A non-empty list
     * refills and restarts the carousel. It also attaches the header the first time; the
     * header-count check keeps later calls from adding it twice.
     */
    @Override
    public void showBanners(List<BannerEntity> list) {
        List<String> imgList = new ArrayList<>();
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (list != null && list.size() > 0) {
            for (BannerEntity t : list) {
                imgList.add(t.getPic());
            }
            bookList.clear();
            if (imgList.size() > 0) {

                ScreenUtil.setBanner(getContext(), banner);
                banner.setImages(imgList).setImageLoader(new GlideImageLoader());
                banner.start();
                if (multipleItemAdapter.getHeaderLayoutCount() < 1) {
                    multipleItemAdapter.addHeaderView(headerView);
                }

            }
            List<BannerEntity> finalList = list;
            // The click listener holds this call's list, so carousel index i maps to entry i of
            // the list last shown.
            banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    if (finalList.size() < 1) {
                        return;
                    }
                    jumpToBannerTarget(finalList.get(i), Constant.LUCKY_SOURCE_BANNER);
                }
            });


        }
    }


    /**
     * Picks the next screen from the entity's type. Type 1 with a book id opens the detail page
     * when the chapter id is 0 and the chapter reader when it is non-zero. Types 2 and 3 with a
     * non-empty URL open the in-app web view. Type 6 opens the ad-free screen. Type 7 opens
     * sign-in if logged in, else login. Type 8 opens the external browser. Type 9 opens the topic
     * web view. Type 10 opens the lucky draw with bannerSource if logged in, else login. A null
     * entity returns before the tracking event. Any other type still records the event but opens
     * nothing.
     */
    private void jumpToBannerTarget(BannerEntity bannerEntity, String bannerSource) {
        if (bannerEntity == null) {
            return;
        }


        HashMap<String, String> mapa = new HashMap<>();
        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), mapa);
        if (bannerEntity != null) {
            if (bannerEntity.getType() != null && bannerEntity.getType() == 1 && bannerEntity.getDid() != null) {
                if (bannerEntity.getChapterid() != null && bannerEntity.getChapterid() == 0 && getActivity() != null) {
                    ComicDetaiActivity.startWithTitle(getActivity(), "" + bannerEntity.getDid(), "");
                } else if (bannerEntity.getChapterid() != null && bannerEntity.getChapterid() != 0) {
                    if (getActivity() != null)
                        ComicChapterActivity.launch(getActivity(), bannerEntity.getDid().longValue(), bannerEntity.getChapterid().longValue(), "", getPageName());
                }
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 2 && !Tools.isEmptyString(bannerEntity.getUrl()) && getActivity() != null) {
                SecWebViewActivity.startWithUrl(getActivity(), bannerEntity.getUrl());
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 3 && !Tools.isEmptyString(bannerEntity.getUrl()) && getActivity() != null) {
                SecWebViewActivity.startWithUrl(getActivity(), bannerEntity.getUrl());
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 6 && getActivity() != null) {
                AdFreeActivity.launch(getActivity());
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 7 && getActivity() != null) {

                if (LocalDataManager.getInstance().isLogin()) {
                    SignedActivity.start(getActivity());
                } else {
                    LoginByPasswordActivity.start(getActivity());
                }
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 8 && getActivity() != null) {

                openBrowser(getActivity(), bannerEntity.getUrl());
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 9 && getActivity() != null) {

                TopicWebViewActivity.launchForResult(getActivity(), bannerEntity.getUrl(), bannerEntity.getTitle(), bannerEntity.getDesc());
            } else if (bannerEntity.getType() != null && bannerEntity.getType() == 10 && getActivity() != null) {

                if (LocalDataManager.getInstance().isLogin()) {

                    LuckyDrawActivity.start3(getActivity(), bannerSource);
                } else {
                    LoginByPasswordActivity.start(getActivity());
                }
            }
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. Any exception is swallowed, such as no
     * app being able to take the intent.
     */
    private static void openBrowser(Context activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }


    /**
     * The row is shown only for more than 3 items: 3 hides it and 4 shows it. A null name leaves
     * the previous title in place.
     */
    @Override
    public void showIndexHistory(IndexHistoryEntity indexHistoryEntity) {
        if (indexHistoryEntity != null && indexHistoryEntity.getList() != null && indexHistoryEntity.getList().size() > 3) {
            historyLayout.setVisibility(View.VISIBLE);
            if ( historyTitle != null && indexHistoryEntity.getName() != null) {
                historyTitle.setText(indexHistoryEntity.getName());
            }
            historyAdapter.setNewData(indexHistoryEntity.getList());
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A tantype of 2 opens the child-mode rule dialog. A tantype of 1 with a picture keeps the
     * entity for the confirm button and opens the register popup. Any other value shows nothing.
     */
    @Override
    public void showBanner(BannerEntity bannerEntity) {
        if (bannerEntity != null && bannerEntity.getTantype() == 2) {
            showChildRuleDialog(bannerEntity.getTitle(), bannerEntity.getText());
        } else if (bannerEntity != null && bannerEntity.getTantype() == 1 && !Tools.isEmptyString(bannerEntity.getPic())) {
            indexTanEntity = bannerEntity;
            showRegisterDialog(bannerEntity.getPic());
        }
    }


    /**
     * The popup cannot be closed by tapping outside it. Confirm opens the stored indexTanEntity
     * with the popup as the source, then dismisses. Errors while building or showing it are
     * ignored.
     */
    public void showRegisterDialog(String url) {
        try {
            RegisterDialog registerDialog = new RegisterDialog(getActivity(), url);
            registerDialog.setCanceledOnTouchOutside(false);
            registerDialog.setListener(new RegisterDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    if (registerDialog != null && registerDialog.isShowing())
                        registerDialog.dismiss();
                }

                @Override
                public void OnClickConfirm() {
                    if (registerDialog != null && registerDialog.isShowing()) {
                        jumpToBannerTarget(indexTanEntity, Constant.LUCKY_SOURCE_INDEXTAN);
                        registerDialog.dismiss();
                    }
                }
            });
            registerDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Cancel launches the child-mode entry screen and then closes the dialog. Confirm only closes
     * it. Outside taps do not dismiss it.
     */
    public void showChildRuleDialog(String title, String msg) {
        try {
            ChildRuleDialog childRuleDialog = new ChildRuleDialog(getActivity(), title, msg);
            childRuleDialog.setCanceledOnTouchOutside(false);
            childRuleDialog.setListener(new ChildRuleDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    ChildrenEnActivity.launchChildrenEn(getActivity());

                    if (childRuleDialog != null && childRuleDialog.isShowing())
                        childRuleDialog.dismiss();
                }

                @Override
                public void OnClickConfirm() {

                    if (childRuleDialog != null && childRuleDialog.isShowing())
                        childRuleDialog.dismiss();
                }
            });
            childRuleDialog.show();
        } catch (Exception e) {
        }
    }


    @Override
    public void showData(Object data) {
    }

    @Override
    public void showError(String message) {

    }

    /**
     * The dialog is shown only when VersionUtil reports an update is needed and the entity has a
     * download URL. Any exception on the way is ignored.
     */
    @Override
    public void showUpdateInfo(UpdateInfoEntity updateInfoEntity) {
        if (updateInfoEntity != null && getActivity() != null) {
            try {
                if (VersionUtil.isNeedUpdate(getActivity(), updateInfoEntity)) {
                    if (!Tools.isEmptyString(updateInfoEntity.getUrl())) {
                        showUpdateDialog(getActivity(), updateInfoEntity);
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Any new call replaces the static dialog reference. OK opens the download URL in the external
     * browser before dismissing, and cancel just dismisses.
     */
    public static void showUpdateDialog(final Context context, final UpdateInfoEntity updateInfoEntity) {//显示更新
        updateDialog = new UpdateCustomDialog(context, updateInfoEntity.getVersion_Content());
        updateDialog.show();
        updateDialog.setmUpdateClickListener(new UpdateCustomDialog.updateClickListener() {
            @Override
            public void clickCancel(View v) {
                updateDialog.dismiss();
            }

            @Override
            public void clickOk(View v) {
                openBrowser(context, updateInfoEntity.getUrl());
                updateDialog.dismiss();

            }
        });
    }

    /**
     * Besides the base behaviour, this stops the refresh spinner and hides the loading overlay,
     * each only if the view is bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null)
            mPtrFrameLayout.finishRefresh();
        if (rlLoading != null)
            rlLoading.setVisibility(View.GONE);
    }


}
