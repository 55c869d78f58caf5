/*
 * Drives a comic's detail screen: the cover, tags, counters and reading button, a horizontal
 * chapter strip, preloaded comments, a three-column recommendation grid and a native ad slot. Each
 * onResume calls loadDetail, which checks the network and then fires five presenter requests. The
 * results come back through the BookDetailView callbacks, mainly showBookList, showChapters,
 * showComments and showGuessLike, which fill the views and adapters built once in
 * initViewsAndListener. The like, urge and collect buttons update their view and the cached
 * bookDetail on the spot and then call the presenter, without waiting for the reply. A successful
 * share reloads data through the presenter and may show a reading-coupon dialog.
 */
package com.welbeno.comicapp.mvp.bookDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ComicChapterRvAdapter;
import com.welbeno.comicapp.adapter.ComicCommentWithHeadMultipleItemAdapter;
import com.welbeno.comicapp.adapter.LikeRvAdapter;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;
import com.welbeno.comicapp.bean.comic.PreloadComicComment;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.welbeno.comicapp.model.CollapsingToolbarLayoutState;
import com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel.ComicChapterDialog;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.comment.CommentDetailPageActivity;
import com.welbeno.comicapp.mvp.comment.PublishTopicActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PageTracker;
import com.welbeno.comicapp.utils.ShareUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;
import com.solritec.common.client.widget.UnCollectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 漫画详情页
 *
 */
public class ComicDetaiActivity extends BaseActivity<BookDetailPresenter> implements BookDetailContract.BookDetailView {

    /**
     * Intent extra keys. start and startWithTitle write EXTRA_COMIC_ID, and initViewsAndListener
     * reads it together with EXTRA_RESOURCE.
     */
    public static final String EXTRA_COMIC_ID = "comicid";
    public static final String EXTRA_RESOURCE = "resource";
    public static final String EXTRA_CAPT_TITLE = "capttitle";
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_b_loading)
    RelativeLayout rlBottomLoading;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_text)
    RelativeLayout llText;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_author_tag)
    TextView tvAuthorTag;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_collects)
    TextView tvCollects;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.bt_detail_urge)
    Button btDetailUrge;
    @BindView(R.id.iv_detaid_urge)
    ImageView ivDetaidUrge;
    @BindView(R.id.tv_detail_urge_num)
    TextView tvDetailUrgeNum;
    @BindView(R.id.rc_de_commnet)
    MyRecycleview rcComment;
    @BindView(R.id.rc_de_catalogue)
    MyRecycleview rcCatalogue;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.ct_toolbar)
    CollapsingToolbarLayout ctToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_username_ontop)
    TextView tvUsernameOntop;
    //漫画详情
    BookListModel bookDetail;
    @BindView(R.id.v_night)
    View vNight;
    @BindView(R.id.iv_topgetsharecoupon)
    ImageView iv_topgetsharecoupon;
    @BindView(R.id.mid_ad_view)
    FrameLayout ad_view;
    @BindView(R.id.recycleview_like)
    MyRecycleview recycleviewLike;


    public static final String TAG = "ComicDetaiActivity";
    /**
     * Backing list given to the chapter adapter at construction; showChapters later swaps in a new
     * list through setNewData, so this instance is only the initial empty data.
     */
    private List<ChapterListModel> chapters;
    /**
     * Starts as "" but is replaced by the intent extra, which is null when the caller did not set
     * it. Chapter launches pass it to Long.parseLong, so it must be a numeric string by the time a
     * chapter is opened.
     */
    private String comicId = "";//漫画id
    private String comicTitle;//漫画名字
    private String resource = "";//漫画来源
    private ComicChapterDialog chapterDialog;
    private LinearLayoutManager chapterLayoutManager;
    private ComicChapterRvAdapter chapterAdapter;
    /**
     * Last app bar state seen by the offset listener; it is compared before each reassignment so
     * the INTERNEDIATE branch runs its work only on entering that state.
     */
    private CollapsingToolbarLayoutState appBarState;
    /**
     * True only while the app bar is fully collapsed; read from outside through isAppBarCollapsed.
     */
    private boolean appBarCollapsed = false;
    /**
     * Frame animation of the loading spinner; started in initViewsAndListener and stopped by
     * hideLoading or when showBookList receives data.
     */
    private AnimationDrawable loadingAnimation;
    private UMShareListener shareListener;
    private List<PreloadComicComment> comments;
    private ComicCommentWithHeadMultipleItemAdapter commentAdapter;
    private int pendingPosition = 0;
    /**
     * Adapter position to scroll the chapter strip to after showChapters; set by showBookList to
     * the first item of the second chapter list, or 0 when that list is empty.
     */
    private int chapterStartIndex = 0;
    private List<BookListModel> books;
    private LikeRvAdapter likeAdapter;

    /**
     * 加载详情页广告
     */
    private void loadDetailAd() {
        // Requests the ad placement "comic_detail"; only the view-loaded callback does work, and
        // every state callback is left empty.
        AdSdk.loadAd(this, "comic_detail", new AdViewListener() {
            @Override
            public void onError(IAdRequestNative AdRequestNative, int code, String error) {
            }

            @Override
            public void onLoadedView(IAdRequestNative AdRequestNative, List<View> mNativeAdContainer) {
                // The ad can arrive after the user has left the screen, so a finishing activity
                // ignores it instead of touching its views.
                if (isFinishing()) {
                    return;
                }
                if (mNativeAdContainer != null && ad_view != null) {
                    // Clears any earlier ad first so that repeated loads replace the shown ad
                    // rather than stack up, then shows only the first view of the returned list.
                    ad_view.removeAllViews();
                    ad_view.addView(mNativeAdContainer.get(0));
                }
            }
        }, new IAdStateListener() {
            @Override
            public void onError(IAdRequestNative AdRequestNative, int code, String error) {
            }


            @Override
            public void onAdShow(IAdRequestNative AdRequestNative, View adSource) {
                AdRequestNative.getAdProvider();
            }

            @Override
            public void onADClicked(IAdRequestNative AdRequestNative, View adSource) {
            }

            @Override
            public void onAdClosed(IAdRequestNative AdRequestNative, View adSource) {
            }

            @Override
            public void onAdCreativeClick(IAdRequestNative AdRequestNative, View adSource) {
            }

            @Override
            public void onDetailClick(IAdRequestNative AdRequestNative, View adSource) {
            }

            @Override
            public void onDetailShow(IAdRequestNative AdRequestNative, View adSource) {
            }

            @Override
            public void onIconClick(IAdRequestNative AdRequestNative, View adSource) {
            }

            @Override
            public void onDislikeItemSelected(IAdRequestNative AdRequestNative, int position, String tag, boolean isShow) {
            }
        }, null);

    }

    /**
     * 初始化目录列表
     */
    private void initCatalogue() {
        // The adapter shares the chapters list and handles child clicks; the strip scrolls
        // horizontally with 12dp spacing.
        chapterAdapter = new ComicChapterRvAdapter(chapters, this);
        chapterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcCatalogue.addItemDecoration(new SpacesItemHerDecoration(Tools.dp2px(this, 12)));
        rcCatalogue.setLayoutManager(chapterLayoutManager);
        rcCatalogue.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a chapter row or its title opens the reader at that chapter's id.
                // Tapping the left or right end item opens the full chapter dialog instead.
                ChapterListModel entity = (ChapterListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_root:
                    case R.id.tv_ca_title:
                        ComicChapterActivity.launch(ComicDetaiActivity.this, Long.parseLong(comicId), entity.getId(), "", getPageKey());
                        break;
                    case R.id.rl_ca_left_root:
                        showChapterDialog();
                        break;
                    case R.id.rl_ca_right_root:
                        showChapterDialog();
                        break;
                }
            }
        });
    }

    //评论监听事件
    private void initCommentListener() {
        // Handles taps inside a comment row: opening the detail page, publishing a review, or
        // liking. The last two need a logged-in user and otherwise send the user to the password
        // login screen.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreloadComicComment instance = (PreloadComicComment) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_nick:
                    case R.id.ll_root:
                    case R.id.tv_commentinfo:
                        //跳到评论详情页
                        CommentDetailPageActivity.start(ComicDetaiActivity.this, null, instance.getBean());
                        break;
                    case R.id.rl_publishtopic:
                        //跳到发表书评页面
                        if (!LocalDataManager.getInstance().isLogin()) {
                            Intent intent1 = new Intent(ComicDetaiActivity.this, LoginByPasswordActivity.class);
                            startActivity(intent1);
                            return;
                        }
                        PublishTopicActivity.start(ComicDetaiActivity.this, "" + comicId);
                        break;
                    case R.id.iv_good:
                        if (!LocalDataManager.getInstance().isLogin()) {
                            Intent intent = new Intent(ComicDetaiActivity.this, LoginByPasswordActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // The like count label is a sibling of the tapped icon, so it is looked up
                        // in the icon's parent; if it is not there, the count is still updated in
                        // the model but not shown.
                        TextView likeNum = null;
                        if (view != null && view.getParent() != null) {
                            likeNum = ((ViewGroup) view.getParent()).findViewById(R.id.tv_zan_num);
                        }
                        //点赞后本地view页更新
                        if (!view.isSelected()) {
                            // The selected state of the icon is the local guard against liking
                            // twice: the first tap selects it, and any later tap falls through to
                            // the "already liked" warning.
                            view.setSelected(true);
                            if (instance != null && instance.getBean() != null) {
                                // The count is bumped only when it is non-null. For example, a
                                // count of 7 becomes 8, has_like is set to 1 and the label shows
                                // "8", all before the server replies.
                                if (instance.getBean().getLike_count() != null) {
                                    instance.getBean().setLike_count(instance.getBean().getLike_count() + 1);
                                    ((PreloadComicComment) adapter.getItem(position)).getBean().setHas_like(1);
                                    if (likeNum != null) {
                                        likeNum.setText("" + instance.getBean().getLike_count());
                                    }
                                }
                            }
                            //调接口
                            if (instance != null && instance.getBean() != null && instance.getBean().getId() != null) {
                                // The server call needs a non-null comment id; the local update
                                // above has already happened either way.
                                presenter.updateCollect(Tools.getUidorNull(), Tools.getTokenorNull(), instance.getBean().getId() + "");
                            }
                            return;
                        }
                        // Reached only when the icon was already selected.
                        showWarning("已经赞过了");

                        break;
                }
            }
        });
    }

    private void initCommentAdapter() {
        // The adapter gets the comic id and the shared comments list; showComments replaces its
        // data later.
        commentAdapter = new ComicCommentWithHeadMultipleItemAdapter(R.layout.item_hottopic, comments, this, comicId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcComment.setLayoutManager(manager);
        rcComment.setAdapter(commentAdapter);
        // Scrolls to the top so the list starts at its first item when it is created.
        rcComment.getLayoutManager().scrollToPosition(0);
    }

    //初始化推荐列表
    private void initLikeList() {
        // Three columns with 12dp spacing for recommended comics.
        GridLayoutManager columnLayoutManager = new GridLayoutManager(ComicDetaiActivity.this, 3);
        recycleviewLike.setLayoutManager(columnLayoutManager);
        recycleviewLike.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dp2px(ComicDetaiActivity.this, 12)));
        likeAdapter = new LikeRvAdapter(books, this);
        likeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel item = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_root:
                    case R.id.iv_cover:
                        //上报点击事件
                        HashMap<String, String> stringHashMap = new HashMap<>();
                        // Sends an event whose key "book_select_number" holds the tapped item's
                        // num_comment value, then opens that comic in a new detail screen.
                        stringHashMap.put("book_select_number", item.getNum_comment().toString());
                        PageTracker.trackEventWithPages(ComicDetaiActivity.this, Tools.getUidorNull(), stringHashMap);

                        ComicDetaiActivity.startWithTitle(ComicDetaiActivity.this, "" + item.getId(), item.getTitle());
                        break;
                }
            }
        });
        recycleviewLike.setAdapter(likeAdapter);
    }


    private void initShareListener() {
        // Built once and handed to ShareUtils.sharePopupWeb in shareBook; its callbacks report the
        // result and, on success, trigger the coupon check.
        shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The WeChat favorites target counts as saving rather than sharing, so it only
                // shows a toast and requests no coupon.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Toast.makeText(ComicDetaiActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    // Targets in this exclusion list get no toast, no reload and no coupon check.
                    // WeChat and Weibo get fixed names in their toasts, and every other target
                    // shows its enum name.
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST

                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            Toast.makeText(ComicDetaiActivity.this, "微信 分享成功啦", Toast.LENGTH_SHORT).show();
                        } else if (platform == SHARE_MEDIA.SINA) {
                            Toast.makeText(ComicDetaiActivity.this, "微博 分享成功啦", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ComicDetaiActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                        // On success the presenter is called with the comic share type and the
                        // book id; this needs showBookList to have set bookDetail first.
                        if (bookDetail != null && bookDetail.getId() != null) {
                            presenter.loadComments(Constant.SHARE_TYPE_COMIC, "" + bookDetail.getId(), Tools.getUidorNull());
                        }
                        //判断是否需要获取阅读券
                        if (!isFinishing()) {
                            // The coupon check is skipped when the activity is finishing, because
                            // it may open a dialog.
                            checkShareCoupon();
                        }
                    }
                }
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The same exclusion list as onResult, so those targets also fail without a toast.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(ComicDetaiActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancellation has no exclusion list, so every target shows this toast.
                Toast.makeText(ComicDetaiActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };

    }

    private void initAppBarListener() {
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // An offset of 0 means fully expanded. With a total scroll range of 300, an
                    // offset of -300 or beyond counts as collapsed, and -150 counts as
                    // intermediate.
                    if (verticalOffset == 0) {
                        appBarCollapsed = false;
                        if (appBarState != CollapsingToolbarLayoutState.EXPANDED) {
                            appBarState = CollapsingToolbarLayoutState.EXPANDED;

                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        appBarCollapsed = true;
                        if (appBarState != CollapsingToolbarLayoutState.COLLAPSED) {
                            appBarState = CollapsingToolbarLayoutState.COLLAPSED;
                        }

                    } else {

                        appBarCollapsed = false;
                        if (appBarState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (appBarState != CollapsingToolbarLayoutState.COLLAPSED) {
                            }
                            // The top user name text is cleared only once, on entering the
                            // intermediate state, because the state check above skips repeat
                            // offsets.
                            if (tvUsernameOntop != null) {
                                tvUsernameOntop.setText("");
                            }
                            appBarState = CollapsingToolbarLayoutState.INTERNEDIATE;
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void loadDetail() {
        // With no network, nothing is requested. The no-network layout itself is toggled by
        // showNetworkState.
        if (!Tools.isConnected(this)) {
            showWarning("网络加载失败");
            return;
        }

        // The five requests are independent and are sent together without waiting for each other.
        // They run again on every onResume, so coming back from the reader, login or a publish
        // screen refreshes the whole page.
        presenter.urgeBook(comicId, Tools.getUidorNull(), Tools.getTokenorNull());

        presenter.openReader(comicId, this);
        presenter.openCatalogue(comicId, this);
        presenter.loadPage(comicId, Tools.getPhoneTag(this), "" + Tools.getUidorNull());
        presenter.loadDetail(comicId);
    }

    /**
     * 显示目录列表
     */
    private void showChapterDialog() {
        // Any exception while building or showing the dialog is caught and dropped, so a failure
        // means the dialog does not appear.
        try {
            if (chapterDialog != null) {
                FragmentManager fm = getSupportFragmentManager();
                // An old dialog is dismissed only if a fragment with this class's simple name is
                // still in the fragment manager; a new instance is then always built.
                Fragment findFragmentByTag = fm.findFragmentByTag(getClass().getSimpleName());
                if (findFragmentByTag != null) {
                    chapterDialog.dismiss();
                    chapterDialog = null;
                }
            }
            chapterDialog = new ComicChapterDialog();
            // The dialog is shown only when comicId is non-empty; it receives the id under the
            // argument key "newsid".
            if (!Tools.isEmptyString(comicId)) {
                Bundle bundle = new Bundle();
                bundle.putString("newsid", comicId + "");
                chapterDialog.setArguments(bundle);
                FragmentManager bs = getSupportFragmentManager();
                FragmentTransaction transaction = bs.beginTransaction();
                if (!chapterDialog.isAdded()) {
                    chapterDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                }
            }
        } catch (Exception e) {
        }
    }


    public void showNetworkState() {
        // With no connection, the loading layer is hidden and the no-network layout shown; with a
        // connection, only the no-network layout is hidden, and loading stays as it was.
        if (!Tools.isConnected(this)) {
            rlLoading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            rlRootNonet.setVisibility(View.GONE);
        }
    }

    /**
     * Current collapse flag kept by the app bar listener.
     */
    public boolean isAppBarCollapsed() {
        return appBarCollapsed;
    }

    public void checkShareCoupon() {
        // Requests the share-coupon status for the current user and token. bindToLifecycle ties
        // the subscription to this activity's lifecycle, so a late reply is not delivered to a
        // closed screen.
        ApiClient.getApi(ComicApi.class).fetchCouponShare(Tools.getUidorNull(), Tools.getTokenorNull(), AppUtils.getAppTag(this)).compose(RxSchedulers.getSchedulersTransformer())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
            @Override
            public void onNextValue(ResponseDateT<CouponRewardEntity> o) {
                CouponRewardEntity couponRewardEntity = o.getData();
                // The dialog is shown only when the response says coupon == 1; errors and other
                // values are ignored silently.
                if (couponRewardEntity != null && couponRewardEntity.getCoupon() == 1) {
                    showCouponDialog(couponRewardEntity.getCoupon_putnum(), couponRewardEntity.getCoupon_num());
                }
            }

            @Override
            public void onErrorValue(Throwable e) {

            }
        });
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        // Only the network layout is set here; requests start in onResume through loadDetail.
        showNetworkState();
    }

    @Override
    public void initViewsAndListener() {
        // The lists are created before the adapters below, because each adapter is built around
        // one of them.
        comments = new ArrayList<>();
        chapters = new ArrayList<>();
        books = new ArrayList<>();
        // Both extras may be null when the launcher did not put them.
        comicId = getIntent().getStringExtra(EXTRA_COMIC_ID);
        resource = getIntent().getStringExtra(EXTRA_RESOURCE);
        // The drawable is set first and then cast, so header_animator must be a frame animation or
        // the cast fails.
        ivLoading.setImageResource(R.drawable.header_animator);
        if (Build.VERSION.SDK_INT >= 21) {
            setStatusBarStyle(false);
        }
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
        // The listeners and adapters must exist before onResume's callbacks try to fill them.
        initAppBarListener();
        initShareListener();
        ctToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        initCatalogue();
        loadDetailAd();
        initCommentAdapter();
        initCommentListener();
        initLikeList();
    }

    /**
     * 隐藏加载状态
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the spinner frames, which the base hideLoading is not shown to do.
        loadingAnimation.stop();
    }

    @Override
    public void showData(Object o) {
    }

    @Override
    public void showError(String error) {
    }


    @Override
    public void injectDependencies() {
        // Sets the layout that the @BindView fields refer to.
        setContentView(R.layout.activity_comic_detail);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back to the share SDK so that it can finish shares that return through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity and tears down the ad SDK when the screen is
        // destroyed.
        UMShareAPI.get(this).release();
        AdSdk.destory();
    }


    /**
     * The context is cast to Activity to start the screen, so callers must pass an Activity; a
     * plain Context throws ClassCastException.
     */
    public static void start(Context context, String comicId) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra(ComicDetaiActivity.EXTRA_COMIC_ID, comicId);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Same as start, with the title also put under EXTRA_CAPT_TITLE.
     */
    public static void startWithTitle(Context context, String comicId, String title) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra(ComicDetaiActivity.EXTRA_COMIC_ID, comicId);
        intent.putExtra(ComicDetaiActivity.EXTRA_CAPT_TITLE, title);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({2131297050, 2131297070, 2131296683, 2131296769, 2131296449, 2131296721, 2131296428, 2131296774,
            2131296711, 2131297458})
    public void onViewClicked(View view) {
        // Every view listed in the annotation above routes here, and the action is picked by the
        // clicked view's id.
        switch (view.getId()) {
            //目录
            case R.id.iv_de_catalogue:
            case R.id.tv_de_catalogue:
                showChapterDialog();
                break;
            //返回键
            case R.id.iv_back:
                // Sends a page event with an empty map before closing the screen.
                HashMap<String, String> stringHashMap = new HashMap<>();
                PageTracker.trackEventWithPages(this, Tools.getUidorNull(), stringHashMap);
                finish();
                break;
            case R.id.iv_more:
                shareBook(bookDetail);
                break;
            //催更
            case R.id.bt_detail_urge:
                // The selected state shows the urge was already sent in this screen, so a second
                // tap only repeats the success text and makes no new call.
                if (view.isSelected()) {
                    showWarning("催更成功，作者大大已收到～");
                    return;
                }
                if (btDetailUrge != null) {
                    btDetailUrge.setText(R.string.urgeT);
                    btDetailUrge.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                }
                //调用后台接口
                presenter.shareBook(Tools.getDeviceId(this), comicId, AppUtils.getAppTag(this));
                if (bookDetail != null) {
                    bookDetail.setIfurge(1);
                    // The local counter goes up by one without waiting for the server. For
                    // example, 12 becomes 13 and the label reads "13次".
                    bookDetail.setUrge_num(bookDetail.getUrge_num() + 1);
                    if (tvDetailUrgeNum != null) {
                        tvDetailUrgeNum.setText(bookDetail.getUrge_num() + "次");
                    }
                }
                view.setSelected(true);
                break;
            //继续阅读
            case R.id.btn_read:
                //上报点击事件
                HashMap<String, String> hashMap = new HashMap<>();
                // The click event records bookDetail's pic value under the key "book_name" when it
                // is present.
                if (bookDetail != null && bookDetail.getPic() != null) {
                    hashMap.put("book_name", bookDetail.getPic());
                }
                PageTracker.trackEventWithPages(this, Tools.getUidorNull(), hashMap);
                // The last-read chapter has priority; otherwise the first chapter id is converted
                // through its string form. When neither exists, or bookDetail has not loaded yet,
                // the tap does nothing.
                if (bookDetail != null && bookDetail.getLastReadChapter() != null && bookDetail.getLastReadChapter().getId() != null) {
                    ComicChapterActivity.launch(this, Long.parseLong(comicId), bookDetail.getLastReadChapter().getId(), "", getPageKey());
                } else if (bookDetail != null && bookDetail.getFirstchapterid() != null) {
                    ComicChapterActivity.launch(this, Long.parseLong(comicId), Long.parseLong(bookDetail.getFirstchapterid() + ""), "", getPageKey());
                }
                break;
            //收藏
            case R.id.rl_collect:
                HashMap<String, String> stringHashMap1 = new HashMap<>();
                if (bookDetail != null && bookDetail.getPic() != null) {
                    stringHashMap1.put("book_name", bookDetail.getPic());
                }
                PageTracker.trackEventWithPages(this, Tools.getUidorNull(), stringHashMap1);
                //收藏
                if (view.isSelected()) {
                    //已收藏--》确认取消收藏
                    confirmUncollect(view);
                    return;
                }
                if (tvCollect != null) {
                    tvCollect.setText(R.string.collect);
                    tvCollect.setTextColor(ContextCompat.getColor(this, R.color.text_cccccc));
                }
                //调接口
                presenter.rateBook(Tools.getDeviceId(this), comicId);
                if (bookDetail != null) {
                    bookDetail.setInBookcase(1);
                }
                view.setSelected(true);
                break;
            //重新尝试刷新
            case R.id.iv_neterror_ag:
                // Refreshes the no-network layout first, then retries loading; loadDetail itself
                // returns early if there is still no connection.
                showNetworkState();
                loadDetail();
                break;
        }
    }


    private void shareBook(BookListModel detailModel) {
        // Nothing is shared until showBookList has supplied a detail model.
        if (detailModel == null) {
            return;
        }
        // A missing title leaves an empty share title, and a missing pic or info gives an empty
        // image or description.
        String title = "";
        if (!Tools.isEmptyString(detailModel.getTitle())) {
            title = "快来～安利你一部超好看的漫画《" + detailModel.getTitle() + "》";
        }
        String imageUrl = "";
        if (detailModel.getPic() != null) {
            imageUrl = detailModel.getPic();
        }
        String content = "";
        if (detailModel.getInfo() != null) {
            content = detailModel.getInfo();
        }
        // The share link is built from the book id, so a book without an id opens no share panel.
        if (detailModel != null && detailModel.getId() != null) {
            String url = "https://www.app.example/comic22/share/comic?id=" + detailModel.getId();
            ShareUtils.sharePopupWeb(this, findViewById(R.id.rl_root), url, imageUrl, title, content, shareListener);
        }
    }


    @Override
    public void showResponse(ResponseDateT response) {
        // A successful response shows the fixed urge-success text, a failed one shows the server
        // message if it has one, and a null response shows a generic retry message.
        if (response != null) {
            if (Tools.isNetSuccess(response)) {
                ToastUtil.showToast(this, "催更成功，作者大大已收到");
            } else {
                if (response.getMsg() != null) {
                    ToastUtil.showToast(this, response.getMsg());
                }
            }
        } else {
            ToastUtil.showToast(this, "请求异常请重试");
        }

    }

    @Override
    public void showChapters(List<ChapterListModel> t) {
        // Null or empty input leaves the strip unchanged.
        if (t==null || t.size()==0){
            return;
        }
        // Adds a type-35 item before the chapters and a type-34 item after them, so n chapters
        // give n + 2 items. This changes the caller's list in place.
        ChapterListModel model1=new ChapterListModel();
        model1.itemType = 35;
        t.add(0,model1);

        ChapterListModel model2=new ChapterListModel();
        model2.itemType = 34;
        t.add(t.size(),model2);

        chapterAdapter.setNewData(t);
        if (chapterAdapter.getData()!=null && chapterAdapter.getData().size()>0){
            // The saved index counts the leading type-35 item, so it lines up with adapter
            // positions; an index outside the list is ignored.
            if (chapterStartIndex<chapterAdapter.getData().size()){
                chapterLayoutManager.scrollToPosition(chapterStartIndex);
            }


        }
    }


    @Override
    public void showEmpty() {
        // Shows the generic retry message.
        ToastUtil.showToast(this, "请求异常请重试");
    }

    @Override
    public void showResult(Object result) {
        // Shows the collect-success text for any result.
        ToastUtil.showToast(this, R.string.collectSucess);
    }

    @Override
    public void showCouponReward(ResponseDateT<CouponRewardEntity> reward) {
        // Requires reward.getData() to be non-null, since both counts are read from it directly.
        showCouponDialog(reward.getData().getCoupon_putnum(), reward.getData().getCoupon_num());
    }


    @Override
    public void showBookList(BookListModel result) {
        // A null result keeps whatever the screen showed before, including the loading layer.
        if (result == null) {
            return;
        }
        // Cached for the click handlers and the share flow, which read it and update it locally.
        bookDetail = result;
        comicTitle = result.getTitle();
        if (ctToolbar != null) {
            ctToolbar.setTitle(comicTitle);
        }
        loadingAnimation.stop();
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (ivImage != null) {
            // The cover keeps a 660:388 ratio to the screen width. For a 1080px wide screen, 1080
            // * 388 / 660 is 634 after integer division.
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.getScreenWidth(this) * 388 / 660));
        }
        ImageLoaderUtil.LoadImage(this, result.getBigpic(), ivImage);
        if (tvActionbarTitle != null) {
            tvActionbarTitle.setText(result.getTitle());
        }
        if (tvTag != null) {
            tvTag.setText(result.getTag().toString());
        }
        if (tvAuthorTag != null) {
            tvAuthorTag.setText(result.getAuthor().toString());
        }
        if (rlCollect != null) {
            // The collect view's selected state mirrors inBookcase == 1, and the click handler
            // uses it to choose between collecting and confirming an uncollect.
            rlCollect.setSelected(bookDetail.getInBookcase() == 1);
        }

        //上报
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends a page event recording bookDetail's pic value under the key "book_name" on every
        // load.
        hashMap.put("book_name", bookDetail.getPic());
        PageTracker.trackEventWithPages(ComicDetaiActivity.this, Tools.getUidorNull(), hashMap);


        if (tvCollect != null && bookDetail.getInBookcase() == 1) {
            tvCollect.setText(R.string.collect);
            tvCollect.setTextColor(ContextCompat.getColor(this, R.color.text_cccccc));
        } else {
            if (tvCollect != null) {
                tvCollect.setText(R.string.unCollect);
                tvCollect.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
            }
        }
        // Shows "续看" plus the last-read chapter name when one exists, otherwise "开始阅读".
        if (btnRead != null && result.getLastReadChapter() != null && result.getLastReadChapter().getName() != null) {
            btnRead.setText("续看" + result.getLastReadChapter().getName());
        } else {
            if (btnRead != null) {
                btnRead.setText("开始阅读");
            }
        }
        List<ChapterListModel> list=new ArrayList<>();
        list.clear();
        // Joins the two chapter lists. With 5 items in chapterlist1 and a non-empty chapterlist2,
        // chapterStartIndex becomes 6: position 0 is the item showChapters inserts, positions 1 to
        // 5 are the first list, and 6 is the first chapter of the second list.
        if (result.getChapterlist1()!=null && result.getChapterlist1().size()>0){
            list.addAll(result.getChapterlist1());
        }
        if (result.getChapterlist2()!=null && result.getChapterlist2().size()>0){
            chapterStartIndex=list.size()+1;
            list.addAll(result.getChapterlist2());
        }else {
            chapterStartIndex=0;
        }

        showChapters(list);
        // The urge button is greyed when the server says this user has urged already; the selected
        // state the click handler checks is not set here.
        if (btDetailUrge != null && bookDetail.getIfurge() == 1) {
            btDetailUrge.setText(R.string.urgeT);
            btDetailUrge.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
        } else {
            if (btDetailUrge != null) {
                btDetailUrge.setText(R.string.urge);
                btDetailUrge.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
            }
        }
        if (tvDetailUrgeNum != null) {
            tvDetailUrgeNum.setText(bookDetail.getUrge_num() + "次");
        }
        if (tvDescribe != null) {
            tvDescribe.setText(result.getInfo());
        }
        // Popularity shows num_fav, the point field num_love and the update field num_look, each
        // turned into text by string concatenation.
        if (tvPopularity != null) {
            tvPopularity.setText("" + result.getNum_fav());
        }
        if (tvPoint != null) {
            tvPoint.setText("" + result.getNum_love());
        }
        if (tvUpdate != null) {
            tvUpdate.setText("" + result.getNum_look());
        }
    }

    @Override
    public void showComments(List<PreloadComicComment> result) {
        // An empty or null result keeps the comments already shown instead of clearing the list.
        if (result != null && result.size() != 0) {
            commentAdapter.setNewData(result);
        }
    }

    @Override
    public void showGuessLike(GuessLikeResponse result) {
        if (result==null){
            return;
        }
        // The list and the section title are each updated only when present, so a partial response
        // keeps the old value of the missing part.
        if (result.getList()!=null && result.getList().size()!=0){
            likeAdapter.setNewData(result.getList());
        }
        if (result.getName()!=null){
            tv_like.setText(result.getName());
        }
    }

    /**
     * The view is the collect button; its selected state is reset only when the uncollect is
     * actually done.
     */
    private void confirmUncollect(View view) {
        String content = getString(R.string.uncollectContent);
        String cancel = getString(R.string.uncollectCancle);
        String exit = getString(R.string.uncollectConfirm);
        UnCollectDialog dialog = new UnCollectDialog(this, cancel, exit, content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new UnCollectDialog.onClickListener() {
            @Override
            public void OnClickCancel() {
                // In this dialog the OnClickCancel callback removes the book: it unselects the
                // view, calls presenter.loadChapters with the device id and comic id, resets the
                // label and sets inBookcase to 0.
                view.setSelected(false);
                presenter.loadChapters(Tools.getDeviceId(ComicDetaiActivity.this), comicId);
                if (tvCollect != null) {
                    tvCollect.setText(R.string.unCollect);
                    tvCollect.setTextColor(ContextCompat.getColor(ComicDetaiActivity.this, R.color.text_333333));
                }
                if (bookDetail != null) {
                    bookDetail.setInBookcase(0);
                }
                dialog.dismiss();
            }

            @Override
            public void OnClickConfirm() {
                // OnClickConfirm only closes the dialog and keeps the book collected.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showCouponDialog(Long coupon_putnum, Long coupon_num) {
        try {
            // Nothing is shown unless at least one coupon was granted. A null coupon_putnum throws
            // when unboxed, and the catch below swallows it, so no dialog appears.
            if (coupon_putnum > 0) {
                // For example, a putnum of 2 and a num of 5 give "恭喜分享\n获得2张阅读券" and "我的阅读券5张".
                String commentStatus = "恭喜分享\n获得" + (coupon_putnum);
                commentStatus += "张阅读券";
                String commentNum = "我的阅读券";
                commentNum += coupon_num;
                commentNum += "张";
                // An earlier dialog that is still showing is dismissed before it is replaced, so
                // two coupon dialogs are never on screen at once.
                if (couponDialog != null) {
                    boolean showing = couponDialog.isShowing();
                    if (showing) {
                        couponDialog.dismiss();
                        couponDialog = null;
                    }
                }
                couponDialog = new CommentCouponDialog(this, commentStatus,
                        commentNum);
                couponDialog.setCanceledOnTouchOutside(false);
                couponDialog.setListener(new CommentCouponDialog.onClickListener() {
                    @Override
                    public void OnClickCancel() {
                        couponDialog.dismiss();
                    }

                    @Override
                    public void OnClickConfirm() {
                    }
                });

                // A finishing activity cannot host a new window, so the dialog is only shown while
                // the screen is alive.
                if (!isFinishing()) {
                    couponDialog.show();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Holds the current coupon dialog between calls so that a new reward can replace it.
     */
    private CommentCouponDialog couponDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly on its down event and consumes the event, so the
        // page event sent by the back icon is not sent here.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads everything each time the screen returns to the foreground, including the first
        // start.
        loadDetail();
    }
}
