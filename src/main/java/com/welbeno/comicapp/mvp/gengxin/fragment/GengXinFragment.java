/*
 * Fragment showing a tab bar and pager of seven day channels, from six days ago up to today, with
 * each page a GengXinChannelFragment. initViewsAndListener builds the seven-day list. initData
 * then checks connectivity and either builds the pager from that list or asks the injected
 * presenter for channels, which arrive in showChannels. A no-network overlay appears on an offline
 * start, on empty channel results and on hideLoading, and its retry button reruns initData. Page
 * analytics start and end through trackPage as the fragment becomes visible or hidden.
 */
package com.welbeno.comicapp.mvp.gengxin.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChannelGengXinPagerAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.welbeno.comicapp.channel.contract.ChannelContract;
import com.welbeno.comicapp.channel.presenter.ChannelPresenterImpl;
import com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelFragment;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.PageTracker;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class GengXinFragment extends BaseFragment<ChannelPresenterImpl> implements ChannelContract.ChannelView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;


    @BindView(R.id.btn_tag)
    Button btn_tag;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private List<BaseFragment> channelFragments;

    @Inject
    RxBus rxBus;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private ChannelGengXinPagerAdapter pagerAdapter;
    private List<TextView> tabViews;
    private boolean userVisible;
    private boolean tracking= false, paused = false;
    public static GengXinFragment newInstance() {
        Bundle args = new Bundle();
        GengXinFragment fragment = new GengXinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the status bar height as top padding and to the tab bar height so the tabs sit below
     * it, using 40 dp when that height is not positive. The height grows on every call, because
     * each call adds to the current layout value.
     */
    private void padTabsBelowStatusBar() {
        statusHeight = Tools.getStatusHeight(getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tablayout.getLayoutParams();
        if (statusHeight > 0) {
            tablayout.setPadding(0, statusHeight, 0, 0);
            params.height += statusHeight;
            tablayout.setLayoutParams(params);
        } else {
            tablayout.setPadding(0, Tools.dip2px(getActivity(), 40), 0, 0);
            params.height += Tools.dip2px(getActivity(), 40);
            tablayout.setLayoutParams(params);
        }
    }

    private int statusHeight;

    @Override
    public void initToolbar() {

    }


    /**
     * Messages with what 1 start page tracking, because tracking stays false in this class and so
     * !tracking is true.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                trackPage(!tracking, true);
            }
        }
    };
    private final String pageName = GengXinFragment.class.getSimpleName();

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        rlSearch.setVisibility(View.GONE);
        buildWeekChannels();
    }

    @Override
    public void initData() {
        // newInstance always sets an empty Bundle, so this exits only for instances created some
        // other way.
        if(getArguments() == null){
            return;
        }
        if(!Tools.isConnected(getActivity())){
            showWarning(getResources().getString(R.string.warning_neterror));
            // The null checks cover calls made while the views are not bound.
            if (rlRootNonet!=null)
                rlRootNonet.setVisibility(View.VISIBLE);
            return;
        }else {
            if (rlRootNonet!=null)
                rlRootNonet.setVisibility(View.GONE);
        }
        // Exactly seven entries means buildWeekChannels ran once; any other count falls back to
        // the presenter.
        if(channels!=null&&channels.size()==7){
            setupChannels(channels);
        }else {
            presenter.getChannel();
        }
    }

    /**
     * Filled by buildWeekChannels and read by initData; each build call adds seven more entries to
     * this same list.
     */
    LinkedList<GengXinChannelModel> channels = new LinkedList<>();
    public LinkedList<GengXinChannelModel> buildWeekChannels() {
        Date curDate =  new Date();
        Calendar cal = Calendar.getInstance();
        for(int i=0;i<7;i++){
            GengXinChannelModel channel = new GengXinChannelModel();
            cal.setTime(curDate);
            // Each pass steps back i days from the same instant, so channel i is the day i days
            // ago and has id i.
            cal.add(Calendar.DATE, -i);
            String weekName = weekdayName(cal.get(Calendar.DAY_OF_WEEK));
            channel.setId(i);
            if(i==0){
                channel.setTitle("今天");
            }else if(i==1){
                channel.setTitle("昨天");
            }else{
                channel.setTitle(weekName);

            }
            // addFirst puts the oldest day first and today last. On a Wednesday the titles run
            // Thursday through Monday as weekday names, then the labels for yesterday and today.
            channels.addFirst(channel);

        }


        return  channels;
    }
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showChannels(List<GengXinChannelModel> channels) {
        // A null or empty result shows the no-network overlay instead of building a pager.
        if (channels!=null&&channels.size()>0){
            if (rlRootNonet!=null)
                rlRootNonet.setVisibility(View.GONE);
            setupChannels(channels);
        }else {
            if (rlRootNonet!=null)
                rlRootNonet.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every hideLoading on this fragment also shows the no-network overlay.
        if (rlRootNonet!=null)
            rlRootNonet.setVisibility(View.VISIBLE);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gengxin_tab;
    }

    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_neterror_ag:
                // Retrying reruns the whole connectivity check and channel setup.
                initData();
                break;
        }
    }

    void setupChannels(List<GengXinChannelModel> channels){
        channelFragments = new ArrayList<>();
        for (GengXinChannelModel channel : channels){
            // The channel id becomes the page fragment's id argument as text, for example 0 for
            // today.
            channelFragments.add(GengXinChannelFragment.newInstanceWithId(channel.getId() + ""));
        }
        final HashMap<String, String> evt = new HashMap<>();
        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), evt);
        pagerAdapter = new ChannelGengXinPagerAdapter(getChildFragmentManager(), channelFragments, channels);
        mViewpager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        mViewpager.setOffscreenPageLimit(1);
        // Selects the last tab, which is today when the channels come from buildWeekChannels.
        mViewpager.setCurrentItem(channels.size() - 1, false);
        // Runs after setAdapter and setCurrentItem, so the tabs take the adapter's titles and show
        // the selected day.
        tablayout.setupWithViewPager(mViewpager, true);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        padTabsBelowStatusBar();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Tracking starts only when the fragment is both visible and resumed, while
        // onUserInvisible always ends it.
        if (isResumed()) {
            trackPage(true, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;
    }

    public void trackPage(boolean isShow, boolean mainPage) {

        if (isShow) {
            if (pageName != null) MobclickAgent.onPageStart(pageName);

        } else {
            if (pageName != null) MobclickAgent.onPageEnd(pageName);

        }
    }
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        trackPage(false, true);
    }

    public String weekdayName( int i ) {
        // i is a Calendar.DAY_OF_WEEK value, 1 for Sunday to 7 for Saturday; 7 and anything
        // outside 1 to 6 fall to the Saturday label.
        switch( i ) {
            case 1: return "周日";
            case 2: return "周一";
            case 3: return "周二";
            case 4: return "周三";
            case 5: return "周四";
            case 6: return "周五";
            default: return "周六";
        }
    }


}
