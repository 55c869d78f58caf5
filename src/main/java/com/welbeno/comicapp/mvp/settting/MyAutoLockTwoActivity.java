/*
 * Shows a single-tab pager whose only page is an AutoUnlockChannelFragment, with a title set in
 * code and a back button that finishes the activity. injectDependencies sets the activity_rank
 * layout, and every id bound into the fields must exist in it. initViewsAndListener then sets the
 * title, builds a one-entry channel list and passes it to setupViewPager. That method pairs the
 * list with a one-entry fragment list in a ChannelGengXinPagerAdapter and links the tab layout to
 * the pager.
 */
package com.welbeno.comicapp.mvp.settting;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChannelGengXinPagerAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.welbeno.comicapp.mvp.settting.channel.AutoUnlockChannelFragment;
import com.welbeno.comicapp.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyAutoLockTwoActivity extends BaseActivity {

    private final String TAG = MyAutoLockTwoActivity.class.getSimpleName();
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.toolbar_common)
    RelativeLayout toolbarCommon;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private List<BaseFragment> fragments;
    private ChannelGengXinPagerAdapter pagerAdapter;

    @Inject
    RxBus settings;

    @Override
    public void initToolbar() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_rank);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initViewsAndListener() {


        // The toolbar title is set in code rather than taken from the layout.
        title.setText("取消自动解锁");

        // One channel for one fragment. setupViewPager receives both lists together, and here they
        // are kept the same length.
        List<GengXinChannelModel> mChannels = new ArrayList<>();
        mChannels.add(new GengXinChannelModel(1, "漫画"));
        setupViewPager(mChannels);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.back_title)
    public void onClick() {

        // Closes the screen and returns to the previous activity on the back stack.
        finish();


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    void setupViewPager(final List<GengXinChannelModel> mChannels) {
        fragments = new ArrayList<>();



        // The fragment is created with an empty string argument.
        fragments.add(AutoUnlockChannelFragment.newInstance(""));

        // The supporting fragment manager owns the page fragments, and the adapter gets both lists
        // in the same order.
        pagerAdapter = new ChannelGengXinPagerAdapter(getSupportFragmentManager(), fragments, mChannels);
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 1 keeps one page on each side alive; with a single page no extra page is
        // held.
        mViewpager.setOffscreenPageLimit(1);
        // Passing true makes the tabs repopulate whenever the adapter's data changes. Tab titles
        // come from the adapter's page titles.
        tablayout.setupWithViewPager(mViewpager, true);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // The status bar text colour is changed after the pager is set up, on every call to this
        // method.
        Tools.changeStatusBarTextColor(this, true);
    }


}
