/*
 * Shows one comic's detail page in children's mode: its cover, tags, counts, a horizontal chapter
 * strip and a three-column grid of similar books. On every resume it checks children's mode and
 * the allowed time window, then either shows a time-lock overlay or asks the presenter for the
 * book's detail, guess-like list and info. The presenter answers through showBookDetail and
 * showGuessLike. showBookDetail stores the book in bookInfo, merges its two chapter lists and
 * works out where the chapter strip should scroll before passing the list to showChapterList.
 * Click handlers use comicId and bookInfo to open the chapter reader, the chapter dialog or the
 * unlock screen.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ComicChapterRvAdapter;
import com.welbeno.comicapp.adapter.LikeRvAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;
import com.welbeno.comicapp.model.ExpandState;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel.ChildComicChapterDialog;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenExitpassActivity;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PageTracker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChildComicDetaiActivity extends BaseActivity<ComicDetailPresenter> implements ComicDetailContract.View2 {

    /**
     * Intent extra keys. The comic id under COMIC_ID_KEY is the key for every presenter request
     * and every chapter launch from this page.
     */
    public static final String COMIC_ID_KEY = "comicid";
    public static final String RESOURCE_KEY = "resource";
    public static final String CAPT_TITLE_KEY = "capttitle";
    public static final String TAG = "ComicDetaiActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_username_ontop)
    TextView tvUsernameOntop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ct_toolbar)
    CollapsingToolbarLayout ctToolbar;

    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_author_tag)
    TextView tvAuthorTag;

    @BindView(R.id.rc_de_catalogue)
    MyRecycleview rcCatalogue;

    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.rl_b_loading)
    RelativeLayout rlBottomLoading;

    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;


    @BindView(R.id.ll_text)
    RelativeLayout llText;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_update)
    TextView tvUpdate;


    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.recycleview_like)
    MyRecycleview recycleviewLike;


    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.cs_root_timeq)
    ConstraintLayout csRootTimeq;

    /**
     * Replaced from the intent in initViewsAndListener. It is parsed with Long.parseLong whenever
     * a chapter is launched, so it must hold decimal digits by then or a NumberFormatException is
     * thrown.
     */
    private String comicId = "";
    private String resource = "";

    /**
     * Both are written only by the app bar offset listener and describe the app bar's state at its
     * last offset callback.
     */
    private ExpandState expandState;
    private boolean collapsed = false;

    private List<ChapterListModel> chapterList;
    private List<BookListModel> likeList;

    private ComicChapterRvAdapter chapterAdapter;
    private LinearLayoutManager layoutManager;
    private AnimationDrawable loadingAnimation;
    //章节列表初始滚动位置
    private int scrollPosition = 0;

    private String bookTitle;
    private ChildComicChapterDialog chapterDialog;
    private LikeRvAdapter likeAdapter;
    /**
     * Null until showBookDetail receives a non-null book, so the read button does nothing before
     * the detail has loaded.
     */
    BookListModel bookInfo;


    /**
     * Called from onResume, so it runs again each time the page returns to the front, for example
     * after the unlock screen. Data loads only when children's mode is on and the current time is
     * allowed. When children's mode is off, neither branch runs and nothing is loaded here.
     */
    private void checkChildMode() {
        if (ChildrenModeUtils.getInstance().getIsOpenChild() ){
            if(!ChildrenModeUtils.getInstance().inUsingTime()) {
                //被禁用了
                if (csRootTimeq!=null){
                    csRootTimeq.setVisibility(View.VISIBLE);
                }
            }else {
                if (csRootTimeq!=null){
                    csRootTimeq.setVisibility(View.GONE);
                }
                loadBookData();
            }
        }
    }

    /**
     * 显示漫画章节
     *
     * @param list
     */
    @Override
    public void showChapterList(List<ChapterListModel> list) {
        // Changes the caller's list in place by adding a header item of type 35 at index 0 and a
        // footer item of type 34 at the end. With 5 chapters the adapter gets 7 items: the header
        // at 0, chapters at 1 to 5 and the footer at 6. A null or empty list leaves the adapter as
        // it was.
        if (list != null && list.size() != 0) {
            ChapterListModel model = new ChapterListModel();
            model.itemType = 35;//顺序
            list.add(0, model);
            ChapterListModel model2 = new ChapterListModel();
            model2.itemType = 34;//尾部
            list.add(list.size(), model2);

            chapterAdapter.setNewData(list);
            // The bound check keeps a scrollPosition worked out from an earlier book from pointing
            // past the end of a shorter list.
            if (chapterAdapter.getData() != null && chapterAdapter.getData().size() > 0 && scrollPosition < chapterAdapter.getData().size()) {
                layoutManager.scrollToPosition(scrollPosition);
            }
        }

    }

    @Override
    public void showBookDetail(BookListModel bookListModel) {
        if (bookListModel == null) {
            return;
        }
        // Kept for the read button, which chooses between the last-read chapter and the first
        // chapter from this object.
        bookInfo = bookListModel;

        bookTitle = bookListModel.getTitle();
        if (ctToolbar != null) {
            ctToolbar.setTitle(bookTitle);
        }

        // Detail data has arrived, so the frame animation started in initViewsAndListener is
        // stopped and its overlay is hidden.
        loadingAnimation.stop();
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }

        if(ivImage!=null) {
            // Sets the cover height from the screen width at a 388:660 ratio. For a 1080 px wide
            // screen, 1080 * 388 = 419040, and 419040 / 660 = 634 px after integer division.
            // Multiplying first keeps the ratio from truncating to zero.
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.getScreenWidth(this) * 388 / 660));
        }
        ImageLoaderUtil.LoadImage(this, bookListModel.getBigpic(), ivImage);

        if(tvTag!=null) {
            tvTag.setText(bookListModel.getTag().toString());
        }
        if(tvAuthorTag!=null) {
            tvAuthorTag.setText(bookListModel.getAuthor().toString());
        }

        // The label reads "continue" plus the last-read chapter's name when the book has one.
        // Otherwise it reads "start reading".
        if ((btnRead != null) && bookListModel.getLastReadChapter() != null && bookListModel.getLastReadChapter().getName() != null) {
            btnRead.setText("续看" + bookListModel.getLastReadChapter().getName());
        } else if (btnRead != null) {
            btnRead.setText("开始阅读");
        }

        // Merges the book's two chapter groups into a fresh local list, which shadows the field of
        // the same name.
        List<ChapterListModel> chapterList = new ArrayList<>();
        chapterList.clear();
        if (bookListModel.getChapterlist1() != null && bookListModel.getChapterlist1().size() > 0) {
            chapterList.addAll(bookListModel.getChapterlist1());
        }
        if (bookListModel.getChapterlist2() != null && bookListModel.getChapterlist2().size() > 0) {
            // The + 1 accounts for the header item that showChapterList inserts at index 0. With 3
            // chapters in the first group, scrollPosition is 4: header at 0, first-group chapters
            // at 1 to 3, and the first chapter of the second group at 4.
            scrollPosition = chapterList.size() + 1;
            chapterList.addAll(bookListModel.getChapterlist2());
        } else {
            scrollPosition = 0;
        }
        showChapterList(chapterList); //章节
        if(tvDescribe!=null) {
            tvDescribe.setText(bookListModel.getInfo());
        }
        if(tvPopularity!=null) {
            // Each count is turned into text by concatenation with an empty string.
            tvPopularity.setText("" + bookListModel.getNum_fav());//人气，收藏
        }
        if(tvPoint!=null) {
            tvPoint.setText("" + bookListModel.getNum_love());
        }
        if(tvUpdate!=null) {
            tvUpdate.setText("" + bookListModel.getNum_look());//观看量
        }

    }

    /**
     * 显示错误信息
     *
     * @param msg msg
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);

    }

    /**
     * When offline, hides the loading overlay and shows the no-network panel. When online, it only
     * hides that panel and does not bring the loading overlay back. It runs from initData and from
     * the retry button.
     */
    public void showNetworkState() {
        if (!Tools.isConnected(this)) {
            rlLoading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            rlRootNonet.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        showNetworkState();
    }

    @Override
    public void initViewsAndListener() {
        // Both extras come from the launching intent; getStringExtra gives null for an extra that
        // was never set.
        comicId = getIntent().getStringExtra(COMIC_ID_KEY);
        resource = getIntent().getStringExtra(RESOURCE_KEY);
        chapterList = new ArrayList<>();
        likeList = new ArrayList<>();
        ivLoading.setImageResource(R.drawable.header_animator);

        // The status bar style is changed only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            setStatusBarStyle(false);
        }
        // The cast works because the animation resource was set on the ImageView just above. The
        // animation runs until showBookDetail or hideLoading stops it.
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
        initAppBarListener();
        ctToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);

        // Both adapters are created here, before any presenter callback can call setNewData on
        // them.
        initChapterList();

        initLikeList();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the header frame animation together with the base class's loading handling.
        loadingAnimation.stop();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled, and it just closes the page. Every
        // other key or action goes to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so analytics time each
        // visible stretch of this page.
        MobclickAgent.onPageEnd("ChildComicDetaiActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildComicDetaiActivity");
        // Checks the mode and time window again on every resume and reloads the data when allowed.
        checkChildMode();
    }
    @OnClick({2131297050, R.id.iv_back, R.id.btn_read, R.id.tv_de_catalogue, R.id.iv_de_catalogue,R.id.iv_neterror_ag,R.id.ac_timeq_btn,R.id.iv_ch_qback})
    public void onViewClicked(View view) {
        // Filled only on the read path, so the back buttons send an empty map to the page tracker.
        HashMap<String, String> map = new HashMap<>();

        switch (view.getId()) {
            case R.id.ac_timeq_btn:
                //去解锁
                Intent intent = new Intent(ChildComicDetaiActivity.this, ChildrenExitpassActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
            case R.id.iv_ch_qback:
                PageTracker.trackEventWithPages(this, Tools.getUidorNull(), map);
                finish();
                break;
            case R.id.btn_read:
                if (bookInfo != null && bookInfo.getPic() != null) {
                    map.put("book_name", bookInfo.getPic());
                }
                PageTracker.trackEventWithPages(this, Tools.getUidorNull(), map);

                // Prefers the last-read chapter's id. Otherwise it uses the first chapter id,
                // converted to Long through its string form. If neither is present, nothing opens.
                if (bookInfo != null && bookInfo.getLastReadChapter() != null && bookInfo.getLastReadChapter().getId() != null) {
                    ChildChapterActivity.launchChapter(this, Long.valueOf(Long.parseLong(comicId)), bookInfo.getLastReadChapter().getId(), "", getPageKey());
                } else if (bookInfo != null && bookInfo.getFirstchapterid() != null) {
                    ChildChapterActivity.launchChapter(this, Long.valueOf(Long.parseLong(comicId)), Long.valueOf(Long.parseLong("" + bookInfo.getFirstchapterid())), "", getPageKey());
                }
                break;
            case R.id.tv_de_catalogue:
            case R.id.iv_de_catalogue:
                showChapterDialog();
                break;
            case R.id.iv_neterror_ag:
                // Refreshes the no-network panel first. loadBookData then only shows a toast if
                // the device is still offline.
                showNetworkState();
                loadBookData();
                break;
        }
    }

    /**
     * Sends three presenter requests keyed by comicId only when connected, and otherwise shows a
     * network-failure toast. The guess-like request also sends the user id, the token and the
     * device id.
     */
    private void loadBookData() {
        if (!Tools.isConnected(this)) {
            showToast("网络加载失败");
        } else {
            presenter.loadGuessLike(comicId, Tools.getUidorNull(), Tools.getTokenorNull(), AppUtils.getDeviceId(this));
            presenter.loadBookDetail(comicId, this);
            presenter.loadBookInfo(comicId, this);
        }
    }

    /**
     * Dismisses any earlier dialog still attached under this activity's simple class name, then
     * builds a new one with the comic id under "newsid". Nothing is shown when comicId is empty.
     * Any exception is caught and ignored, so a failure leaves no dialog on screen.
     */
    private void showChapterDialog() {
        try {
            if (chapterDialog != null && getSupportFragmentManager().findFragmentByTag(this.getClass().getSimpleName()) != null) {
                chapterDialog.dismiss();
                chapterDialog = null;
            }

            chapterDialog = new ChildComicChapterDialog();
            if (!Tools.isEmptyString(comicId)) {
                Bundle bu = new Bundle();
                bu.putString("newsid", "" + comicId);
                chapterDialog.setArguments(bu);
                getSupportFragmentManager().beginTransaction();
                if (!chapterDialog.isAdded()) {
                    chapterDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void injectDependencies() {
        // Inflates this page's layout.
        setContentView(R.layout.activity_ch_detail);
    }


    private void initChapterList() {
        chapterAdapter = new ComicChapterRvAdapter(chapterList, this);
        // A horizontal strip with 12 dp of spacing between chapter items.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcCatalogue.addItemDecoration(new SpacesItemHerDecoration(Tools.dp2px(this, 12)));
        rcCatalogue.setLayoutManager(layoutManager);
        rcCatalogue.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // The header and footer items also sit in this adapter. Taps on their left or
                // right roots open the chapter dialog, while taps on a chapter's root or title
                // open the reader at that chapter's id.
                ChapterListModel chapter = (ChapterListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_root:
                    case R.id.tv_ca_title:
                        ChildChapterActivity.launchChapter(ChildComicDetaiActivity.this, Long.valueOf(Long.parseLong(comicId)), chapter.getId(), "", getPageKey());
                        break;
                    case R.id.rl_ca_left_root:
                    case R.id.rl_ca_right_root:
                        showChapterDialog();
                        break;
                }
            }
        });
    }

    /**
     * Both launchers cast the context to Activity, so callers must pass an Activity or a
     * ClassCastException is thrown.
     */
    public static void launchComicDetail(Context mContext, String comicId) {
        Intent intent = new Intent(mContext, ChildComicDetaiActivity.class);
        intent.putExtra(COMIC_ID_KEY, comicId);
        ((Activity) mContext).startActivity(intent);
    }

    public static void launchComicDetail(Context mContext, String comicId, String captTitle) {
        Intent intent = new Intent(mContext, ChildComicDetaiActivity.class);
        intent.putExtra(COMIC_ID_KEY, comicId);
        intent.putExtra(CAPT_TITLE_KEY, captTitle);
        ((Activity) mContext).startActivity(intent);
    }

    private void initAppBarListener() {
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Sorts the offset into one of three states. With a total scroll range of 300,
                    // an offset of 0 is expanded, -150 is intermediate, and -300 or beyond is
                    // collapsed. The top title text is cleared only on entering the intermediate
                    // state.
                    if (verticalOffset == 0) {//全部展开
                        collapsed = false;
                        if (expandState != ExpandState.EXPANDED) {
                            expandState = ExpandState.EXPANDED;
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        collapsed = true;
                        if (expandState != ExpandState.COLLAPSED) {//全部隐藏
                            expandState = ExpandState.COLLAPSED;
                        }
                    } else {
                        collapsed = false;
                        if (expandState != ExpandState.INTERNEDIATE) {
                            if (tvUsernameOntop != null) {
                                tvUsernameOntop.setText("");
                            }
                            expandState = ExpandState.INTERNEDIATE;
                        }
                    }

                }
            });
        }
    }

    /**
     * Reports the collapsed flag from the last offset callback.
     */
    public boolean isAppBarCollapsed() {
        return collapsed;
    }

    private void initLikeList() {
        // Similar books are laid out in three columns with 12 dp spacing and no header spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycleviewLike.setLayoutManager(gridLayoutManager);
        recycleviewLike.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dp2px(this, 12)));
        likeAdapter = new LikeRvAdapter(likeList, this);
        likeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel book = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_root:
                    case R.id.iv_cover:
                        HashMap<String, String> map = new HashMap<>();
                        // Tracks the selected book's comment count, then opens a new detail page
                        // for that book with its id and title.
                        map.put("book_select_number", book.getNum_comment().toString());
                        PageTracker.trackEventWithPages(ChildComicDetaiActivity.this, Tools.getUidorNull(), map);

                        launchComicDetail(ChildComicDetaiActivity.this, book.getId() + "", book.getTitle());
                        break;
                }
            }
        });
        recycleviewLike.setAdapter(likeAdapter);

    }

    @Override
    public void showGuessLike(GuessLikeResponse likeModel) {
        // A null response is ignored, and an empty or null list keeps the items already shown. The
        // section title changes only when the response carries a name.
        if (likeModel == null) {
            return;
        }
        if (likeModel.getList() != null && likeModel.getList().size() != 0) {
            likeAdapter.setNewData(likeModel.getList());
        }
        if (likeModel.getName() != null) {
            tv_like.setText(likeModel.getName());
        }

    }

    @Override
    public void showBookInfo(Object object) {

    }
}
