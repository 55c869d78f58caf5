/*
 * Shows the ranking screen as a tab strip over a ViewPager, with one RankChannelFragment per
 * channel. initData checks connectivity. When offline it shows the no-network panel; otherwise it
 * asks RankIndexPresenter for channels, using the user id from AppUtils. The presenter answers
 * through showChannels, which builds the tabs, or through hideLoading on failure, which shows the
 * panel again. The panel's retry button reruns initData. Page start and end analytics go to
 * MobclickAgent as the fragment becomes visible or hidden.
 */
package com.welbeno.comicapp.mvp.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChannelGengXinPagerAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.welbeno.comicapp.mvp.rank.channel.RankChannelFragment;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PageTracker;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 排行榜
 */
public class RankIndexFragment extends BaseFragment<RankIndexPresenter> implements RankIndexContract.RankIndexView {

    private static final String TAG = "RankIndexFragment";
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.btn_tag)
    Button btn_tag;

    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    private List<BaseFragment> fragments;
    private ChannelGengXinPagerAdapter pagerAdapter;
    @Inject
    RxBus mBus;
    private int statusBarHeight;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private boolean initialized = false;
    private boolean visible = false;
    /**
     * Analytics page name, the simple class name, used by trackPage for both start and end events.
     */
    private final String pageName = RankIndexFragment.class.getSimpleName();

    public RankIndexFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle. initData returns at once when getArguments() is null, so
     * a fragment made with the bare constructor never loads channels.
     */
    public static RankIndexFragment newInstance() {
        Bundle bundle = new Bundle();
        RankIndexFragment fragment = new RankIndexFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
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
        if (getArguments() == null) {
            return;
        }
        //初始化无网络用户判定
        if (!Tools.isConnected(getActivity())) {
            // Offline: warn and show the no-network panel, whose retry button calls initData
            // again. No request is sent.
            showWarning(getResources().getString(R.string.warning_neterror));
            // rlRootNonet is set to null when the view binding is cleared, hence this null check
            // and the ones below.
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }
        } else {
            // Online: hide the panel and request the channel list. The result arrives later in
            // showChannels or, on error, in hideLoading.
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
            //获取频道目录
            presenter.loadChannels(AppUtils.getUid(getActivity()));

        }
    }

    @Override
    public void initViewsAndListener() {
        new ArrayList<>();
        //顶部适配
        statusBarHeight = Tools.getStatusHeight(getActivity());
        applyStatusBarPadding();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // RankIndexPresenter calls hideLoading from its onError. Here that means the channel
        // request failed, so the no-network panel and its retry button are shown.
        if (rlRootNonet != null) {
            rlRootNonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showChannels(List<GengXinChannelModel> list) {
        // A null or empty list is treated like a failure: the panel stays visible and no tabs are
        // built. A non-empty list is passed to setupChannelTabs, which replaces any earlier
        // adapter.
        if (list != null && list.size() > 0) {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
            setupChannelTabs(list);
        } else {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Page start is recorded only if the fragment is already resumed. Page end, below, is
        // recorded whenever the fragment becomes invisible.
        if (isResumed()) {
            trackPage(true, true);
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        trackPage(false, true);
    }


    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked(View view) {
        // Sends a tracking event with an empty map, then retries the whole load, starting from the
        // connectivity check.
        if (view.getId() == R.id.iv_neterror_ag) {
            HashMap<String, String> eventMap = new HashMap<String, String>();
            PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), eventMap);
            initData();
        }
    }

    private void applyStatusBarPadding() {
        statusBarHeight = Tools.getStatusHeight(getActivity());
        // Padding is applied only when a positive height comes back. The top padding is the status
        // bar height plus Tools.dip2px of 40. For example, a 60 px status bar and a 120 px result
        // give 180 px.
        if (statusBarHeight > 0) {
            llRoot.setPadding(0, statusBarHeight + Tools.dip2px(getActivity(), 40.0F), 0, 0);
        }
    }

    void setupChannelTabs(List<GengXinChannelModel> list) {
        // Each call builds a fresh fragment list and adapter, one RankChannelFragment per channel,
        // given the channel id as a string. The child FragmentManager makes the pages belong to
        // this fragment.
        fragments = new ArrayList<>();
        for (GengXinChannelModel chan : list) {
            fragments.add(RankChannelFragment.newInstance(chan.getId() + ""));
        }
        pagerAdapter = new ChannelGengXinPagerAdapter(getChildFragmentManager(), fragments,list);
        mViewpager.setAdapter(pagerAdapter);

        // Keeps one page on each side of the current one alive. Such a neighbour page loads
        // nothing until RankChannelFragment marks itself visible.
        mViewpager.setOffscreenPageLimit(1);
        // Tab titles come from the adapter. Passing true lets the TabLayout follow later adapter
        // changes, and MODE_FIXED spreads the tabs evenly across the width.
        tablayout.setupWithViewPager(mViewpager, true);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * show true records page start and false records page end, both under pageName.
     */
    public void trackPage(boolean show, boolean logic) {
        if (show) {
            if (pageName != null) MobclickAgent.onPageStart(pageName);
        } else {
            if (pageName != null) MobclickAgent.onPageEnd(pageName);
        }
    }
}
