/*
 * Drives the "me" tab. Bound views show login state, VIP status, a horizontal shelf of books and a
 * native ad slot. Card taps open a feature screen, or the password login screen when that feature
 * needs a login. Presenter requests (loadBookList, loadUserInfo, checkUpdate) come back through
 * the MeContract.View callbacks showBookList, showUserInfo and showUpdateInfo. Refresh is tied to
 * visibility: trackPage(true, …) reloads data, redraws the logged-in or logged-out header, loads
 * the ad, sets the sign card from the cached "act_key" ActStatus and starts page analytics, and
 * trackPage(false, …) ends it.
 */
package com.welbeno.comicapp.mvp.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.BookSelfRvAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.coupon.MyCouponActivity;
import com.welbeno.comicapp.mvp.editpage.EditActivity;
import com.welbeno.comicapp.mvp.feedback.FeedBackActivity;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.messages.MessagesActivity;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;
import com.welbeno.comicapp.mvp.signed.SignedActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenEnActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PageTracker;
import com.welbeno.comicapp.widget.AnalyticsKeys;
import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.utils.VersionUtil;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View {
    private static final String TAG = "MeFragment";
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_usericon)
    IdentityImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.iv_vip_tip)
    ImageView ivVipTip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.btn_vip_me)
    Button btnVipMe;
    @BindView(R.id.tv_speak_content)
    TextView tvSpeakContent;
    @BindView(R.id.rl_tologin)
    RelativeLayout rlTologin;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.cv_history)
    CardView cvHistory;
    @BindView(R.id.iv_merecharge)
    ImageView ivMerecharge;
    @BindView(R.id.rl_mylikecard)
    RelativeLayout rlMylikecard;
    @BindView(R.id.iv_moneynum)
    TextView iv_moneynum;
    @BindView(R.id.rl_mylikecard_balance)
    RelativeLayout rlMylikecardBalance;
    @BindView(R.id.cv_recharge)
    CardView cvRecharge;
    @BindView(R.id.rl_prompt)
    RelativeLayout rlPrompt;
    @BindView(R.id.iv_mynews)
    ImageView ivMynews;
    @BindView(R.id.rl_mynews)
    RelativeLayout rlMynews;
    @BindView(R.id.cv_mynews)
    CardView cvMynews;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.cv_feedback)
    CardView cvFeedback;
    @BindView(R.id.cv_settings)
    CardView cvSettings;
    @Inject
    RxBus mRxBus;
    @BindView(R.id.iv_versionnew)
    ImageView ivVersionnew;
    @BindView(R.id.rl_settings)
    RelativeLayout rlSettings;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.cv_mycoupon)
    CardView cvMycoupon;
    @BindView(R.id.iv_couponnum)
    TextView iv_couponnum;
    @BindView(R.id.rl_mycoupon_balance)
    RelativeLayout rlMycouponBalance;
    @BindView(R.id.cv_sign)
    CardView cvSign;

    /**
     * One handler serves every bound card. The sign, profile, children-mode and coupon cards check
     * LocalDataManager.isLogin() and fall back to LoginByPasswordActivity when it is false. The
     * rent, VIP button and recharge cases do nothing.
     */
    @OnClick({R.id.cv_sign, R.id.cv_history, R.id.iv_usericon, R.id.btn_vip_me, R.id.cv_mynews, R.id.cv_feedback, R.id.cv_settings,
            R.id.cv_mycoupon, R.id.rl_user_info, R.id.cv_recharge, R.id.cv_rent, R.id.cv_mychildren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_sign:
                if (LocalDataManager.getInstance().isLogin()) {
                    SignedActivity.start(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
            case R.id.cv_rent:
                break;
            case R.id.cv_history:
                // The tracking event gets an empty parameter map; only the context and the value
                // of Tools.getUidorNull() go to PageTracker.
                HashMap<String, String> map = new HashMap<>();
                PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), map);
                HistoryActivity.start(getActivity());
                break;
            case R.id.iv_usericon:
            case R.id.rl_user_info:
                if (LocalDataManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), EditActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
            case R.id.cv_mychildren:
                if (LocalDataManager.getInstance().isLogin()) {
                    ChildrenEnActivity.launchChildrenEn(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
            case R.id.btn_vip_me:
                break;
            case R.id.cv_recharge:
                break;
            case R.id.cv_mynews:
                MessagesActivity.start(getActivity());
                break;
            case R.id.cv_feedback:
                FeedBackActivity.start(getActivity());
                break;
            case R.id.cv_settings:
                // Opening settings hides the new-version dot. It stays hidden until a later
                // showUpdateInfo finds an update and makes it visible again.
                if (ivVersionnew != null)
                    ivVersionnew.setVisibility(View.GONE);
                MySettingsActivity.start(getActivity(), "");
                break;
            case R.id.cv_mycoupon:
                if (LocalDataManager.getInstance().isLogin()) {
                    // The coupon count is passed as text, so a count of 3 becomes "3". If
                    // showUserInfo has not stored any info yet, or the info has no count, "0" is
                    // passed instead.
                    if (userInfo != null && userInfo.getCoupon_num() != null) {
                        MyCouponActivity.start(getActivity(), userInfo.getCoupon_num() + "");
                    } else {
                        MyCouponActivity.start(getActivity(), "0");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }


                break;
        }
    }

    @BindView(R.id.me_ad_view)
    FrameLayout meAdView;
    /**
     * The adapter is created over bookList, and showBookList later swaps in new data through
     * setNewData.
     */
    private LinearLayoutManager layoutManager;
    private BookSelfRvAdapter bookAdapter;
    private List<BookListModel> bookList;
    /**
     * The simple class name serves as the analytics page name. It is assigned once and is never
     * null, so the null checks in trackPage always pass.
     */
    private final String pageName=MeFragment.class.getSimpleName();
    /**
     * Requests the "comic_me" ad placement. The first listener reports the load result and the
     * second reports display-state events; each outcome maps to a trackAdEvent code. The method
     * runs on every visible trackPage, so each time the page reappears a new request is made.
     */
    private void loadAd(){
        AdSdk.loadAd(getContext(), "comic_me", new AdViewListener() {
            @Override
            public void onError(IAdRequestNative adRequestNative, int code, String msg) {
                trackAdEvent(5);
            }

            @Override
            public void onLoadedView(IAdRequestNative adRequestNative, List<View> views) {
                // A result that arrives after the activity is gone or finishing is dropped: no
                // show event is counted and no view is attached.
                if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
                    return;
                }
                trackAdEvent(1);
                // The container is cleared first, so repeated loads replace the old ad instead of
                // stacking ads. Only the first returned view is shown.
                if (views != null && meAdView != null) {
                    meAdView.removeAllViews();
                    meAdView.addView(views.get(0));
                }

            }

        }, new IAdStateListener() {
            @Override
            public void onADClicked(IAdRequestNative iAdRequestNative, View view) {
                trackAdEvent(2);
            }

            @Override
            public void onError(IAdRequestNative iAdRequestNative, int code, String msg) {
                trackAdEvent(5);
            }

            @Override
            public void onAdShow(IAdRequestNative iAdRequestNative, View view) {
                iAdRequestNative.getAdProvider();
            }

            @Override
            public void onAdClosed(IAdRequestNative iAdRequestNative, View view) {
                trackAdEvent(4);
            }

            @Override
            public void onIconClick(IAdRequestNative iAdRequestNative, View view) {

            }

            @Override
            public void onDetailShow(IAdRequestNative iAdRequestNative, View view) {

            }

            @Override
            public void onDetailClick(IAdRequestNative iAdRequestNative, View view) {

            }

            @Override
            public void onAdCreativeClick(IAdRequestNative iAdRequestNative, View view) {

            }

            @Override
            public void onDislikeItemSelected(IAdRequestNative iAdRequestNative, int i, String s, boolean b) {

            }
        }, null);
    }

    /**
     * A fragment built here always carries a bundle, so the update check in initData goes ahead.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    // 处理登录状态时的UI更新
    private void showLoggedInState() {
        if (tvUsername != null)
            tvUsername.setText(LocalDataManager.getInstance().getLoginInfo().getNick() + "");
        // The ActStatus flags come from the app-wide cache entry "act_key". A flag of 1 shows
        // rlPrompt or the coupon card, any other non-null value hides it, and a missing cache,
        // entry or flag leaves the view as it was.
        if (NEWSApplication.getInstance().getCache() != null && NEWSApplication.getInstance().getCache().get("act_key") != null) {
            ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
            if (actStatus != null && actStatus.getNewicon() != null && rlPrompt != null) {
                rlPrompt.setVisibility(actStatus.getNewicon() == 1 ? View.VISIBLE : View.GONE);
            }
            if (actStatus != null && actStatus.getCoupon() != null && cvMycoupon != null) {
                cvMycoupon.setVisibility(actStatus.getCoupon() == 1 ? View.VISIBLE : View.GONE);
            }
        }
        if(rlTologin!=null){
            rlTologin.setBackgroundResource(R.mipmap.mine_vip_topbg_vip);
        }
        if(btnVipMe!=null){
            btnVipMe.setText(R.string.recharge);
        }
        if(ivUsericon!=null) {
            // The avatar is loaded only when both the login info and its icon are non-null.
            // Otherwise whatever image the view already holds stays, such as the default set by
            // showLoggedOutState.
            if (LocalDataManager.getInstance().getLoginInfo()!= null&&LocalDataManager.getInstance().getLoginInfo().getIcon()!= null) {
                ImageLoaderUtil.LoadImage(getActivity(), LocalDataManager.getInstance().getLoginInfo().getIcon(), ivUsericon.getBigCircleImageView());
            }
        }

    }

    // 处理未登录状态时的UI更新
    private void showLoggedOutState() {
        // This resets each view that showLoggedInState changes, and also the VIP text and tip. The
        // coupon card is hidden here whatever the cached ActStatus says.
        if (tvUsername != null) tvUsername.setText("点击登录");
        if(btnVipMe!=null){
            btnVipMe.setText(R.string.reopen);
        }
        if (tvVipInfo != null) tvVipInfo.setText(R.string.viptag);
        if (ivVipTip != null) ivVipTip.setVisibility(View.GONE);
        if(rlTologin!=null){
            rlTologin.setBackgroundResource(R.mipmap.mine_vip_topbg);
        }
        if(rlPrompt!=null){
            rlPrompt.setVisibility(View.GONE);
        }
        if (ivUsericon != null) ivUsericon.getBigCircleImageView().setImageResource(R.mipmap.mine_img_users);
        if(cvMycoupon!=null){
            cvMycoupon.setVisibility(View.GONE);
        }
    }
    /**
     * The sign card is controlled by the same cached ActStatus, whatever the login state: sign ==
     * 1 shows it, any other non-null value hides it, and a missing cache, entry or flag leaves it
     * unchanged.
     */
    private void updateSignEntry() {
        if (NEWSApplication.getInstance().getCache() == null || NEWSApplication.getInstance().getCache().get("act_key") == null)
            return;
        ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
        if (actStatus != null && actStatus.getSign() != null && cvSign != null) {
            cvSign.setVisibility(actStatus.getSign() == 1 ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * The rvHistory null check keeps a request from going out before the views are bound. The
     * result comes back through showBookList.
     */
    void refreshBookList() {
        if (rvHistory == null) {
            return;
        }
        presenter.loadBookList(Tools.getUidorNull(), Tools.getDeviceId(getActivity()), Tools.getTokenorNull(), "", 1);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {
        // Fills the @Inject fields, such as mRxBus, from the fragment component.
        fragmentComponent.inject(this);
    }


    @Override
    public void initData() {
        // The update check runs only when arguments were supplied. newInstance passes an empty
        // bundle, so a fragment created that way checks. Any exception from reading the version name is
        // swallowed.
        if (getArguments() == null) return;
        try {
            presenter.checkUpdate(AppUtils.getVersionName(getActivity()));
        } catch (Exception e) {
        }
    }

    @Override
    public void initViewsAndListener() {
        // Builds a horizontal shelf with 12dp spacing between items and starts the first book
        // fetch once the adapter is attached.
        bookList=new ArrayList<>();
        layoutManager=new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.addItemDecoration(new SpacesItemHerDecoration(Tools.dp2px(getActivity(),12f)));
        bookAdapter=new BookSelfRvAdapter(bookList,getActivity());
        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel bookListModel= (BookListModel) adapter.getItem(position);
                int i=view.getId();
                // Only taps on the cover or the row open anything. The first match wins: the
                // last-read chapter, then the first chapter, then the detail page. For example, a
                // book with no last-read chapter and firstchapterid 42 opens chapter 42. A model
                // with none of these ids does nothing.
                if(i==R.id.iv_image||i==R.id.ll_item) {
                    if (bookListModel != null && bookListModel.getLastReadChapter() != null && bookListModel.getLastReadChapter().getId() != null) {
                        ComicChapterActivity.launch(getActivity(), bookListModel.getId(), bookListModel.getLastReadChapter().getId(), "", getPageName());
                    }else if(bookListModel!=null&&bookListModel.getFirstchapterid()!=null){
                        ComicChapterActivity.launch(getActivity(),bookListModel.getId(),bookListModel.getFirstchapterid().longValue(),"",getPageName());
                    }   else if (bookListModel!=null&&bookListModel.getId()!=null){
                        ComicDetaiActivity.startWithTitle(getActivity(),bookListModel.getId()+"",bookListModel.getTitle());
                    }

                }
            }
        } );
        rvHistory.setAdapter(bookAdapter);
        // Runs before any visibility callback, so the shelf can fill on first display; trackPage
        // fetches again each time the page becomes visible.
        refreshBookList();
    }

    @Override
    public void showError(String msgStr) {

    }

    @Override
    public void showBookList(List<BookListModel> models) {
        // A null or empty result hides the shelf. The adapter still receives the value, so old
        // items are replaced rather than kept.
        if(models==null||models.size()==0){
            rvHistory.setVisibility(View.GONE);
        }else{
            rvHistory.setVisibility(View.VISIBLE);
        }
        bookAdapter.setNewData(models);
    }

    @Override
    public void showUpdateInfo(UpdateInfoEntity updatInfo) {
        // Nothing happens for a null entity or a detached fragment. VersionUtil.isNeedUpdate
        // decides whether the dot shows, and if it throws, the dot keeps its current state.
        if (updatInfo == null || getActivity() == null)
            return;
        try {
            if (VersionUtil.isNeedUpdate(getActivity(), updatInfo)) {
                if (ivVersionnew != null) ivVersionnew.setVisibility(View.VISIBLE);
            } else {
                if (ivVersionnew != null) ivVersionnew.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Holds the last non-null info from showUserInfo; a later null does not clear it. The coupon
     * click reads it.
     */
    UserInfoEntity userInfo;

    @Override
    public void showUserInfo(UserInfoEntity userinfo) {
        // When ifvipuser == 1, the text shows the VIP end day and the tip icon is shown. In every
        // other case, a null entity included, the text goes back to R.string.viptag and the tip is
        // hidden.
        if (userinfo != null) {
            userInfo = userinfo;
            if (userinfo.getIfvipuser() != null && userinfo.getIfvipuser() == 1) {
                if (tvVipInfo != null && userinfo.getIfvipuser() == 1) {
                    tvVipInfo.setText("会员将于" + userinfo.getVipendday() + "到期");
                } else if (tvVipInfo != null && userinfo.getLevel() == 2) {
                    tvVipInfo.setText(R.string.autovip);
                }
                if (ivVipTip != null)
                    ivVipTip.setVisibility(View.VISIBLE);
            } else {
                setVipTipVisible(View.GONE);
            }
        } else {
            setVipTipVisible(View.GONE);
        }
    }

    /**
     * The argument, whatever its name, is the visibility value given to the tip icon; the text is
     * always reset to R.string.viptag.
     */
    private void setVipTipVisible(int gone) {
        if (tvVipInfo != null) tvVipInfo.setText(R.string.viptag);
        if (ivVipTip != null) ivVipTip.setVisibility(gone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad SDK's destory is called each time the view is torn down. A new ad is requested
        // through loadAd the next time the page becomes visible.
        AdSdk.destory();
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
    public void onUserInvisible() {
        super.onUserInvisible();
        // Only the page-end branch runs here, so no data is reloaded when the tab is hidden.
        trackPage(false,true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Becoming visible while the fragment is not resumed skips the refresh, so data loads and
        // the page-start event only fire when the tab is actually on screen; onUserInvisible always
        // ends the page, even without a matching start.
        if(isResumed()){
            trackPage(true,true);
        }

    }
    /**
     * The visible path runs in this order: refresh books, then either request user info and draw
     * the logged-in header from locally stored login info right away, or draw the logged-out
     * header. After that it loads the ad, updates the sign card and starts the page event. The VIP
     * details land later, when showUserInfo is called.
     */
    public void trackPage(boolean visible, boolean showLog) {
        if (visible) {
            if (pageName != null) {
                refreshBookList();
                if (LocalDataManager.getInstance().isLogin()) {
                    presenter.loadUserInfo();
                    showLoggedInState();
                } else {
                    showLoggedOutState();
                }
                loadAd();
                updateSignEntry();
                // Page start here pairs with the page end in the hidden branch, both under the
                // same pageName.
                MobclickAgent.onPageStart(pageName);
            }

        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd(pageName);
            }
        }
    }
    // 广告事件统计：1 展示，2 点击，4 关闭，5 失败
    private  void trackAdEvent(int type){
        // Each event carries the uid and the device id. Type codes other than 1, 2, 4 and 5 build
        // the map but send nothing. Any exception is caught here, so a failed analytics call never
        // reaches the ad listeners that invoke this method.
        try{
            Map<String,String> map1=new HashMap<>();
            String uid=Tools.getUidorNull();
            map1.put(AnalyticsKeys.UID,uid);
            map1.put(AnalyticsKeys.DEVICE_ID,Tools.getDeviceId(getActivity()));
            if(type==1){
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.AD_SHOW,map1);
            }else if(type==2){
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.AD_CLICK,map1);
            }else if(type==4){
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.AD_CLOSE,map1);
            }else if(type==5){
                MobclickAgent.onEvent(getActivity(), AnalyticsKeys.AD_ERROR,map1);
            }
        }catch (Exception e){}
    }
}
