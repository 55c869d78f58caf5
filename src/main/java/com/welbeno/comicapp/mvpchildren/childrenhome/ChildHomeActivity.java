/*
 * Shows a children-mode home list on a 6-span grid and switches between a loading panel, a
 * no-network panel and a time-limit overlay. On each resume, if children mode is on and the time
 * is allowed, the presenter is asked for the home list; pull-to-refresh asks again with a
 * different mode string. Results arrive through showPreloadList, which replaces the adapter data,
 * and showHomeTabList, which saves the section list. A section's change button requests one tab,
 * and showHomeTab puts it into the saved sections and rebuilds every row, diffing the result into
 * the adapter. Exit and time-overlay buttons open the exit-password screen.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.HomeWithHeadMultipleItemAdapter;
import com.welbeno.comicapp.adapter.diffutil.DiffCallback;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.welbeno.comicapp.mvp.decoration.ChildGridSectionMultiAvgGapItemDecoration;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenExitpassActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildHomeActivity extends BaseActivity<ChildHomePresenter> implements ChildHomeContract.View2 {

    /**
     * Taken from ivLoading's drawable, which must be an AnimationDrawable or the cast in
     * startLoadingAnimation throws.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * Empty starting list handed to the adapter; later data comes in through setNewData and
     * setDiffNewData.
     */
    private List<PreloadHomeModel> items;
    private HomeWithHeadMultipleItemAdapter adapter;


    ChildGridSectionMultiAvgGapItemDecoration itemDecoration;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;

    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;

    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_getcouponway)
    ImageView ivGetcouponway;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.cs_root_timeq)
    ConstraintLayout csRootTimeq;

    @Inject
    RxBus mRxBus;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Set by the last non-empty showHomeTabList call; showHomeTab needs it and changes it in place
     * when one section is replaced.
     */
    private List<HomeTabEntity> tabs = null;

    /**
     * When connected, only the no-network panel is hidden and the loading panel is left as it is;
     * when offline, the loading panel is hidden so the no-network panel shows alone.
     */
    void showNetworkState() {
        if (Tools.isConnected(this)) {
            rlRootNonet.setVisibility(View.GONE);
        } else {
            rlLoading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing when children mode is off. When it is on and outside the allowed time, the
     * overlay is shown and no load is made; inside the allowed time the overlay is hidden and page
     * 1 is requested with "default".
     */
    private void loadHomeIfInUsingTime() {
        if (ChildrenModeUtils.getInstance().getIsOpenChild()) {
            if (!ChildrenModeUtils.getInstance().inUsingTime()) {
                if (csRootTimeq != null) {
                    csRootTimeq.setVisibility(View.VISIBLE);
                }

            } else {
                if (csRootTimeq != null) {
                    csRootTimeq.setVisibility(View.GONE);
                }
                presenter.loadPreloadHome("default", 1, Tools.getDeviceId(this), AppUtils.getAppVersion(this));

            }
        }
    }
    public void refreshHomeList() {
        // Same request as the resume load, page 1, but with "down" in place of "default".
        presenter.loadPreloadHome("down", 1, Tools.getDeviceId(this), AppUtils.getAppVersion(this));
    }

    @Override
    //获取到的书籍列表 json数据
    public void showPreloadList(List<PreloadHomeModel> data) {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        // Stops the pull-to-refresh indicator for both refresh results and first-load results.
        mPtrFrameLayout.finishRefresh();

        // A null or empty result leaves the current rows on screen.
        if (data != null && data.size() != 0) {
            adapter.setNewData(data);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();

        }
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }


    }
    //首页标签 json数据
    @Override
    public void showHomeTabList(List<HomeTabEntity> data) {
        // Null or empty lists are ignored, so an earlier saved section list is kept.
        if (data != null && data.size() != 0) {
            this.tabs = data;
        }
    }

    //首页标签 json数据 逻辑处理
    @Override
    //换一批
    public void showHomeTab(HomeTabEntity data) {

        if (data != null) {

            // Nothing is rebuilt unless both the saved sections and the adapter already hold data,
            // so a tab that arrives before the first list is dropped.
            if (tabs == null || tabs.size() <= 0) {
                return;
            }
            if (adapter != null) {
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    return;
                }
                List<PreloadHomeModel> preloadHomeModels = new ArrayList<>();

                // All sections are rebuilt, not only the changed one; setDiffNewData with the
                // DiffCallback set in setupRecyclerView works out which rows actually changed.
                for (HomeTabEntity tab : tabs) {
                    // The matching tab is replaced in the saved tabs list and in this rebuild.
                    if (tab.getId().equals(data.getId())) {
                        // indexOf finds the first element equal to tab; reassigning the loop
                        // variable makes the rest of this pass build rows from the new data.
                        tabs.set(tabs.indexOf(tab), data);
                        tab = data;
                    }
                    // Each section starts with a row made with true and ends with one made with
                    // false whose type is set to 24.
                    PreloadHomeModel preloadHomeModel = new PreloadHomeModel(true, tab);
                    preloadHomeModels.add(preloadHomeModel);


                   // For wh and ww sections the first book also gets a type-10 row spanning all 6
                   // columns, and the loop below skips index 0 for these pictypes so that book
                   // does not appear again as a card.
                   if ((tab.getPictype().equals("wh") || tab.getPictype().equals("ww")) && tab.getList() != null && tab.getList().size() > 0) {
                        BookListModel model = tab.getList().get(0);
                        PreloadHomeModel preloadHomeModel1 = new PreloadHomeModel(model, 10);
                        preloadHomeModels.add(preloadHomeModel1);

                    }

                    // Types 8 and 9 take 2 and 3 of the 6 spans, so 3 or 2 cards per row. A
                    // pictype other than wh, ww, h or w adds no cards. A null getList adds no
                    // cards.
                    for (int i = 0; tab.getList() != null && i < tab.getList().size(); i++) {
                        // Index 0 is still visited for wh and ww, so the same model object used in
                        // the type-10 row is tagged with the section id too.
                        BookListModel model = tab.getList().get(i);
                        model.setCategoryType(tab.getId());
                        PreloadHomeModel preloadHomeModel1;
                        //大小间隔
                        if (tab.getPictype().equals("wh") && i > 0) {

                            preloadHomeModel1 = new PreloadHomeModel(model, 8);
                            preloadHomeModels.add(preloadHomeModel1);
                        } else if (tab.getPictype().equals("ww") && i > 0) {

                            preloadHomeModel1 = new PreloadHomeModel(model, 9);
                            preloadHomeModels.add(preloadHomeModel1);
                        } else if (tab.getPictype().equals("h")) {

                            preloadHomeModel1 = new PreloadHomeModel(model, 8);
                            preloadHomeModels.add(preloadHomeModel1);
                        } else if (tab.getPictype().equals("w")) {

                            preloadHomeModel1 = new PreloadHomeModel(model, 9);
                            preloadHomeModels.add(preloadHomeModel1);
                        }
                    }
                    PreloadHomeModel preloadDecoration1 = new PreloadHomeModel(false, tab);
                    // The type is written straight to the field; as a type other than 8 or 9 it
                    // spans all 6 columns.
                    preloadDecoration1.itemType = 24;
                    preloadHomeModels.add(preloadDecoration1);
                }
                adapter.setDiffNewData(preloadHomeModels);
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void initDagger() {
        // Fills the @Inject fields such as mRxBus from the activity component.
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        showNetworkState();
        // Only checks the connection and updates the panels; loading is left to
        // loadHomeIfInUsingTime.
        if (!Tools.isConnected(this)){
            showToast("网络加载失败");
        }

    }

    @Override
    public void initToolbar() {
        Tools.changeStatusBarTextColor(this, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViewsAndListener() {
        // Must be created before setupRecyclerView passes it to the adapter.
        items = new ArrayList<>();
        startLoadingAnimation();
        setupRecyclerView();
        setupRefresh();
    }

    private void setupRefresh() {
        // Only pull-down refresh is used; load-more is turned off.
        mPtrFrameLayout.setEnableLoadMore(false);
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshHomeList();
            }
        });
    }

    private void setupRecyclerView() {

        adapter = new HomeWithHeadMultipleItemAdapter(R.layout.item_home_top, this.items, this);
        // Six spans let type-8 cards fit three per row and type-9 cards two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        itemDecoration = new ChildGridSectionMultiAvgGapItemDecoration();

        ChildGridSectionMultiAvgGapItemDecoration.GapConfig onlyGapConfig = new ChildGridSectionMultiAvgGapItemDecoration.GapConfig(8, 12, 12, 12, 16);
        // The same gap config is registered for the card types 9, 8 and 10 only.
        itemDecoration.addGapConfig(9, onlyGapConfig);
        itemDecoration.addGapConfig(8, onlyGapConfig);
        itemDecoration.addGapConfig(10, onlyGapConfig);
        itemDecoration.setGapSize(12f);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // showHomeTab's setDiffNewData compares old and new rows with this callback.
        adapter.setDiffCallback(new DiffCallback(), false);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Example: a type-8 row returns 2 of 6 spans, a type-9 row 3, and headers, type-10
                // rows and closing rows 6.
                PreloadHomeModel data = adapter.getData().get(position);
                int type = data.getItemType();
                if (type == 8) {
                    return 2;
                } else if (type == 9) {
                    return 3;
                } else {
                    return 6;
                }
            }
        });
        mRecyclerView.getLayoutManager().scrollToPosition(0);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreloadHomeModel preloadHomeModel = (PreloadHomeModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_home_change://刷新按钮
                        // A request is sent only for rows that carry a header, using that
                        // section's id.
                        if (preloadHomeModel != null && preloadHomeModel.getHeader() != null) {
                            presenter.loadHomeTab(preloadHomeModel.getHeader().getId(), Tools.getDeviceId(ChildHomeActivity.this), AppUtils.getAppVersion(ChildHomeActivity.this));
                        }

                        break;
                    case R.id.more:
                    case R.id.btn_home_more://更多按钮
                        // Opens the section's channel page with the header's id and name.
                        ChildHomeChannelActivity.start(ChildHomeActivity.this, preloadHomeModel.getHeader().getId(), preloadHomeModel.getHeader().getName());
                        break;
                    case R.id.iv_cover://单部漫画封面图点击
                    case R.id.tv_title:
                        // Details open only for rows whose book has a non-null id, which is turned
                        // into a string by concatenation.
                        if (preloadHomeModel != null && preloadHomeModel.getBean() != null && preloadHomeModel.getBean().getId() != null) {
                            ChildComicDetaiActivity.launchComicDetail(ChildHomeActivity.this, preloadHomeModel.getBean().getId() + "", preloadHomeModel.getBean().getTitle());
                        }

                        break;
                }


            }
        });
    }

    private void startLoadingAnimation() {

        // The loading panel animates from the first setup until hideLoading or showPreloadList
        // hides it.
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChildHomeActivity");
        // Stops any refresh still in progress so the indicator is not left running while the
        // screen is away.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildHomeActivity");
        // Runs on every resume, so coming back to this screen checks children mode and the allowed
        // time again and reloads.
        loadHomeIfInUsingTime();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @OnClick({R.id.ac_timeq_btn, R.id.iv_ch_qback, R.id.btn_ch_exit, R.id.iv_neterror_ag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ch_qback:
                finish();
                break;
            case R.id.ac_timeq_btn:
            case R.id.btn_ch_exit:
                // Both the time-overlay button and the exit button open the exit-password screen
                // without finishing this one.
                Intent i = new Intent(this, ChildrenExitpassActivity.class);
                startActivity(i);
                break;
            case R.id.iv_neterror_ag:
                // Retry re-checks the connection, updates the panels and requests the data again.
                initData();
                loadHomeIfInUsingTime();
                break;
        }
    }

    @Override
    public void injectDependencies() {
        // Every view id bound by the annotated fields and by the @OnClick list must exist in this
        // layout.
        setContentView(R.layout.activity_ch_homedetail);
    }

    public static void start5(Context context) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        Intent starter = new Intent(context, ChildHomeActivity.class);
        ((Activity) context).startActivity(starter);
    }
}
