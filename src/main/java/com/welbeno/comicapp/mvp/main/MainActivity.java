/*
 * Hosts the four bottom-tab screens and sends launch intents on to chapter, comic-detail or web
 * pages. initViewsAndListener first handles the intent's chapter, share, notification and ad
 * extras. It then creates or recovers the tab fragments, selects tab 0 and applies any
 * show_fragment extra; onNewIntent repeats the same steps for each new intent. initData asks the
 * presenter for the activity status and, when the token has expired, for a token refresh; the
 * results come back through onActStatusSaved and onTokenUpdated. The screen also shows coupon
 * overlays, exposes the bookshelf edit bar, and closes only after two back presses within two
 * seconds.
 */
package com.welbeno.comicapp.mvp.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.base.SupportFragment;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.AdsEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment;
import com.welbeno.comicapp.mvp.gengxin.fragment.GengXinFragment;
import com.welbeno.comicapp.mvp.home.HomeIndexFragment;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.me.MeFragment;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PageTracker;
import com.welbeno.comicapp.utils.ShareUtils;
import com.welbeno.comicapp.utils.SystemUiUtils;
import com.welbeno.comicapp.widget.FloatEditLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateTokenEntity;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.BottomBar;
import com.solritec.common.client.widget.BottomBarTab;
import com.solritec.common.client.widget.SwitchNightRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<PersonalPresenter> implements MainContract.View2 {
    private static final String TAG = "MainActivity";
    @Inject
    RxBus mRxbus;
    @BindView(R.id.contentContainer)
    FrameLayout mContentContainer;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    public static final String ACTION_NEWS_UPDATE = "news.update";
    public static final String EXTRA_MSG = "MSG";
    /**
     * Time of the back press that last showed the exit toast; it stays 0 until the first press.
     */
    private long lastBackPressTime = 0;
    /**
     * Window in milliseconds for the second back press, also passed as the toast duration.
     */
    private long exitIntervalMillis = 2 * 1000;
    private ArrayList<Object> cachedItems;
    /**
     * Fragments indexed by tab position: home index, GengXin, bookshelf, Me. Index 2 is cast to
     * BookShelfFragment in several places, so it must stay at that position.
     */
    public SupportFragment[] fragments = new SupportFragment[4];
    /**
     * Parallel to fragments; the tab listener indexes both arrays by the same position.
     */
    private BottomBarTab[] tabs = new BottomBarTab[4];
    private io.reactivex.disposables.Disposable disposable;
    private String pendingParam = "";
    @BindView(R.id.rl_edit_bottom)
    FloatEditLayout mEditBottom;
    @BindView(R.id.rl_switch_night)
    SwitchNightRelativeLayout mSwitchNight;
    @BindView(R.id.rl_way_couponget)
    RelativeLayout rlWayCouponget;
    @BindView(R.id.rl_newhand_couponget)
    RelativeLayout rl_newhand_couponget;
    @BindView(R.id.iv_getcoupon)
    ImageView ivGetcoupon;
    @BindView(R.id.iv_getcoupon_close)
    ImageView ivGetcouponClose;
    @BindView(R.id.iv_getcouponway_close)
    ImageView ivGetcouponwayClose;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_comment_coupon)
    LinearLayout llCommentCoupon;
    @BindView(R.id.ll_share_coupon)
    LinearLayout llShareCoupon;
    @BindView(R.id.ll_registercoupon)
    LinearLayout llRegistercoupon;
    private AdsEntity adsEntity;

    @Override
    public void injectDependencies() {
        // Only sets the layout here; Dagger injection is done in initDagger.
        setContentView(R.layout.activity_main);
    }

    private void initTabFragments() {
        cachedItems = new ArrayList<>(4);
        // If a HomeIndexFragment is already in the fragment manager, all four are looked up
        // instead of created, so none are added a second time.
        SupportFragment secondFragment = findFragment(HomeIndexFragment.class);
        if (secondFragment == null) {
            fragments[0] = HomeIndexFragment.newInstance();
            fragments[1] = GengXinFragment.newInstance();
            fragments[2] = BookShelfFragment.newInstance();
            fragments[3] = MeFragment.newInstance();

            // Adds all four fragments to contentContainer and shows the one at index 0.
            getSupportDelegate().loadMultipleRootFragment(R.id.contentContainer, 0, fragments
                    [0],
                    fragments[1],
                    fragments[2],
                    fragments[3]);
        } else {
            fragments[0] = findFragment(HomeIndexFragment.class);
            fragments[1] = findFragment(GengXinFragment.class);
            fragments[2] = findFragment(BookShelfFragment.class);
            fragments[3] = findFragment(MeFragment.class);
        }
        // The tab order must match the fragments array, because the selection listener uses one
        // position for both.
        tabs[0] = new BottomBarTab(this, R.drawable.selector_navation_recomend, "推荐");
        tabs[1] = new BottomBarTab(this, R.drawable.selector_navation_home, "更新");
        tabs[2] = new BottomBarTab(this, R.drawable.selector_navation_book, "书架");
        tabs[3] = new BottomBarTab(this, R.drawable.selector_navation_me, "我的");
        mBottomBar
                .addItem(tabs[0])
                .addItem(tabs[1])
                .addItem(tabs[2])
                .addItem(tabs[3]);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prevPosition) {
                // Shows the newly selected fragment and hides the previously selected one.
                getSupportDelegate().showHideFragment(fragments[position], fragments[prevPosition]);
                HashMap<String, String> map = new HashMap<>();
                PageTracker.trackEventWithPages(MainActivity.this, getPageKey(), map);
                // Only tabs 0 and 3 clear their red point when selected.
                if (position == 0 || position == 3) {
                    if (tabs[position].getPointVisiable() == View.VISIBLE) {
                        tabs[position].setPointGone();
                    }
                }
                // Changing tabs leaves bookshelf edit mode whenever the edit bar is showing.
                if (mEditBottom != null && mEditBottom.getVisibility() == View.VISIBLE)
                    exitBookshelfEditMode();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Starts on the first tab; selectFragmentFromIntent may switch to another tab right after.
        mBottomBar.setCurrentItem(0);
    }

    /**
     * 带有书籍和章节 id 时直接打开章节内容
     */
    private void handleChapterIntent() {
        // Both extras must hold decimal numbers, since Long.valueOf throws on anything else; a
        // missing or empty extra skips the launch.
        String book_id = getIntent().getStringExtra("book_id");
        String capt_id = getIntent().getStringExtra("capt_id");
        if (!Tools.isEmptyString(book_id) && !Tools.isEmptyString(capt_id)) {
            HashMap<String, String> map = new HashMap<>();
            PageTracker.trackEventWithPages(MainActivity.this, getPageKey(), map);
            ComicChapterActivity.launch(this, Long.valueOf(book_id), Long.valueOf(capt_id), "", getPageKey());
        }
    }

    private void handleShareIntent() {
        String did = getIntent().getStringExtra(Constant.WEB_SHARE_ID);
        String type = getIntent().getStringExtra(Constant.WEB_SHARE_TYPE);
        String capterId = getIntent().getStringExtra(Constant.WEB_SHARE_CHAPTERID);
        // openSharedContent decides whether anything opens; missing extras arrive as null and stop
        // there.
        openSharedContent(did, type, capterId);
    }

    private void handleNotificationIntent() {
        Bundle bundle = getIntent().getBundleExtra(Constant.NOTIFI_EXTRA_BUNDLE);
        if (bundle != null) {
            String type = bundle.getString(Constant.NOTIFI_TYPE);
            String type_param = bundle.getString(Constant.NOTIFI_TYPE_PARAM);
            // Web notifications open type_param as a URL, comic notifications use it as a comic
            // id; other types do nothing.
            if (type.equals(Constant.NOTIFI_WEB_TYPE)) {
                SecWebViewActivity.startWithUrl(this, type_param);
            } else if (type.equals(Constant.NOTIFI_COMIC_TYPE)) {
                ComicDetaiActivity.startWithTitle(this, type_param, "");
            }
        }
    }

    private void handleAdIntent() {
        adsEntity = (AdsEntity) getIntent().getSerializableExtra("ad");
        if (adsEntity != null) {
            // Type 1 opens a comic: chapter id 0 goes to its detail page, any other chapter id
            // opens that chapter, and a null chapter id does nothing. Types 2 and 3 both open the
            // ad URL in a web page when it is non-empty.
            if (adsEntity.getType() != null && adsEntity.getType() == 1 && adsEntity.getDid() != null) {
                if (adsEntity.getChapterid() != null && adsEntity.getChapterid() == 0) {
                    ComicDetaiActivity.startWithTitle(this, "" + adsEntity.getDid(), "");
                } else if (adsEntity.getChapterid() != null && adsEntity.getChapterid() != 0) {
                    ComicChapterActivity.launch(this, Long.valueOf(adsEntity.getDid()), Long.valueOf(adsEntity.getChapterid()), "", getPageKey());
                }
            } else if (adsEntity.getType() != null && adsEntity.getType() == 2) {
                if (!Tools.isEmptyString(adsEntity.getUrl())) {
                    SecWebViewActivity.startWithUrl(this, adsEntity.getUrl());
                }
            }else if (adsEntity.getType() != null && adsEntity.getType() == 3) {
                if (!Tools.isEmptyString(adsEntity.getUrl())) {
                    SecWebViewActivity.startWithUrl(this, adsEntity.getUrl());
                }
            }
        }
    }

    public FloatEditLayout getEditBar() {
        return mEditBottom;
    }

    /**
     * Hides the edit bar and tells the bookshelf fragment to leave edit mode; this relies on
     * fragments[2] being a BookShelfFragment.
     */
    public void exitBookshelfEditMode() {
        setEditBarVisibility(View.GONE);
        ((BookShelfFragment) fragments[2]).exitEditMode();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SystemUiUtils.setStatusBarTranslucent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity once the base teardown has run.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the topic request, topic_type4 selects the bookshelf tab 2 and topic_type5 selects
        // the update tab 1; other result codes are ignored.
        if (requestCode == Constant.topic_request_code.intValue()) {
            if (resultCode == Constant.topic_type4.intValue()) {
                mBottomBar.setCurrentItem(2);
            } else if (resultCode == Constant.topic_type5.intValue()) {
                mBottomBar.setCurrentItem(1);
            }
        } else {
            // For any other request, result code 100 returns to tab 0 and everything else is
            // forwarded to UMShareAPI so its share callbacks can complete.
            if (resultCode == 100) {
                mBottomBar.setCurrentItem(0);
            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which every handler below reads.
        setIntent(intent);
        handleChapterIntent();
        handleShareIntent();
        handleNotificationIntent();
        handleAdIntent();
        // The fragments already exist here; on first launch this runs only after initTabFragments.
        selectFragmentFromIntent(getIntent());
    }

    private void selectFragmentFromIntent(Intent intent) {
        // A missing extra, the -1 default and out-of-range positions are ignored; for example
        // show_fragment=2 selects the bookshelf tab, while 4 does nothing.
        if (intent == null || !intent.hasExtra("show_fragment")) return;
        int position = intent.getIntExtra("show_fragment", -1);
        if (position >= 0 && position < fragments.length && fragments[position] != null) {
            mBottomBar.setCurrentItem(position);
        }
    }

    @Override
    public void initViewsAndListener() {
        // The intent handlers run before the tabs exist; they only start other activities, so they
        // do not need the fragments.
        handleChapterIntent();
        handleShareIntent();
        handleNotificationIntent();
        handleAdIntent();
        initTabFragments();
        selectFragmentFromIntent(getIntent());
        // Select-all on the edit bar refreshes the bookshelf, and delete reloads the bookshelf's
        // page data.
        mEditBottom.setListener(new FloatEditLayout.EditListener() {
            @Override
            public void onSelectAll() {
                ((BookShelfFragment) fragments[2]).refreshData();
            }

            @Override
            public void onDelete() {
                ((BookShelfFragment) fragments[2]).initPageData();
            }
        });
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initData() {
        // Any exception from reading the app info or making the presenter calls is swallowed,
        // leaving the screen without a status fetch or token refresh.
        try {
            presenter.fetchActStatus(AppUtils.getAppInfo(this));
            // The refresh sends the stored uid, token and refresh token from Tools; its result
            // arrives in onTokenUpdated.
            if (Tools.isTokenOutTime()) {
                presenter.updateToken( Tools.getUidorNull(), Tools.getTokenorNull(), Tools.getRefreshTokennorNull());
            }

        } catch (Exception e) {
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Only type "2" with a non-empty did is handled. A missing chapter id or "0" opens the comic
     * detail, and any other value opens that chapter; for example did "15" with chapterid "3"
     * launches chapter 3 of comic 15.
     */
    private void openSharedContent(String did, String type, String chapterid) {
        if (Tools.isEmptyString(type)) return;
        if (type.equals("2")) {
            if (Tools.isEmptyString(did)) return;
            if (Tools.isEmptyString(chapterid)) {
                ComicDetaiActivity.startWithTitle(MainActivity.this, did, "");
            } else if (!Tools.isEmptyString(chapterid) && chapterid.equals("0")) {
                ComicDetaiActivity.startWithTitle(MainActivity.this, did, "");
            } else if (!Tools.isEmptyString(chapterid)) {
                ComicChapterActivity.launch(MainActivity.this, Long.valueOf(did), Long.valueOf(chapterid), "", getPageKey());
            }
        }
    }


    @Override
    public void onTokenUpdated(ResponseDateT<UpdateTokenEntity> updateTokenEntityResponseDateT) {
        // Status 2 with login info stores the renewed login, and status 3 clears it and signs out
        // of third-party platforms. Other statuses change nothing, and any exception inside is
        // swallowed.
        if (updateTokenEntityResponseDateT != null && updateTokenEntityResponseDateT.getData() != null) {
            try {
                if (updateTokenEntityResponseDateT.getData().getStatus() == 2 && updateTokenEntityResponseDateT.getData().getLogininfo() != null) {
                    LocalDataManager.getInstance().saveLoginInfo(updateTokenEntityResponseDateT.getData().getLogininfo());
                } else if (updateTokenEntityResponseDateT.getData().getStatus() == 3) {
                    LocalDataManager.getInstance().clearLoginInfo();
                    ShareUtils.logoutThirdPlatform(MainActivity.this);
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onActStatusSaved() {
        // The newcomer coupon overlay is decided once. On the first run the flag is cleared, and
        // the overlay is shown only if the cached act_key status has reg equal to 1. On later runs
        // it is left as it is. With no cache the overlay is hidden and the first-run flag stays
        // set.
        if (NEWSApplication.getInstance().getCache() != null) {
            ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
            if (LocalDataManager.getInstance().getIsFirstRun()) {
                LocalDataManager.getInstance().setIsFirstRun(false);
                if (actStatus != null && actStatus.getReg() == 1) {
                    if (rl_newhand_couponget != null)
                        rl_newhand_couponget.setVisibility(View.VISIBLE);
                } else {
                    if (rl_newhand_couponget != null)
                        rl_newhand_couponget.setVisibility(View.GONE);
                }
            }
        } else {
            if (rl_newhand_couponget != null)
                rl_newhand_couponget.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_getcoupon, R.id.iv_getcoupon_close, R.id.iv_getcouponway_close, R.id.rl_way_couponget})
    public void onViewClicked(View view) {
        // iv_getcoupon opens password login and hides the newcomer overlay, while its close button
        // only hides it. Tapping the coupon-way overlay or its close button hides that overlay.
        switch (view.getId()) {
            case R.id.iv_getcoupon:
                LoginByPasswordActivity.start(MainActivity.this);
                rl_newhand_couponget.setVisibility(View.GONE);
                break;
            case R.id.iv_getcoupon_close:
                rl_newhand_couponget.setVisibility(View.GONE);
                break;
            case R.id.iv_getcouponway_close:
            case R.id.rl_way_couponget:
                rlWayCouponget.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    public void setNightSwitchVisibility(int visibility, boolean showAnim) {
        // Passes showAnim through to the two-argument setVisibility of SwitchNightRelativeLayout.
        mSwitchNight.setVisibility(visibility, showAnim);
    }


    public void setEditBarVisibility(int visibility) {
        mEditBottom.setVisibility(visibility);
    }


    /**
     * 拦截返回键，退出APP
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; every other key event goes to the base
        // class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = 0;
            try {
                currentTime = System.currentTimeMillis();
            } catch (Exception e) {
            }
            // If the clock read fails, currentTime stays 0 and the activity finishes at once.
            if (currentTime == 0) {
                finish();
            } else if (currentTime - lastBackPressTime < exitIntervalMillis) {
                try {
                    MobclickAgent.onKillProcess(this);
                } catch (Exception e) {
                }
                finish();
            } else {
                Toast toast = Toast.makeText(this, "再按一次退出", (int) exitIntervalMillis);
                toast.show();
                // Starts a new exit window from the time of this press.
                lastBackPressTime = System.currentTimeMillis();
            }
            // Returns true so the default back handling does not also close the activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
