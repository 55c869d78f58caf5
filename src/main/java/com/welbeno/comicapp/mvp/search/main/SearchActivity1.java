/*
 * A search screen with one tab. One channel entry and one SearchComicFragment are added at the
 * same index of two parallel lists, and a SearchChannelPagerAdapter built from both drives the
 * ViewPager and, through it, the TabLayout. A search starts in three ways: the Enter key in
 * edtSearch, a click on tv_search when the trimmed text is not empty, or selecting a page. Each of
 * these calls searchFragment with the fragment at currentPosition. injectDependencies sets the
 * layout, and initViewsAndListener reads the @BindView fields, so it needs those views bound
 * first.
 */
package com.welbeno.comicapp.mvp.search.main;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.SearchChannelPagerAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.channelModel;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment;
import com.welbeno.comicapp.utils.AnalyticsEvents;
import com.welbeno.comicapp.utils.StatTracker;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity1 extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.fragment_partition_tablayout)
    TabLayout fragmentPartitionTablayout;
    @BindView(R.id.fragment_po_viewpager)
    ViewPager fragmentPoViewpager;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Parallel lists: index i of channelModels is the tab for index i of fragments, and
     * currentPosition indexes fragments, so a new tab must be added to both at the same index.
     */
    List<channelModel> channelModels = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();
    private SearchChannelPagerAdapter pagerAdapter;
    /**
     * Index of the selected page. It starts at 0, the only page added, and onPageSelected updates
     * it, so fragments.get(currentPosition) stays in range while the lists stay in step.
     */
    private int currentPosition = 0;


    // Returns the trimmed search keyword
    public String getSearchKeyword() {
        // A keyword of only spaces gives an empty string here, which is the same test the
        // tv_search click uses before it searches.
        return edtSearch.getText().toString().trim();
    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart here and to onPageEnd in onPause, so the two
        // calls form a pair. Keep the strings equal.
        MobclickAgent.onPageStart("SearchActivity1");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchActivity1");
    }

    @Override
    public void initViewsAndListener() {
        // Channel id 2 and the fragment argument "2" carry the same value, which ties this tab to
        // its fragment.
        channelModels.add(new channelModel("漫画", Long.valueOf(2)));
        fragments.add(SearchComicFragment.newInstance("2", 1));
        pagerAdapter = new SearchChannelPagerAdapter(getSupportFragmentManager(), channelModels, fragments);
        fragmentPoViewpager.setAdapter(pagerAdapter);
        fragmentPoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (edtSearch.getText().toString().length() == 0) {
                }

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Selecting a page runs the search again in the fragment that is now shown, so its
                // results follow the current page.
                searchFragment(fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragmentPartitionTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        fragmentPartitionTablayout.setupWithViewPager(fragmentPoViewpager);
        // One page on each side of the current one is kept alive.
        fragmentPoViewpager.setOffscreenPageLimit(1);
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one press of Enter run the search once, rather than
                // again on the key-up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // This path does not check the text for blanks, so both analytics calls and
                    // the search also run on an empty field. The tv_search click path shows a
                    // warning in that case instead.
                    StatTracker.trackAction(SearchActivity1.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    AnalyticsEvents.trackAction(SearchActivity1.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");

                    searchFragment(fragments.get(currentPosition));

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets
                // Enter for its own handling.
                return false;
            }
        });
        Tools.changeStatusBarTextColor(this, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.tv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Only a non-blank trimmed keyword records analytics and searches. Otherwise a
                // warning is shown and no search runs.
                if (!Tools.isEmptyString(edtSearch.getText().toString().trim())) {
                    StatTracker.trackAction(SearchActivity1.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    AnalyticsEvents.trackAction(SearchActivity1.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    searchFragment(fragments.get(currentPosition));
                } else {
                    showWarning("请输入内容");
                }
                break;
        }
    }


    @Override
    public void injectDependencies() {
        // The layout set here provides every id that the @BindView fields and @OnClick refer to.
        setContentView(R.layout.activity_search);
    }

    //查询数据
    public void searchFragment(BaseFragment fragment) {
        // Only SearchComicFragment instances are searched. Any other BaseFragment placed in the
        // list is skipped without effect.
        if (fragment instanceof SearchComicFragment) {
            ((SearchComicFragment) fragment).saveAndSearch("");
        }

    }


}
