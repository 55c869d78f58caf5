/*
 * Runs the home screen: a top bar with search above a three-page ViewPager, whose first page is a
 * HomeDetailFragment. initViewsAndListener pads the bar below the status bar, then setupViewPager
 * builds the pages and tab views and wires the page and tab listeners. The bar's look follows a
 * shared alpha from 0 to 255: below 255 it shows white text on a see-through background, and at
 * exactly 255 it shows dark text on opaque white. setAlpha, called from outside, stores and
 * applies that alpha only while a HomeDetailFragment is the current page. Visibility changes open
 * and close an analytics page named after the class.
 */
package com.welbeno.comicapp.mvp.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryFragment;
import com.welbeno.comicapp.mvp.rank.RankIndexFragment;
import com.welbeno.comicapp.mvp.search.main.SearchActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页
 */
public class HomeIndexFragment extends BaseFragment
{
        private static final String TAG = "MyWatchFmFragment";
        @BindView(R.id.tablayout)
        TabLayout tablayout;
        @BindView(R.id.iv_Search)
        ImageView ivSearch;
        @BindView(R.id.tv_search)
        TextView tvSearch;
        @BindView(R.id.rl_tablayout)
        RelativeLayout rlTablayout;
        /**
         * Holds the default text view of each tab and is filled by setupViewPager. Both title
         * style methods loop over it, so neither may run before that.
         */
        List<TextView> tabTextViews;
        @BindView(R.id.viewpager)
        ViewPager mViewpager;
        @BindView(R.id.rl_search)
        RelativeLayout rlSearch;
    private ChannelGengXinPagerAdapter pagerAdapter;

        private List<BaseFragment> fragments;
        /**
         * Status bar height in pixels from Tools. When it is 0 or less, a 40dp top padding is used
         * instead.
         */
        int statusBarHeight = 0;
        @Inject
        RxBus mBus;
        private boolean isFirstLoad = false;
        private boolean isRefreshing = false;
        /**
         * Last alpha accepted by setAlpha, from 0 (see-through) to 255 (opaque). Only exactly 255
         * counts as opaque, so 254.5 still gives the white style. Page 0 reapplies this value when
         * it is selected again.
         */
        private double alpha = 0;
        /**
         * Index of the selected page, updated in onPageSelected and checked by setAlpha.
         */
        private int currentPage = 0;
        private final String pageName = HomeIndexFragment.class.getSimpleName();

        /**
         * The empty Bundle matters: initData returns early when getArguments() is null, so only
         * fragments made here get the network check.
         */
        public static HomeIndexFragment newInstance()
        {
                Bundle args = new Bundle();
                HomeIndexFragment fragment = new HomeIndexFragment();
                fragment.setArguments(args);
                return fragment;
        }

        @Override
        public int getLayoutId()
        {
                return R.layout.fragment_homeindex;
        }

        /**
         * Styles the first tab's custom view for the see-through bar: white indicator and white
         * text, where -1 is opaque white as an ARGB int.
         */
        private void applySelectedTabStyle(TextView textView)
        {
                if (tablayout != null)
                {
                        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                        tablayout.setSelectedTabIndicator(R.drawable.bg_tabindicatorcolor);
                }
                textView.setTextColor(-1);
                textView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        }

        /**
         * Counterpart for the opaque bar, switching the indicator and the text to the darker
         * colors.
         */
        private void applyTabActiveStyle(TextView textView)
        {
                if (tablayout != null)
                {
                        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_FC7067));
                        tablayout.setSelectedTabIndicator(R.drawable.bg_tabindicatorcolor);
                }
                textView.setTextColor(getResources().getColor(R.color.colorTextColor));
                textView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        }

        @Override
        public void initToolbar()
        {

        }

        @Override
        public void initDagger()
        {
        }

        /**
         * 标题栏切换为白色文字样式
         */
        private void applyWhiteTitleStyle()
        {
                // Every default tab text turns white first. Then, if tab 0 currently has a custom
                // view, that view gets the selected white style; only tab 0 is checked. Needs
                // tabTextViews to be filled and at least one tab to exist.
                for (TextView textview : tabTextViews)
                {
                        textview.setTextColor(Color.WHITE);
                        textview.setTextAppearance(getActivity(), R.style.TabLayoutTextSize);
                }
                if (tablayout.getTabAt(0).getCustomView() != null)
                {
                        applySelectedTabStyle((TextView) tablayout.getTabAt(0).getCustomView());
                }
                if (ivSearch != null)
                {
                        ivSearch.setImageResource(R.mipmap.nav_top_search_w);
                }
                if (tvSearch != null)
                {
                        tvSearch.setTextColor(getResources().getColor(R.color.white));
                }
        }

        /**
         * 标题栏切换为深色文字样式
         */
        private void applyDarkTitleStyle()
        {
                // Same steps as applyWhiteTitleStyle with the dark colors and the normal text
                // style. The search icon and hint also switch to their dark versions.
                for (TextView textview : tabTextViews)
                {
                        textview.setTextColor(getResources().getColor(R.color.colorTextColor));
                        textview.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_normal);
                }
                if (ivSearch != null)
                {
                        ivSearch.setImageResource(R.mipmap.nav_top_search_b);
                }
                if (tvSearch != null)
                {
                        tvSearch.setTextColor(getResources().getColor(R.color.text_999999));
                }
                if (tablayout.getTabAt(0).getCustomView() != null)
                {
                        applyTabActiveStyle((TextView) tablayout.getTabAt(0).getCustomView());
                }
        }

        /**
         * Builds the enlarged text view that a selected tab shows. The text is dark whenever the
         * tab is not the first one or the bar is fully opaque, and only tab 0 on a bar below 255
         * gets white text. For example, tab 2 at alpha 0 is dark, tab 0 at alpha 0 is white, and
         * tab 0 at alpha 255 is dark. The indicator color follows the same choice.
         */
        private void createTabView(TabLayout.Tab tab)
        {
                @SuppressLint("InflateParams") RelativeLayout textview = (RelativeLayout) LayoutInflater.from(getContext())
                                .inflate(R.layout.textview_tab, null);
                TextView tv_tab = textview.findViewById(R.id.tv_tab);
                tv_tab.setTextSize(24);
                tv_tab.setText(tab.getText());
                tv_tab.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                if (tab.getPosition() != 0 || alpha == 255)
                {
                        if (tablayout != null)
                        {
                                tablayout.setSelectedTabIndicator(R.drawable.bg_tabindicatorcolor);
                                tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_FC7067));
                        }
                        tv_tab.setTextColor(getResources().getColor(R.color.colorTextColor));
                } else
                {
                        tv_tab.setTextColor(Color.WHITE);
                        if (tablayout != null)
                        {
                                tablayout.setSelectedTabIndicator(R.drawable.bg_tabindicatorcolor);
                                tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                        }
                }
                // Only the inner TextView becomes the custom view; the inflated RelativeLayout
                // around it is not used after this.
                tab.setCustomView(tv_tab);
        }

        /**
         * 更新搜索框文字
         */
        public void setSearchText(String name)
        {
                // Does nothing until the views are bound, or after they have been cleared.
                if (tvSearch != null)
                {
                        tvSearch.setText(name);
                }
        }

        @Override
        public void showError(String msg)
        {
        }

        @Override
        public void initData()
        {
                // Without arguments, for example when not built through newInstance, the
                // network check is skipped.
                if (getArguments() == null)
                {
                        return;
                }
                // Shows a warning only; no retry is started here.
                if (!Tools.isConnected(getActivity()))
                {
                        showWarning(getResources().getString(R.string.warning_neterror));
                }
        }

        @Override
        public void initViewsAndListener()
        {
                statusBarHeight = Tools.getStatusHeight(getActivity());
                // The bar's layout parameters must be FrameLayout ones, or this cast fails. Its
                // height is grown below by the same amount as the top padding, so the space under
                // the padding keeps its size. Example: a 60px status bar gives 60px of padding and
                // a height 60px larger.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTablayout.getLayoutParams();
                // The titles are listed in the same order as the three pages built in
                // setupViewPager, and the adapter receives both lists.
                List<GengXinChannelModel> channel = new ArrayList<>();
                channel.add(new GengXinChannelModel(1, "推荐"));
                channel.add(new GengXinChannelModel(2, "榜单"));
                channel.add(new GengXinChannelModel(3, "分类"));
                if (statusBarHeight > 0)
                {
                        rlTablayout.setPadding(0, statusBarHeight, 0, 0);
                        layoutParams.height += statusBarHeight;
                        rlTablayout.setLayoutParams(layoutParams);
                } else
                {
                        rlTablayout.setPadding(0, Tools.dip2px(getActivity(), 40), 0, 0);//没法获取状态栏高度时，给个默认值
                        layoutParams.height += Tools.dip2px(getActivity(), 40);//没法获取状态栏高度时，给个默认值
                        rlTablayout.setLayoutParams(layoutParams);
                }
                // Runs before setupViewPager, so pagerAdapter is still null and the call changes
                // nothing: alpha stays 0 and no view is touched. setupViewPager applies the white
                // style later.
                setAlpha(0);
                setupViewPager(channel);
        }

        @Override
        public void onPause()
        {
                super.onPause();
        }

        @Override
        public void onResume()
        {
                super.onResume();
        }

        @OnClick({R.id.rl_search})
        public void onViewClicked(View view)
        {
                switch (view.getId())
                {
                        case R.id.rl_search:
                                //【搜索】
                                SearchActivity.start(getActivity(), tvSearch.getText().toString());
                                break;
                    default:
                }
        }

        /**
         * Adding custom tabs
         */
        void setupViewPager(List<GengXinChannelModel> channels)
        {
                fragments = new ArrayList<>();
                // Page 0 must stay a HomeDetailFragment, because setAlpha acts only while that
                // type is the current page.
                fragments.add(HomeDetailFragment.newInstance("1"));
                fragments.add(RankIndexFragment.newInstance());
                fragments.add(HomeComicCategoryFragment.newInstance());


                pagerAdapter = new ChannelGengXinPagerAdapter(getChildFragmentManager(), fragments, channels);
                mViewpager.setAdapter(pagerAdapter);
                // With a limit of 2 and three pages, every page stays alive from any position.
                mViewpager.setOffscreenPageLimit(2);//默认加载两个界面
                // The tabs are created from the adapter and, with autoRefresh set to true, created
                // again when the adapter's contents change.
                tablayout.setupWithViewPager(mViewpager, true);
                tablayout.setTabMode(TabLayout.MODE_FIXED);
                tabTextViews = new ArrayList<>();
                // Reads each tab's TextView through TabLayout's internal layout: child 0 is a
                // LinearLayout of tab views, and in each tab view child 1 is taken as the text. A
                // different internal layout would make these casts fail.
                for (int i = 0; i < ((LinearLayout) tablayout.getChildAt(0)).getChildCount(); i++)
                {
                        TextView tabTextView = (TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(i)).getChildAt(1);//拿tab中的TextView
                        tabTextViews.add(tabTextView);
                }
                // Matches the starting alpha of 0.
                applyWhiteTitleStyle();
                mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
                {
                        @Override
                        public void onPageScrolled(int i, float v, int i1)
                        {
                        }

                        @Override
                        public void onPageSelected(int i)
                        {
                                currentPage = i;
                                // Page 0 restores the look from the stored alpha. Any other page
                                // gets dark text while the bar background keeps its last alpha,
                                // because applyDarkTitleStyle does not set the background.
                                if (i == 0)
                                {
                                        updateBarAlpha(alpha);
                                } else
                                {
                                        applyDarkTitleStyle();
                                }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i)
                        {
                        }
                });
                tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
                {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab)
                        {
                                // Only the selected tab carries the enlarged custom view.
                                // onTabUnselected removes it, so the tab falls back to its default
                                // text view from tabTextViews.
                                createTabView(tab);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab)
                        {
                                tab.setCustomView(null);
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab)
                        {
                        }
                });
                // Tab 0 is already selected before this listener is set, so its custom view is
                // built here instead of in onTabSelected.
                createTabView(tablayout.getTabAt(0));
        }

        @Override
        public void onUserVisible()
        {
                super.onUserVisible();
                // Starts the analytics page only when the fragment is resumed as well as visible;
                // onUserInvisible ends it without that check.
                if (isResumed())
                {
                        trackPageView(true, true);
                }
        }

        public void trackPageView(boolean isEnter, boolean isFragment)
        {
                // isEnter alone chooses the action: true starts the MobclickAgent page named by
                // pageName, and false ends it.
                if (isEnter)
                {
                        if (pageName != null)
                        {
                                MobclickAgent.onPageStart(pageName);
                        }

                } else
                {
                        if (pageName != null) MobclickAgent.onPageEnd(pageName);
                }
        }

        @Override
        public void onUserInvisible()
        {
                super.onUserInvisible();
                trackPageView(false, true);
        }

        /**
         * 更新状态
         */
        public void setAlpha(double alpha)
        {
                try
                {
                        // Takes effect only while the current page is a HomeDetailFragment; on any
                        // other page the value is dropped, not stored. Example: setAlpha(255)
                        // while page 1 shows is ignored, and returning to page 0 reapplies the
                        // older alpha. If the check throws, the value is stored and applied
                        // anyway.
                        if (pagerAdapter != null && pagerAdapter.getItem(currentPage) != null && pagerAdapter.getItem(currentPage) instanceof HomeDetailFragment)
                        {
                                this.alpha = alpha;
                                updateBarAlpha(alpha);
                        }
                } catch (Exception e)
                {
                        this.alpha = alpha;
                        updateBarAlpha(alpha);
                }
        }

        private void updateBarAlpha(double alpha)
        {
                //完全不透明时用深色样式，否则用白色样式
                if (alpha == 255)
                {
                        applyDarkTitleStyle();
                } else
                {
                        applyWhiteTitleStyle();
                }
                //更改控件背景颜色
                rlTablayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        }
}
