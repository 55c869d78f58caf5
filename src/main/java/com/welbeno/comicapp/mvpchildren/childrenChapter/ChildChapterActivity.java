/*
 * Shows a comic chapter in children's mode as a vertical list of page images, and loads the
 * neighbouring chapter when the reader pulls past either end. The presenter fetches chapters and
 * calls back showChapter, showNextChapter or showPrevChapter, and all three funnel into
 * loadChapter. loadChapter keeps picList (pages) and chapterList (one chapter entry per page) the
 * same length, so any visible position maps to its chapter. Side panels show the catalogue,
 * brightness, battery and network status, plus child-mode overlays with a passcode form that the
 * presenter checks. Reading time is measured from onResume to onPause and sent to analytics.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChapterDetailRvAdapter;
import com.welbeno.comicapp.adapter.base.ScrollLinearLayoutManager;
import com.welbeno.comicapp.adapter.child.ChildReaderRvAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterAdEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenExitpassActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenForgpassActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AnalyticsEvents;
import com.welbeno.comicapp.utils.TimeUtils;
import com.welbeno.comicapp.widget.AnalyticsKeys;
import com.welbeno.comicapp.widget.ReaderTouchListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.inter.NetStatusListener;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.verpasscode.SeparatedEditTimeText;
import com.solritec.common.client.widget.CouponGetDialog;
import com.solritec.common.client.widget.NetWorkChangReceiver;
import com.solritec.common.client.widget.SpacesItemFourNoHeadDecoration;
import com.solritec.common.client.widget.custom.ReaderMenuLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements the presenter's view callbacks. The view is injected through Dagger, and its widgets
 * are bound by ButterKnife.
 */
public class ChildChapterActivity extends BaseActivity<ChildChapterPresenter> implements ChildChapterContract.View2, View.OnClickListener {
    public static final String COMIC_CHAPTER_ACTIVITY = "ComicChapterActivity";
    public static final String IV_GOOD = "iv_good";
    /**
     * Passed as the "from" tag to loadBookInfo. showBookInfo treats only CHAPTER as a catalogue
     * request; SHARE updates just the header fields.
     */
    public static final String CHAPTER = "chapter";
    public static final String SHARE = "share";

    private View rootView;
    private ChapterDetailRvAdapter chapterAdapter;//漫画目录
    /**
     * Backing list handed to the catalogue adapter when it is built, and emptied and dropped in
     * onDestroy.
     */
    private ArrayList<ChapterListModel> chapterModels;
    private Long bookId;
    /**
     * Read from a long extra and narrowed to int before presenter.init receives it.
     */
    private int captId;
    private String adBg;
    private BookListModel bookInfo;
    private ChildReaderRvAdapter readerAdapter;
    /**
     * Pages in reading order; index i belongs to the chapter at chapterList index i.
     */
    private LinkedList<ComicPicModel> picList;
    /**
     * One entry per page, repeated once per page of a chapter, so a visible item position looks up
     * its chapter directly.
     */
    private LinkedList<DBChapters> chapterList;
    /**
     * Chapter of the newest load, or of the visible page after a scroll settles; next and previous
     * ids are read from it.
     */
    private DBChapters currentChapter;
    /**
     * Last chapter accepted by loadChapter, kept to drop repeated callbacks for the same id.
     */
    private DBChapters pendingChapter;
    private DBChapters loadedChapter;

    /**
     * modeFirst prepends a chapter (previous), modeSecond appends (next). loadChapter resets the
     * mode to modeSecond after each accepted load.
     */
    private final int modeFirst = 1;
    private final int modeSecond = 2;
    private int loadMode = modeSecond;

    private ChapterAdEntity chapterAd;
    private ScrollLinearLayoutManager layoutManager;
    BatteryReceiver batteryReceiver;
    private NetWorkChangReceiver netReceiver;
    private boolean reversed = false;//标示章节列表是否倒序
    /**
     * Idle events seen at the top and bottom edges; a count above one triggers a chapter switch.
     * Only a catalogue pick of a chapter whose getChapter is not "1" resets them.
     */
    private int topScrollCount = 0;
    private int bottomScrollCount = 0;
    /**
     * When false, a pull at either edge shows a warning instead of loading.
     */
    private boolean canSwitchChapter = true;
    /**
     * Direction of the last non-zero vertical scroll. It decides whether the first or last visible
     * page names the current chapter.
     */
    private boolean scrollingUp = false;
    /**
     * Set by a catalogue pick so that the next append jumps to position 0.
     */
    private boolean scrollToTop = false;
    private boolean jumpFromList = false;
    private boolean userScrolled = true;
    private boolean enabled = true;
    /**
     * Makes the next loadChapter empty both lists and skip the duplicate-id check.
     */
    private boolean resetPicList = false;
    /**
     * Chapters loaded since creation, never reset. onPause reports nothing while it is zero.
     */
    private int chapterReadCount = 0;
    /**
     * Chapters currently held in the lists. Once an append pushes it past 5, the oldest chapter's
     * pages are trimmed from the head.
     */
    private int picLoadCount = 0;
    /**
     * Set on every resume, so each foreground session is timed on its own.
     */
    private String readStartTime;
    private String signName = "";
    private int statusA = 0;
    private int statusB = 0;
    private String bigPicUrl;
    private String firstState = "no";
    private String secondState = "no";

    //记录当前阅读的章节id+章节名称
    private Long currentChapterId = 0L;
    private String currentChapterName = "";

    @Inject
    RxBus mBus;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;//无网络

    @BindView(R.id.rl_loading)
    RelativeLayout mRLloading;//加载等待布局
    @BindView(R.id.sb_light_seekbar)
    SeekBar mSeekbar_Light;
    @BindView(R.id.rv_chapters)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_menu)
    ReaderMenuLayout menuLayout;

    @BindView(R.id.cs_root_timeq)
    ConstraintLayout csRootTimeq;
    @BindView(R.id.ac_outtime_esolid)
    SeparatedEditTimeText timeEditText;

    @BindView(R.id.cs_root_outt)
    ConstraintLayout csRootOutt;//超时密码这个
    @BindView(R.id.ac_outtime_btn)
    Button acOuttimeBtn;

    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.rl_chapter_bottom)
    RelativeLayout rlChapterBottom;
    @BindView(R.id.rl_chapter_light_bottom)
    RelativeLayout rlChapterLightBottom;
    @BindView(R.id.swipe_target)
    RecyclerView chapterRecycleView;

    @BindView(R.id.rl_bottom)
    RelativeLayout mBottom;
    @BindView(R.id.iv_loading)//加载等待动画
            ImageView mLoading;
    @BindView(R.id.tv_loading)
    TextView mLoadingText;

    @BindView(R.id.tv_net_status)
    TextView tvNetStatus;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_batter)
    ImageView ivBatter;
    @BindView(R.id.iv_battercharge)
    ImageView ivBattercharge;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_ac_chapter)
    RelativeLayout rlAcChapter;
    @BindView(R.id.rl_chapter_info)
    RelativeLayout rlChapterInfo;
    @BindView(R.id.rl_net_status)
    RelativeLayout rlNetStatus;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.rl_powerimage)
    RelativeLayout rlPowerimage;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_topgengxin)
    TextView tvTopgengxin;
    @BindView(R.id.tv_toptitle)
    TextView tvToptitle;

    private boolean hasShown = false;
    /**
     * Holds the passcode only after the input reports completion, and is cleared after a
     * successful check.
     */
    private String outtimePassword = "";

    @Override
    public void injectDependencies() {
        // Keeps the soft keyboard hidden when the reader opens, even though the passcode field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ch_chapter);
    }




    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    /**
     * When offline, shows the no-network screen and warning and sends no requests; the retry
     * button calls this again. Otherwise it loads the chapter given to presenter.init ("default"
     * direction) and the book header, then re-checks the child-mode overlays.
     */
    @Override
    public void initData() {
        showNetworkState();
        if (!Tools.isConnected(this)) {
            showWarning("网络加载失败");
            return;
        }
        presenter.loadAdjacentChapter(Tools.getDeviceId(this), "default");
        // bookId falls back to 0 when the extra is missing, so the request then carries "0".
        presenter.loadBookInfo(bookId + "", SHARE);
        presenter.loadCommentList(bookId + "", Tools.getUidorNull(), Tools.getDeviceId(this));
        updateChildModeView();
    }

    /**
     * The extras are read before presenter.init, which needs captId. The lists must exist
     * before the reader adapter is built in initReaderRecycler.
     */
    @Override
    public void initViewsAndListener() {
        picList = new LinkedList<>();
        chapterList = new LinkedList<>();
        adBg = getIntent().getStringExtra("ad_bg");
        bookId = getIntent().getLongExtra("bookid", 0L);
        captId = (int) getIntent().getLongExtra("captid", 0L);
        signName = getIntent().getStringExtra("signname");
        presenter.init(this, captId);

        mRLloading.setVisibility(View.VISIBLE);
        mLoadingText.setText("正在加载,请稍后...");
        hideSystemUi();
        mLoading.setImageResource(R.drawable.header_animator);
        ((AnimationDrawable) mLoading.getDrawable()).start();

        initReaderRecycler();
        initBrightnessBar();
        initReceivers();
        // On a View, setting even a null click listener makes it clickable, so the loading overlay
        // swallows taps meant for the reader beneath it.
        mRLloading.setOnClickListener(null);
        initChapterList();
        initTimeEdit();
        // The same call runs again in onRestart; onStop saves the usage time.
        ChildrenModeUtils.getInstance().readUsingTimeToday();
    }

    private void hideSystemUi() {
        //隐藏导航栏，沉浸式全屏
        getWindow().getDecorView().setSystemUiVisibility(3842);
    }



    /**
     * Acts only while child mode is open; otherwise both overlays keep whatever visibility they
     * had. When inUsingTime() is false, the time overlay is shown. When it is true, the time
     * overlay is hidden and the timeout overlay is shown if inTimeOut() returns false, or hidden
     * if it returns true.
     */
    private void updateChildModeView() {
        boolean isOpen = ChildrenModeUtils.getInstance().getIsOpenChild();
        if (isOpen) {

            if (!ChildrenModeUtils.getInstance().inUsingTime()) {
                if (csRootTimeq != null) {
                    csRootTimeq.setVisibility(View.VISIBLE);
                }
            } else {
                if (csRootTimeq != null) {
                    csRootTimeq.setVisibility(View.GONE);
                }
                if (!ChildrenModeUtils.getInstance().inTimeOut()) {
                    if (csRootOutt != null) {
                        csRootOutt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (csRootOutt != null) {
                        csRootOutt.setVisibility(View.GONE);
                    }
                }
            }

        }
    }


    /**
     * Shows the no-network layer in place of the loading layer when there is no connection, and
     * hides it again once connected. The null checks cover calls made before views are bound.
     */
    void showNetworkState() {
        if (!Tools.isConnected(this)) {
            if (mRLloading != null) {
                mRLloading.setVisibility(View.GONE);
            }

            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }

        } else {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Null until a book-info response carries a non-empty big picture URL; an empty value later
     * leaves the old one in place.
     */
    public String getBigPicUrl() {
        return bigPicUrl;
    }

    /**
     * 目录是否倒序
     */
    public boolean isReversed() {
        return reversed;
    }

    /**
     * 逆转目录列表
     */
    public void reverseChapterList() {
        // Reverses the adapter's current data in place. The reversed flag is kept separately by
        // toggleChapterOrder, which flips it before calling this.
        Collections.reverse(chapterAdapter.getData());
        chapterAdapter.notifyDataSetChanged();
    }


    @Override
    public void showChapterList(List<ChapterListModel> chapters) {
        // A null or empty response leaves the catalogue panel and bottom bars as they were.
        if (null == chapters || chapters.size() == 0) {
            return;
        }
        if (null != chapterAdapter) {
            chapterAdapter.setNewData(chapters);
        }

        // Swaps the bottom bar for the catalogue panel and closes the menu so the two do not
        // overlap.
        mBottom.setVisibility(View.GONE);
        rlChapterBottom.setVisibility(View.VISIBLE);

        if (menuLayout != null && menuLayout.isShow()) {
            menuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBookInfo(BookListModel bookList, String from) {

        // Only the catalogue button's request (tagged CHAPTER) marks and scrolls to the last-read
        // chapter. from must be non-null here.
        if (from.equals(CHAPTER)) {
            if (bookList != null) {
                if (bookList.getLastReadChapter() != null && bookList.getLastReadChapter().getId() != null) {
                    if (null != chapterAdapter) {
                        chapterAdapter.setSelectedId(bookList.getLastReadChapter().getId().intValue());
                        // When the id is not in the list, findChapterPosition returns 0, so the
                        // first chapter is marked.
                        chapterAdapter.setSelectedIndex(findChapterPosition(bookList.getLastReadChapter().getId().intValue()));
                    }
                    if (chapterRecycleView != null && chapterRecycleView.getLayoutManager() != null) {
                        GridLayoutManager manager = (GridLayoutManager) chapterRecycleView.getLayoutManager();
                        // An offset of 0 places the selected chapter's row at the top of the grid.
                        manager.scrollToPositionWithOffset(chapterAdapter.getSelectedIndex(), 0);
                    }
                }
            }
        }


        // Replaced even when null, in which case the header texts keep their previous values.
        bookInfo = bookList;
        if (bookInfo != null) {
            // getIfend() equal to 1 shows a finished label with the total chapter count; any other
            // value shows an ongoing label with the latest chapter. Both texts use
            // getLastchapter().
            if (bookInfo.getIfend().intValue() == 1) {
                if (tvToptitle != null) {
                    tvToptitle.setText("完结");
                }

                if (tvTopgengxin != null && bookInfo.getLastchapter() != null) {
                    tvTopgengxin.setText("共" + bookInfo.getLastchapter() + "话");
                }


            } else {
                if (tvToptitle != null) {
                    tvToptitle.setText("连载中");
                }
                if (tvTopgengxin != null && bookInfo.getLastchapter() != null) {
                    tvTopgengxin.setText("更新至" + bookInfo.getLastchapter() + "话");
                }

            }

            if (!TextUtils.isEmpty(bookInfo.getBigpic())) {
                bigPicUrl = bookInfo.getBigpic();
            }


        }

    }

    /**
     * Linear scan for the first item whose id matches. For ids [5, 7, 9], id 9 gives 2 and id 4
     * gives 0, so a missing id cannot be told apart from the first item.
     */
    private int findChapterPosition(Integer id) {
        int position = 0;
        for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
            if (id.intValue() == (chapterAdapter.getItem(i).getId()).intValue()) {
                position = i;
                break;
            }
        }

        return position;
    }

    @BindView(R.id.iv_chapter_left)
    ImageView ivChapterLeft;
    @BindView(R.id.iv_chapter_right)
    ImageView ivChapterRight;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rlChapterorder;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    @BindView(R.id.tv_chapterinfonum)
    TextView tvChapterinfonum;

    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;
    @BindView(R.id.tv_chapterorder)
    TextView tvChapterorder;

    /**
     * Set by loadChapter; false means the incoming chapter repeated the pending one and the load
     * stopped early.
     */
    private boolean chapterChanged2 = true;

    /**
     * context must be an Activity because of the cast. bookid and captid are put as Long, matching
     * the getLongExtra reads in initViewsAndListener.
     */
    public static void launchChapter(Context context, Long bookid, Long chapterid, String bookName, String signName) {
        Intent launchIntent = new Intent(context, ChildChapterActivity.class);
        launchIntent.putExtra("bookid", bookid);
        launchIntent.putExtra("captid", chapterid);
        launchIntent.putExtra("captitle", bookName);
        launchIntent.putExtra("signname", signName);
        ((Activity) context).startActivity(launchIntent);
    }

    @OnClick({R.id.iv_back, R.id.iv_ch_qback, R.id.tv_detailpage, R.id.iv_ch_tback, R.id.rl_setting, R.id.rl_ac_chapter
            , R.id.ac_timeq_btn, R.id.ac_outtime_btn, R.id.ac_outtime_forg})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ac_timeq_btn:
                Intent intent = new Intent(this, ChildrenExitpassActivity.class);
                startActivity(intent);
                break;
            case R.id.ac_outtime_btn:
                // Sends only the text captured in textCompleted; the button is enabled only after
                // completion. The result arrives in showChapterInfo.
                submitPasscode(outtimePassword);
                break;
            case R.id.ac_outtime_forg:
                Intent intent1 = new Intent(this, ChildrenForgpassActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_ac_chapter:
                // Requests the whole catalogue as one page, starting at page 1 with a very large
                // page size, and requests book info tagged CHAPTER so showBookInfo can mark and
                // scroll to the last-read chapter.
                presenter.loadChapterList(Tools.getDeviceId(ChildChapterActivity.this), bookId + "", "1", "1000000000", "");
                presenter.loadBookInfo(bookId + "", CHAPTER);
                break;
            case R.id.rl_setting:
                rlChapterLightBottom.setVisibility(View.VISIBLE);
                if (menuLayout != null && menuLayout.isShow()) {
                    menuLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back:
            case R.id.iv_ch_qback:
            case R.id.iv_ch_tback:
                finish();
                break;
            case R.id.tv_detailpage:
                // Opens the detail page, then finishes so the reader does not stay underneath it.
                ChildComicDetaiActivity.launchComicDetail(this, bookId + "");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Unregisters the two receivers registered from initViewsAndListener before super, then
     * empties and drops the page, chapter and catalogue lists.
     */
    @Override
    protected void onDestroy() {

        unregisterReceiver(batteryReceiver);
        unregisterReceiver(netReceiver);

        if (null != chapterList) {
            chapterList.clear();
            chapterList = null;
        }

        if (null != picList) {
            picList.clear();
            picList = null;
        }

        if (null != chapterModels) {
            chapterModels.clear();
            chapterModels = null;
        }
        super.onDestroy();
    }


    /**
     * With the menu open, back only closes it and restores the status row. Returning false without
     * calling super means the back key is never tracked, so the activity stays open. In every
     * other case super handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuLayout != null && menuLayout.isShow()) {
                if (menuLayout != null && menuLayout.isShow()) {
                    menuLayout.setVisibility(View.GONE);
                    rlBottomStatus.setVisibility(View.VISIBLE);

                }

                return false;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Ends the analytics page started in onResume. Read time is the whole seconds between onResume
     * and now; for example, 10:00:00 to 10:02:30 gives 150. Nothing is reported before the first
     * chapter loads.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChildChapterActivity");
        String endTime = TimeUtils.getCurrentTime();
        if (TextUtils.isEmpty(readStartTime) || chapterReadCount == 0) {
            return;
        }

        long readTime = TimeUtils.getTimeDiff(endTime, readStartTime, 1000);
        // chapterReadCount is cumulative since creation, so a later pause reports the total for
        // all sessions, not just this one.
        AnalyticsEvents.trackActionWithTime(this, "read_time", "阅读" + chapterReadCount + "章，阅读时长" + readTime + "秒", "", "action_comice_read_time");
        reportReadEvent(readTime + "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChildrenModeUtils.getInstance().readUsingTimeToday();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildChapterActivity");
        // Also restarts the timer that onPause reads.
        readStartTime = TimeUtils.getCurrentTime();

        AnalyticsEvents.trackActionWithTime(this, "jump_read_detail", "", signName, "action_comice_chapter");

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with readUsingTimeToday in onRestart, so the child-mode usage time is saved each
        // time the reader leaves the foreground.
        ChildrenModeUtils.getInstance().saveUsingTime();
    }

    /**
     * Any edit greys out and disables the submit button. Only when the field reports completion is
     * the text stored and the button re-enabled, so an incomplete code cannot be sent.
     */
    private void initTimeEdit() {
        timeEditText.setTextChangedListener(new SeparatedEditTimeText.TextChangedListener() {
            @Override
            public void textChanged(@androidx.annotation.Nullable CharSequence text) {

                acOuttimeBtn.setBackgroundResource(R.drawable.bg_cycle_19_ffbfc0);
                acOuttimeBtn.setEnabled(false);

            }

            @Override
            public void textCompleted(@androidx.annotation.Nullable CharSequence text) {

                outtimePassword = text.toString();
                acOuttimeBtn.setBackgroundResource(R.drawable.bg_cycle_19_fe4f51);
                acOuttimeBtn.setEnabled(true);

            }
        });

    }

    /**
     * Retry button on the no-network layer; reruns the connectivity check and the initial
     * requests.
     */
    @OnClick(R.id.error_network)
    public void onViewClicked() {
        initData();
    }


    /**
     * Builds the four-column catalogue grid over chapterModels and wires chapter picks and the
     * order toggle.
     */
    private void initChapterList() {

        chapterModels = new ArrayList<>();
        chapterAdapter = new ChapterDetailRvAdapter(chapterModels, this);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        chapterRecycleView.setLayoutManager(manager);
        chapterRecycleView.addItemDecoration(new SpacesItemFourNoHeadDecoration(14));
        chapterRecycleView.setLayoutManager(manager);
        chapterRecycleView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterListModel item = chapterAdapter.getItem(position);

                if (item != null && item.getId() != null) {
                    userScrolled = true;
                    resetPicList = true;

                    scrollToTop = true;
                    if ("1".equals(item.getChapter())) {
                        jumpFromList = false;
                        chapterAdapter.setSelectedId(item.getId().intValue());
                        chapterAdapter.notifyDataSetChanged();
                        presenter.setChapterId(item.getId().intValue());
                        presenter.loadAdjacentChapter(Tools.getDeviceId(ChildChapterActivity.this), "default");
                    } else {
                        jumpFromList = true;
                        chapterAdapter.setSelectedId(item.getId().intValue());
                        chapterAdapter.notifyDataSetChanged();
                        presenter.setChapterId(item.getId().intValue());
                        presenter.loadAdjacentChapter(Tools.getDeviceId(ChildChapterActivity.this), "default");
                        topScrollCount = 0;
                        bottomScrollCount = 0;
                    }
                }
                // The catalogue panel closes after any tap on an item, even one with no id.
                if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                }
            }
        });

        rlChapterorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChapterOrder();
            }
        });
    }

    /**
     * The presenter answers through showChapterInfo; any exception thrown while starting the
     * request is dropped.
     */
    private void submitPasscode(String s) {
        try {
            presenter.loadChapterState(s);
        } catch (Exception e) {
        }
    }

    /**
     * Flips the flag first, then labels the toggle with the order the next tap will give. In
     * ascending order it offers descending, and the reverse. Finally it reverses the displayed
     * list.
     */
    public void toggleChapterOrder() {
        setReversed(!isReversed());
        if (!isReversed()) {//正序
            ivOreder2.setSelected(true);
            tvChapterorder.setText("章节倒序");
        } else {
            tvChapterorder.setText("章节正序");
            ivOreder2.setSelected(false);
        }
        reverseChapterList();
    }

    /**
     * The bar starts at the current screen brightness. The listener is attached after setProgress,
     * so that first value is not applied again; every later change is applied immediately.
     */
    private void initBrightnessBar() {
        rlChapterLightBottom.setVisibility(View.GONE);
        mSeekbar_Light.setProgress(ScreenUtil.getScreenBrightness(this));
        mSeekbar_Light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ScreenUtil.setScreenBrightness(ChildChapterActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * Static, so it holds no reference to the activity itself. The listener must be set before
     * registration because onReceive calls it without a null check.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        public BatteryListener listener;

        public interface BatteryListener {
            void onBatteryChanged(int percentage, int scale, int status);
        }

        public void setListener(BatteryListener listener) {
            this.listener = listener;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            // Raw level and scale from the battery broadcast, each 0 when absent.
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            listener.onBatteryChanged(level, scale, status);
        }

    }


    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
     * as soon as it is registered, not only on the next change.
     */
    private void registerBatteryReceiver() {
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        batteryReceiver.setListener(new BatteryReceiver.BatteryListener() {
            @Override
            public void onBatteryChanged(int percentage, int scale, int status) {
                // Integer percentage: level 45 with scale 50 gives "90%". The battery drawable's
                // level is set from the raw level, not this percentage.
                String power = percentage * 100 / scale + "%";
                //电量
                tvPower.setText(power);

                // Both charging and full show the charge badge; any other status hides it.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                    ivBattercharge.setVisibility(View.VISIBLE);
                    ivBatter.setImageResource(R.drawable.stat_sys_battery);
                    ivBatter.getDrawable().setLevel(percentage);
                } else {
                    ivBatter.setImageResource(R.drawable.stat_sys_battery);
                    ivBatter.getDrawable().setLevel(percentage);
                    ivBattercharge.setVisibility(View.GONE);
                }
            }
        });

        registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * Listens for Wi-Fi and connectivity changes. The label is updated only for a non-empty
     * network name, so the last known type stays shown otherwise.
     */
    private void registerNetReceiver() {
        IntentFilter netfilter = new IntentFilter();
        netfilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        netfilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        netfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        netReceiver = new NetWorkChangReceiver();
        netReceiver.setListener(new NetStatusListener() {
            @Override
            public void netType(String Net, String strength) {
                if (!Tools.isEmptyString(Net)) {
                    tvNetStatus.setText(Net);
                }
            }
        });

        registerReceiver(netReceiver, netfilter);
    }

    private void initReceivers() {

        registerBatteryReceiver();

        registerNetReceiver();
    }

    /**
     * The adapter is built over the same picList instance that loadChapter later passes to
     * setNewData.
     */
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    private void initReaderRecycler() {

        readerAdapter = new ChildReaderRvAdapter(picList, this);

        layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(readerAdapter);
        mRecycleView.setOnTouchListener(new ReaderTouchListener(this, new ReaderTouchListener.ReaderTouchCallback() {
            @Override
            public void onTap(int tabAreaWidth, int tabAreaHeight) {

                // A tap first closes the catalogue panel, then the brightness panel. Only when
                // neither is open does it reach the presenter, which always receives the centre
                // point (0.5, 0.5) whatever the tap area sizes are.
                if (rlChapterBottom != null && rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                } else if (rlChapterBottom != null && rlChapterLightBottom.getVisibility() == View.VISIBLE) {
                    rlChapterLightBottom.setVisibility(View.GONE);
                } else {
                    presenter.onTapArea(0.5f, 0.5f);
                }
            }

            @Override
            public void onRelease() {
            }
        }));

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onReaderScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A dy of 0 leaves the previous direction unchanged.
                if (dy < 0) {
                    scrollingUp = true;
                } else if (dy > 0) {
                    scrollingUp = false;
                }
            }


        });

    }


    /**
     * An id_next of 0 means there is no next chapter. The caller sets loadMode to modeSecond
     * first, so the result is appended. The overlays are re-checked on every pull, so a time limit
     * reached mid-read shows up here.
     */
    private void loadNextChapter() {
        if (null == currentChapter) {
            return;
        }
        int nextChapterId = currentChapter.getId_next();
        if (nextChapterId != 0) {
            presenter.setChapterId(nextChapterId);
            presenter.loadAdjacentChapter(Tools.getDeviceId(this), "up");
        } else {
            showWarning("没有下一章了");
        }
        updateChildModeView();
    }

    /**
     * Mirrors loadNextChapter, using id_last and the "down" direction; the caller sets modeFirst
     * so the result is prepended.
     */
    private void loadPreviousChapter() {
        if (null == currentChapter) {
            return;
        }
        int prevChapterId = currentChapter.getId_last();
        if (prevChapterId != 0) {
            presenter.setChapterId(prevChapterId);
            presenter.loadAdjacentChapter(Tools.getDeviceId(this), "down");
        } else {
            showWarning("没有上一章了");
        }
        updateChildModeView();
    }


    /**
     * Result of the passcode check. On success, the child-mode timer is reset, the overlays are
     * re-evaluated, and the stored code, the input field and the keyboard are cleared. On failure,
     * the server's message is shown.
     */
    @Override
    public void showChapterInfo(ResponseDateT value) {

        if (Tools.isNetSuccess(value)) {
            ChildrenModeUtils.getInstance().resetTime();
            updateChildModeView();
            outtimePassword = "";
            if (timeEditText != null) {
                timeEditText.clearText();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(timeEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }


        } else {
            ToastUtil.showToast(this, value.getMsg());
        }

    }

    @Override
    public void showNextChapter(DBChapters chapters) {
        // A chapter with no pages is not loaded; only a warning is shown.
        if (null != chapters && chapters.getPiclist() != null && chapters.getPiclist().size() > 0) {
            loadChapter(chapters);
        } else {
            showWarning("没有上一话");
        }
    }

    public void setReversed(boolean code) {
        this.reversed = code;
    }

    @Override
    public void showPrevChapter(DBChapters chapters) {
        if (null != chapters && chapters.getPiclist() != null && chapters.getPiclist().size() > 0) {
            loadChapter(chapters);
        } else {
            showWarning("没有下一话");
        }
    }

    /**
     * The no-network layer is hidden first and shown again if the chapter came back empty, so an
     * empty chapter looks the same as a network failure.
     */
    @Override
    public void showChapter(DBChapters chapters) {
        if (rlRootNonet != null) {
            rlRootNonet.setVisibility(View.GONE);
        }

        if (null != chapters && chapters.getPiclist() != null && chapters.getPiclist().size() > 0) {
            loadChapter(chapters);
        } else {
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTitle2(String chapterName) {
        if (mTitle != null) {
            mTitle.setText(chapterName);
        }

    }


    /**
     * Appends or prepends one chapter's pages to the reader list. A chapter whose id equals the
     * last one passed in is dropped unless it was picked from the chapter list, so repeated
     * callbacks for the same chapter add no duplicate pages. Ids are compared with equals on the
     * boxed value, so a null id on the pending chapter
     * would throw here.
     */
    private void loadChapter(DBChapters chapters) {

        // A null chapter changes nothing and leaves the loading overlay and loadMode as they were.
        if (null != chapters) {
            if (pendingChapter == null) {
                pendingChapter = chapters;
                chapterChanged2 = true;
            } else {
                // With pending id 12 and incoming id 12 and no reset requested, the load stops
                // here. loadMode is then not reset and the loading overlay is not hidden.
                if (pendingChapter.getId().equals(chapters.getId()) && !resetPicList) {
                    chapterChanged2 = false;
                } else {
                    pendingChapter = chapters;
                    chapterChanged2 = true;
                }
            }

            if (!chapterChanged2) {
                return;
            }

            currentChapter = chapters;
            loadedChapter = chapters;

            if (currentChapter != null && currentChapter.getName() != null) {
                setTitle2(currentChapter.getName());
                setChapterName(currentChapter.getName());
            }

            if (currentChapter != null && currentChapter.getPiclist() != null && currentChapter
                    .getPiclist().size() > 0) {
                // Both counters rise only for chapters that have pages; the title and chapter name
                // above are set even without pages.
                chapterReadCount++;
                picLoadCount++;

                if (resetPicList) {
                    // A catalogue pick restarts the window: both lists are emptied and this
                    // chapter is counted as the only one held.
                    picLoadCount = 1;

                    chapterList.clear();
                    picList.clear();

                    resetPicList = false;
                }

                List<ComicPicModel> piclist = currentChapter.getPiclist();
                // Prepending moves the previous chapter's pages in front and scrolls to its last
                // page, so reading continues upward. For an 8-page chapter, that is position 7. No
                // trimming happens in this mode.
                if (loadMode == modeFirst) {
                    picList.addAll(0, piclist);
                    readerAdapter.setNewData(picList);
                    mRecycleView.scrollToPosition(piclist.size() - 1);

                    for (ComicPicModel pic : piclist) {
                        chapterList.add(0, currentChapter);
                    }

                } else if (loadMode == modeSecond) {

                    // Trimming runs only once more than 5 chapters are held and the two lists are
                    // the same length. It counts entries whose id_next equals that of the first
                    // entry and removes that many from the head of both lists. For example, with
                    // picLoadCount 6 and a 10-page oldest chapter, 10 pages go and the count
                    // returns to 5.
                    if (null != chapterList && chapterList.size() > 0
                            && null != picList && picList.size() > 0) {
                        DBChapters firstChapter = chapterList.getFirst();

                        if (picList.size() == chapterList.size()) {
                            Integer idNext = firstChapter.getId_next();
                            if (picLoadCount > 5) {
                                int indexNum = 0;
                                for (DBChapters chapter : chapterList) {
                                    if (Objects.equals(chapter.getId_next(), idNext)) {
                                        indexNum++;
                                    }
                                }

                                for (int j = 0; j < indexNum; j++) {
                                    chapterList.remove();
                                    picList.remove();
                                }

                                picLoadCount--;
                            }
                        }
                    }

                    picList.addAll(picList.size(), piclist);
                    readerAdapter.setNewData(picList);

                    // A catalogue pick opens at the top. Otherwise, once the window holds 5 or
                    // more chapters, the list jumps to the last page before the new chapter,
                    // making up for pages trimmed from the head. With 50 pages after adding a
                    // 12-page chapter, it scrolls to position 37.
                    if (scrollToTop) {
                        mRecycleView.scrollToPosition(0);
                        scrollToTop = false;
                    } else {
                        if (picLoadCount >= 5 && picList.size() - piclist.size() > 0) {
                            mRecycleView.scrollToPosition(picList.size() - piclist.size() - 1);
                        }
                    }

                    // Adds one chapter entry per new page, keeping chapterList aligned with
                    // picList.
                    for (ComicPicModel pic : piclist) {
                        chapterList.add(currentChapter);
                    }
                }

                // Records the chapter just loaded and clears Glide's memory cache after each
                // chapter, since pages pile up in one list.
                currentChapterId = currentChapter.getId();
                currentChapterName = currentChapter.getName();
                clearImageCache();
            }
            // Any accepted load returns to append mode, hides the loading overlay and reports the
            // chapter as read.
            loadMode = modeSecond;
            mRLloading.setVisibility(View.GONE);
            presenter.reportChapterRead(currentChapter.getId() + "", this);
        }
    }

    /**
     * Also refreshes the status-bar clock, so the clock only updates when the chapter name is set.
     */
    @Override
    public void setChapterName(String chapterName) {
        if (tvChapterinfonum != null) {
            tvChapterinfonum.setText(chapterName);
        }

        if (tvTime != null) {
            long time = System.currentTimeMillis();
            tvTime.setText(Tools.timeMinute(time + ""));
        }
    }

    /**
     * Runs only when scrolling settles. The top edge is checked first, so a list that fits on
     * screen counts only as top. The first idle at an edge is merely counted; from the second on,
     * each idle there requests a chapter, because the counters are not reset after a load.
     */
    private void onReaderScrollStateChanged(RecyclerView view, int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        try {
            userScrolled = true;
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                if (!mRecycleView.canScrollVertically(-1)) {
                    topScrollCount++;
                    if (topScrollCount > 1) {
                        if (canSwitchChapter) {
                            loadMode = modeFirst;
                            loadPreviousChapter();
                        } else {
                            showWarning("看完视频解锁下一话~");
                        }
                    }
                } else if (!mRecycleView.canScrollVertically(1)) {
                    bottomScrollCount++;
                    if (bottomScrollCount > 1) {
                        if (canSwitchChapter) {
                            loadMode = modeSecond;
                            loadNextChapter();
                        } else {
                            showWarning("看完视频解锁下一话~");
                        }
                    }
                }
            }

            // The visible positions index into chapterList to find the chapter now on screen. With
            // an empty list, the position is -1 and the lookup throws, and the catch below absorbs
            // it along with any other out-of-range index.
            int firstPos = 0;
            int lastPos = 0;
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                firstPos = linearManager.findFirstVisibleItemPosition();
                lastPos = linearManager.findLastVisibleItemPosition();
            }

            if (scrollingUp) {
                currentChapter = chapterList.get(firstPos);
            } else {
                currentChapter = chapterList.get(lastPos);
            }

            if (currentChapter != null && currentChapter.getName() != null) {
                setTitle2(currentChapter.getName());
                setChapterName(currentChapter.getName());
            }

        } catch (Exception ignored) {
        }

    }

    @BindView(R.id.rl_bottom_status)
    RelativeLayout rlBottomStatus;

    /**
     * Opening the menu hides the bottom status row. Closing it also closes the catalogue panel and
     * restores the bottom bar and status row.
     */
    @Override
    public void toggleMenu() {

        if (menuLayout != null && !menuLayout.isShow()) {
            menuLayout.setVisibility(View.VISIBLE);
            rlBottomStatus.setVisibility(View.GONE);

        } else {
            if (menuLayout != null) {
                if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                    mBottom.setVisibility(View.VISIBLE);
                }
                menuLayout.setVisibility(View.GONE);
                rlBottomStatus.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Glide's clearMemory must run on the main thread, so the call is skipped on any other thread.
     */
    public void clearGlideCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearImageCache() {
        clearGlideCache(this);
    }

    /**
     * Only a CouponRewardEntity with a non-zero coupon count opens the reward dialog; any other
     * data is ignored.
     */
    @Override
    public void showComments(Object data) {

        if (data instanceof CouponRewardEntity) {
            CouponRewardEntity rewardEntity = (CouponRewardEntity) data;
            if (rewardEntity != null && rewardEntity.getCoupon() != 0) {
                new CouponGetDialog.Builder(this).setTitle("点赞成功").setCouponNum(rewardEntity.getCoupon() + "").build().showDialog();
            }
        }

    }


    /**
     * Sends user, device and read time, adding the comic and chapter ids only when the current
     * chapter has them. currentChapter is whichever chapter was last loaded or visible at pause.
     * Failures are dropped so that pausing never throws.
     */
    private void reportReadEvent(String readTime) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put(AnalyticsKeys.UID, Tools.getUidorNull());
            params.put(AnalyticsKeys.DEVICE_ID, Tools.getDeviceId(this));
            if (currentChapter != null && currentChapter.getComicid() != null) {
                String comicId = currentChapter.getComicid() + "";
                params.put(AnalyticsKeys.COMIC_ID, comicId);
            }
            if (currentChapter != null && currentChapter.getId() != null) {
                String chapterId = currentChapter.getId() + "";
                params.put(AnalyticsKeys.CHAPTER_ID, chapterId);
            }
            params.put(AnalyticsKeys.READ_TIME, readTime);
            MobclickAgent.onEvent(this, AnalyticsKeys.EVENT, params);
        } catch (Exception e) {
        }
    }

    /**
     * Defers entirely to the base class; the reader's own loading overlay is hidden in loadChapter
     * instead.
     */
    @Override
    public void hideLoading() {

        super.hideLoading();
    }
}
