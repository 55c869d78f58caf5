/*
 * Shows a comic as one vertical list of picture rows. picList and the parallel chapterList hold
 * one entry per row and grow as chapters load: a directly opened chapter replaces both lists, the
 * next chapter is appended, and the previous one is prepended. Idle stops at the top or bottom
 * edge are counted, and the second one asks the presenter for the neighbouring chapter. The
 * presenter answers through showChapter, showUpChapter, showDownChapter or showVipChapter, which
 * lead either to putChapter or to the unlock layer. Each chapter gets an end row and, when ads are
 * allowed, a middle ad row. Their views come from two pools that recycleAdViews keeps filled. When
 * the visible chapter changes, progress goes to the presenter, to preferences and to the bound
 * notification service.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChapterDetailRvAdapter;
import com.welbeno.comicapp.adapter.ComicReaderRvAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterAdEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.comment.CommentPageActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.welbeno.comicapp.notice.ActiveService;
import com.welbeno.comicapp.notice.LastReadRecord;
import com.welbeno.comicapp.ad.RewardVideoManager;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AnalyticsEvents;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.PrefsManager;
import com.welbeno.comicapp.utils.ShareUtils;
import com.welbeno.comicapp.utils.SpUtils;
import com.welbeno.comicapp.widget.ReaderTouchListener;
import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.inter.NetStatusListener;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CouponGetDialog;
import com.solritec.common.client.widget.NetWorkChangReceiver;
import com.solritec.common.client.widget.SpacesItemFourNoHeadDecoration;
import com.solritec.common.client.widget.custom.ReaderMenuLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import ad.sdk.AdConfigProvider;

/**
 * 漫画阅读页: 竖向连续阅读一话的图片, 滑到底/顶两次切换下一话/上一话;
 * 章末有点赞、收藏、催更与广告(激励视频解锁下一话或信息流), 付费话由 UnlockChapterFragment 解锁。
 */
public class ComicChapterActivity extends BaseActivity<ComicChapterPresenter> implements ChapterContract.View2,
        ComicReaderRvAdapter.AdViewPool {

    /**
     * Tags passed to presenter.collectBook. showBookDetail compares against CHAPTER to tell a
     * catalogue opening from the initial load.
     */
    public static final String CHAPTER = "chapter";
    public static final String SHARE = "share";
    /**
     * Request types for loading chapters. TYPE_UP goes with setting the next chapter's id and
     * appending; TYPE_DOWN goes with the previous id and prepending.
     */
    private static final String TYPE_DEFAULT = "default";
    private static final String TYPE_UP = "up";
    private static final String TYPE_DOWN = "down";
    /**
     * ComicReaderRvAdapter 的行类型: 1 漫画图, 2 章末, 3 章中广告
     */
    private static final int ITEM_END = 2;
    /**
     * Middle ad rows are inserted by putChapter only when the chapter allows ads.
     */
    private static final int ITEM_MID_AD = 3;
    /**
     * AdViewPool 的广告类型: 1 章末信息流, 2 章中插屏
     */
    private static final int AD_FEED = 1;
    /**
     * Values the adapter passes to obtainAdView and recycleAdViews. Any value other than AD_FEED
     * selects the middle-ad pool.
     */
    private static final int AD_MID = 2;

    @Inject
    RxBus mBus;

    @BindView(R.id.rv_chapters)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_reward_comment)
    ImageView ivRewardComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_urge)
    ImageView ivUrge;
    @BindView(R.id.tv_urge)
    TextView tvUrge;
    @BindView(R.id.rl_urge)
    RelativeLayout rlUrge;
    @BindView(R.id.iv_topcollect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_chapter_left)
    ImageView ivChapterLeft;
    @BindView(R.id.iv_chapter_right)
    ImageView ivChapterRight;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    @BindView(R.id.rl_ac_chapter)
    RelativeLayout rlAcChapter;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottom;
    @BindView(R.id.sb_light_seekbar)
    SeekBar mSeekbar_Light;
    @BindView(R.id.rl_chapter_light_bottom)
    RelativeLayout rlChapterLightBottom;
    @BindView(R.id.rl_menu)
    ReaderMenuLayout menuLayout;
    @BindView(R.id.tv_toptitle)
    TextView tvToptitle;
    @BindView(R.id.tv_topgengxin)
    TextView tvTopgengxin;
    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;
    @BindView(R.id.tv_chapterorder)
    TextView tvChapterorder;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rlChapterorder;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.swipe_target)
    RecyclerView chapterRecycleView;
    @BindView(R.id.rl_chapter_bottom)
    RelativeLayout rlChapterBottom;
    @BindView(R.id.tv_chapterinfonum)
    TextView tvChapterinfonum;
    @BindView(R.id.rl_chapter_info)
    RelativeLayout rlChapterInfo;
    @BindView(R.id.tv_net_status)
    TextView tvNetStatus;
    @BindView(R.id.rl_net_status)
    RelativeLayout rlNetStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.iv_batter)
    ImageView ivBatter;
    @BindView(R.id.iv_battercharge)
    ImageView ivBattercharge;
    @BindView(R.id.rl_powerimage)
    RelativeLayout rlPowerimage;
    @BindView(R.id.rl_bottom_status)
    RelativeLayout rlBottomStatus;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.tv_loading)
    TextView mLoadingText;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout mRLloading;
    @BindView(R.id.fl_unlockchapter)
    FrameLayout frameLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_root_piao)
    RelativeLayout rlRootPiao;
    @BindView(R.id.rl_ad_piao)
    RelativeLayout rlAdPiao;
    @BindView(R.id.iv_ad_piao)
    ImageView ivAdPiao;

    /**
     * Defaults to 0 when the intent has no bookid. It is sent to the server as a decimal string in
     * most calls.
     */
    private Long bookId;
    private long captId;
    /**
     * Replaced from the intent in initViewsAndListener, where it becomes null if the extra is
     * missing.
     */
    private String signName = "";
    /**
     * Replaced only when the book detail carries a non-empty big picture, so an earlier value
     * survives a reply without one.
     */
    private String bigPicUrl;
    private BookListModel bookInfo;
    /**
     * Book-level state shown on every end row and in the menu. collected comes from the book
     * detail and onBookcaseAdded; urged comes only from a successful urge reply.
     */
    private boolean collected = false;
    private boolean urged = false;

    private ComicReaderRvAdapter readerAdapter;
    /**
     * Shared with readerAdapter, which receives it again through setNewData after each change.
     */
    private LinkedList<ComicPicModel> picList;
    /**
     * 与 picList 一一对应: 每一行所属的章节
     */
    private LinkedList<DBChapters> chapterList;
    /**
     * The chapter on screen. Set by putChapter and by idle scroll checks, and its neighbour ids
     * drive edge loading.
     */
    private DBChapters currentChapter;
    /**
     * Ids of chapters liked in this activity instance. Kept in memory only, so the list starts
     * empty each time.
     */
    private final List<Long> likedChapters = new ArrayList<>();

    /**
     * Catalogue grid shown when the catalogue button is used. reversed records whether its order
     * is flipped.
     */
    private ChapterDetailRvAdapter chapterAdapter;
    private boolean reversed = false;

    /**
     * 阅读时绑定常驻通知栏服务, 读到的章节即时显示在通知栏上; 解绑后通知栏变为"继续阅读"
     */
    private ActiveService.ActiveBinder activeBinder;
    /**
     * Keeps the binder only if it is the expected ActiveBinder type. It stays null until connected
     * and is cleared on disconnect.
     */
    private final ServiceConnection activeConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof ActiveService.ActiveBinder) {
                activeBinder = (ActiveService.ActiveBinder) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            activeBinder = null;
        }
    };

    /**
     * 下一次加载的章节接到列表头部(上一话)还是尾部
     */
    private boolean prependNext = false;
    /**
     * When true, the next putChapter clears both lists and scrolls to the top. putChapter resets
     * it, so only initData, openChapter and showChapter set it again.
     */
    private boolean replaceOnNext = true;
    /**
     * Counts idle stops at each edge. Stops elsewhere do not reset them, so the second stop at an
     * edge since the last switch triggers a load.
     */
    private int topScrollCount = 0;
    private int bottomScrollCount = 0;
    /**
     * Direction of the last non-zero scroll. It decides whether the first or the last visible row
     * names the current chapter.
     */
    private boolean scrollingUp = false;
    /**
     * 有激励视频可看时为 false: 看完视频才能进入下一话
     */
    private boolean unlockEnabled = true;

    /**
     * 付费话的请求类型, 解锁后按它放入列表
     */
    private String lockedType = TYPE_DEFAULT;
    /**
     * Created on the first locked chapter and reused afterwards. buyCurrentChapter dereferences
     * it, so showVipChapter must have run before that.
     */
    private UnlockChapterFragment unlockFragment;
    /**
     * The last floating-ad entity, read by openChapterAd when its picture is tapped.
     */
    private ChapterAdEntity chapterAd;
    /**
     * Allows one floating-ad request per chapter. It is cleared whenever currentChapter changes.
     */
    private boolean chapterAdRequested = false;

    /**
     * Loaded ad views waiting to be handed to the adapter. poll removes each view as it is taken,
     * so a view is given out once.
     */
    private final LinkedList<View> feedAdViews = new LinkedList<>();
    private final LinkedList<View> midAdViews = new LinkedList<>();
    /**
     * Blocks a second load for the same pool while one is in flight. Cleared by adLoaded on
     * success or error.
     */
    private boolean feedAdLoading = false;
    private boolean midAdLoading = false;

    /**
     * Registered in initReceivers and unregistered in onDestroy. They feed the battery and network
     * text in the bottom status bar.
     */
    private ChildChapterActivity.BatteryReceiver batteryReceiver;
    private NetWorkChangReceiver netReceiver;

    /**
     * @param bookName 漫画名, 可为 ""
     * @param signName 来源页面, 埋点用
     */
    public static void launch(Context context, Long bookid, Long chapterid, String bookName, String signName) {
        // bookid and captid are stored as long extras, which initViewsAndListener reads back with
        // getLongExtra.
        Intent intent = new Intent(context, ComicChapterActivity.class);
        intent.putExtra("bookid", bookid);
        intent.putExtra("captid", chapterid);
        intent.putExtra("captitle", bookName);
        intent.putExtra("signname", signName);
        // A context that is not an activity has no task to join, so NEW_TASK is required to start
        // from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_comic_chapter);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        picList = new LinkedList<>();
        chapterList = new LinkedList<>();
        // Missing extras become 0. The chapter id is narrowed to int for presenter.init, so an id
        // beyond int range would wrap.
        bookId = getIntent().getLongExtra("bookid", 0L);
        captId = getIntent().getLongExtra("captid", 0L);
        signName = getIntent().getStringExtra("signname");
        presenter.init(this, (int) captId);

        // The loading overlay stays up until putChapter, showVipChapter or hideLoading hides it.
        mRLloading.setVisibility(View.VISIBLE);
        mLoadingText.setText("正在加载,请稍后...");
        mLoading.setImageResource(R.drawable.header_animator);
        Drawable loadingDrawable = mLoading.getDrawable();
        // The animation is started only if the resource is an AnimationDrawable; any other
        // drawable is shown still.
        if (loadingDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) loadingDrawable).start();
        }
        menuLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        rlRootPiao.setVisibility(View.GONE);
        rlChapterBottom.setVisibility(View.GONE);

        // The reader list must exist before the ad pools are filled and before the first chapter
        // arrives.
        initReaderRecycler();
        // 先备好章末信息流与章中广告, 章末行与广告行绑定时从池中取
        recycleAdViews(AD_FEED);
        recycleAdViews(AD_MID);
        initChapterList();
        initBrightnessBar();
        initReceivers();
        // Bound for the life of the activity and unbound in onDestroy. Until the connection
        // callback arrives, saveReadProgress skips the notification update.
        ActiveService.bind(this, activeConnection);
    }

    @Override
    public void initData() {
        // Without a connection only the no-network page shows. Its retry button calls initData
        // again.
        if (!Tools.isConnected(this)) {
            mRLloading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
            return;
        }
        rlRootNonet.setVisibility(View.GONE);
        // The first reply replaces whatever is listed, for example rows left over before a retry.
        replaceOnNext = true;
        presenter.loadChapterById(Tools.getDeviceId(this), TYPE_DEFAULT);
        // With the SHARE tag, showBookDetail loads book info but leaves the catalogue selection
        // unchanged.
        presenter.collectBook(bookId + "", SHARE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initReaderRecycler() {
        // The adapter reads picList directly and takes ad views back from this activity through
        // AdViewPool.
        readerAdapter = new ComicReaderRvAdapter(picList, this);
        readerAdapter.setAdViewPool(this);
        readerAdapter.setPageSource(signName);
        // Sets the selected state of an end row's icons. The like state is per chapter, taken from
        // row pos; collect and urge apply to the whole book.
        readerAdapter.setAdClickListener(new ComicReaderRvAdapter.OnAdChildClickListener() {
            @Override
            public void onAdAction(View mIvGood, View collectIcon, View urgeIcon, int pos) {
                DBChapters chapter = chapterAt(pos);
                mIvGood.setSelected(chapter != null && likedChapters.contains(chapter.getId()));
                collectIcon.setSelected(collected);
                urgeIcon.setSelected(urged);
            }
        });
        readerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The row position maps to its chapter through chapterList, which has one entry
                // per row. Rows outside it give null, and likeChapter ignores null.
                if (id == R.id.rl_like) {
                    likeChapter(chapterAt(position));
                } else if (id == R.id.rl_collect) {
                    toggleCollect();
                } else if (id == R.id.rl_urge) {
                    urge();
                } else if (id == R.id.look_video_btn) {
                    watchRewardVideo(chapterAt(position));
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(readerAdapter);
        // A tap first closes an open catalogue or brightness panel. Only when neither is open does
        // it toggle the menu.
        mRecycleView.setOnTouchListener(new ReaderTouchListener(this, new ReaderTouchListener.ReaderTouchCallback() {
            @Override
            public void onTap(int tabAreaWidth, int tabAreaHeight) {
                // 先关掉打开着的目录或亮度面板, 都关着时切换菜单
                if (rlChapterBottom.getVisibility() == View.VISIBLE) {
                    rlChapterBottom.setVisibility(View.GONE);
                } else if (rlChapterLightBottom.getVisibility() == View.VISIBLE) {
                    rlChapterLightBottom.setVisibility(View.GONE);
                } else {
                    toggleMenu();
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
                // A dy of 0 keeps the previous direction.
                if (dy < 0) {
                    scrollingUp = true;
                } else if (dy > 0) {
                    scrollingUp = false;
                }
                // Runs on every scroll frame, so the presenter sees reading progress continuously.
                reportChapterProgress(recyclerView);
            }
        });
    }

    private void initChapterList() {
        chapterAdapter = new ChapterDetailRvAdapter(new ArrayList<ChapterListModel>(), this);
        // Four-column grid catalogue.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        chapterRecycleView.setLayoutManager(manager);
        chapterRecycleView.addItemDecoration(new SpacesItemFourNoHeadDecoration(14));
        chapterRecycleView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterListModel item = chapterAdapter.getItem(position);
                // Rows without an id only close the panel.
                if (item != null && item.getId() != null) {
                    chapterAdapter.setSelectedId(item.getId().intValue());
                    chapterAdapter.notifyDataSetChanged();
                    // openChapter clears the list and loads the chosen chapter from scratch.
                    openChapter(item.getId().intValue());
                }
                rlChapterBottom.setVisibility(View.GONE);
            }
        });
        rlChapterorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the adapter's current data in place. showChapterList applies the same
                // flag to later lists so the order stays consistent.
                reversed = !reversed;
                ivOreder2.setSelected(reversed);
                tvChapterorder.setText(reversed ? "章节正序" : "章节倒序");
                Collections.reverse(chapterAdapter.getData());
                chapterAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initBrightnessBar() {
        rlChapterLightBottom.setVisibility(View.GONE);
        // Starts the bar at the current screen brightness.
        mSeekbar_Light.setProgress(ScreenUtil.getScreenBrightness(this));
        mSeekbar_Light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the brightness, so the initial setProgress above is not
                // written back.
                if (fromUser) {
                    ScreenUtil.setScreenBrightness(ComicChapterActivity.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initReceivers() {
        batteryReceiver = new ChildChapterActivity.BatteryReceiver();
        batteryReceiver.setListener(new ChildChapterActivity.BatteryReceiver.BatteryListener() {
            @Override
            public void onBatteryChanged(int percentage, int scale, int status) {
                // A non-positive scale would divide by zero, so such updates are dropped.
                if (scale <= 0 || tvPower == null) {
                    return;
                }
                // For example, percentage 45 with scale 100 shows 45%, and with scale 200 integer
                // division shows 22%.
                tvPower.setText(percentage * 100 / scale + "%");
                // A full battery is also shown with the charging icon.
                boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                ivBattercharge.setVisibility(charging ? View.VISIBLE : View.GONE);
                ivBatter.setImageResource(R.drawable.stat_sys_battery);
                // The drawable level is set from the raw percentage, not the scaled value.
                ivBatter.getDrawable().setLevel(percentage);
            }
        });
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current level right after
        // registering.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        netFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetWorkChangReceiver();
        netReceiver.setListener(new NetStatusListener() {
            @Override
            public void netType(String net, String strength) {
                // An empty network name leaves the previous text in place.
                if (!Tools.isEmptyString(net) && tvNetStatus != null) {
                    tvNetStatus.setText(net);
                }
            }
        });
        registerReceiver(netReceiver, netFilter);
    }

    /**
     * 章末"看视频"按钮: 播放激励视频, 获得奖励后由 book/video2Chapter 解锁并接上下一话;
     * 没有可播的视频时只放行下一话(付费话照常弹出解锁层); 最后一话不放视频, 直接提示没有下一话。
     *
     * @param ended 按钮所在章末行的章节
     */
    private void watchRewardVideo(final DBChapters ended) {
        // After the last chapter no video is played; only the warning shows.
        if (!hasNext(ended)) {
            showWarning("没有下一话了");
            return;
        }
        // The adapter's preloaded video is used unless it is missing or already shown. In that
        // case RewardVideoManager supplies another.
        IRewardVideoNative video = readerAdapter.getRewardVideo();
        if (video == null || video.hasShown()) {
            video = RewardVideoManager.nextRewardVideo(this);
        }
        // With no video available, the gate opens without one: scrolling to the bottom can load
        // the next chapter, and the button is disabled.
        if (video == null) {
            setUnlockEnabled(true);
            readerAdapter.disableWatchButton();
            return;
        }
        video.setAdInteractionListener(new IRewardVideoAdStateListener() {
            // Set by onReward. The next chapter loads only when the ad closes after a verified
            // reward, so closing early does nothing.
            private boolean rewarded = false;

            @Override
            public void onRewardVideoAdLoad(IAdRequestNative adapter) {
            }

            @Override
            public void onVideoCached(IAdRequestNative adapter) {
            }

            @Override
            public void onAdShow(IAdRequestNative adapter) {
            }

            @Override
            public void onAdClick(IAdRequestNative adapter) {
            }

            @Override
            public void onVideoComplete(IAdRequestNative adapter) {
            }

            @Override
            public void onAdClose(IAdRequestNative adapter) {
                if (rewarded) {
                    afterRewardVideo(ended);
                }
            }

            @Override
            public void onReward(IAdRequestNative adapter, boolean verify) {
                rewarded = verify;
            }

            @Override
            public void onError(IAdRequestNative adapter, int errorCode, String errorMsg) {
                // A video error only warns. The gate stays as it was, and the button remains
                // usable.
                showWarning("视频加载失败");
            }

            @Override
            public void onSkippedVideo(IAdRequestNative adapter) {
            }
        });
        video.showVideoAd(this, null);
    }

    private void afterRewardVideo(DBChapters ended) {
        // Opens the gate and resets the bottom counter, then appends the next chapter. prependNext
        // is false so it lands after the ended chapter.
        setUnlockEnabled(true);
        readerAdapter.disableWatchButton();
        bottomScrollCount = 0;
        prependNext = false;
        // Uses the ended row's own chapter, not currentChapter, because the button belongs to that
        // end row.
        presenter.setChapterId(ended.getId_next());
        presenter.loadChapter(TYPE_UP, Tools.getDeviceId(this), AppUtils.getVersionName(this));
    }

    private static boolean hasNext(DBChapters chapter) {
        // A null or 0 next id both mean there is no next chapter.
        return chapter != null && chapter.getId_next() != null && chapter.getId_next() != 0;
    }

    /**
     * Public, so code outside this activity can set the gate. Inside this class it is only ever
     * set to true.
     */
    public void setUnlockEnabled(boolean enabled) {
        this.unlockEnabled = enabled;
    }

    /**
     * 激励视频按钮的背景图: 漫画大图
     */
    public String getBigPicUrl() {
        // May be null until a book detail with a big picture has arrived.
        return bigPicUrl;
    }

    /**
     * 付费话弹层的操作
     *
     * @param code 0 前往充值, 1 用阅读券解锁, 2 已购买或兑换: 重新加载本话
     */
    public void handleLoadResult(int code, String bookId) {
        // Other codes are ignored. Both reload paths pass lockedType, so an unlocked chapter is
        // placed as the locked request would have been.
        if (code == 0) {
            // 本应用内没有充值页, 未登录时先去登录
            if (!LocalDataManager.getInstance().isLogin()) {
                LoginByPasswordActivity.start(this);
            }
        } else if (code == 1) {
            presenter.queryUnlockState(lockedType, Tools.getDeviceId(this), AppUtils.getVersionName(this));
        } else if (code == 2) {
            presenter.loadChapterById(Tools.getDeviceId(this), lockedType);
        }
    }

    /**
     * 付费话弹层的"解锁本话": 用金币购买(shop/buyComicChapter), 并为本漫画开启自动解锁; 成功后弹层回调 handleLoadResult(2)
     */
    public void buyCurrentChapter() {
        if (!LocalDataManager.getInstance().isLogin()) {
            LoginByPasswordActivity.start(this);
            return;
        }
        // Uses the presenter's current chapter id, which is the locked chapter set before the
        // request.
        unlockFragment.presenter.loadFollowState(presenter.getChapterId() + "", this, "1");
    }

    private void openChapter(int chapterId) {
        // Resets the one-shot flags and both edge counters so the chosen chapter replaces the list
        // and edge counting starts fresh.
        replaceOnNext = true;
        prependNext = false;
        topScrollCount = 0;
        bottomScrollCount = 0;
        mRLloading.setVisibility(View.VISIBLE);
        presenter.setChapterId(chapterId);
        presenter.loadChapterById(Tools.getDeviceId(this), TYPE_DEFAULT);
    }

    private void loadNextChapter() {
        if (currentChapter == null) {
            return;
        }
        // Neighbour ids come from the chapter on screen; 0 or null means none.
        Integer next = currentChapter.getId_next();
        if (next != null && next != 0) {
            // The next chapter is appended, matching TYPE_UP.
            prependNext = false;
            presenter.setChapterId(next);
            presenter.loadChapterById(Tools.getDeviceId(this), TYPE_UP);
        } else {
            showWarning("没有下一话了");
        }
    }

    private void loadPreviousChapter() {
        if (currentChapter == null) {
            return;
        }
        Integer last = currentChapter.getId_last();
        if (last != null && last != 0) {
            // The previous chapter is prepended, matching TYPE_DOWN.
            prependNext = true;
            presenter.setChapterId(last);
            presenter.loadChapterById(Tools.getDeviceId(this), TYPE_DOWN);
        } else {
            showWarning("没有上一话了");
        }
    }

    /**
     * 停止滚动时: 到顶/到底两次切换上一话/下一话, 并按可见行更新当前章节
     */
    private void onReaderScrollStateChanged(RecyclerView view, int state) {
        // Only the idle state is examined, so a fling is judged where it stops.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // A short list that fits the screen is at both edges at once. The top check wins, so only
        // the previous chapter is tried.
        if (!view.canScrollVertically(-1)) {
            topScrollCount++;
            // For example, the first top stop makes the count 1; the second makes it 2, resets it
            // to 0 and loads.
            if (topScrollCount > 1) {
                topScrollCount = 0;
                loadPreviousChapter();
            }
        } else if (!view.canScrollVertically(1)) {
            bottomScrollCount++;
            if (bottomScrollCount > 1) {
                bottomScrollCount = 0;
                // The gate blocks only when a next chapter exists. On the last chapter,
                // loadNextChapter shows the no-next warning instead.
                if (unlockEnabled || !hasNext(currentChapter)) {
                    loadNextChapter();
                } else {
                    showWarning("看完视频解锁下一话~");
                }
            }
        }
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) manager;
            // Scrolling up uses the first visible row and scrolling down the last, so the chapter
            // coming onto the screen becomes current.
            DBChapters visible = chapterAt(scrollingUp ? linearManager.findFirstVisibleItemPosition()
                    : linearManager.findLastVisibleItemPosition());
            // Identity comparison works because every row of a chapter refers to the same
            // DBChapters object.
            if (visible != null && visible != currentChapter) {
                currentChapter = visible;
                chapterAdRequested = false;
                showChapterTitle(visible.getName());
                showChapterName(visible.getName());
                // Saved on every change of visible chapter, so scrolling back into an earlier
                // chapter records that chapter.
                saveReadProgress(visible);
            }
        }
    }

    /**
     * 当前章节读到的比例交给 presenter, 读到中段时它回调 onScrollRangeReached
     */
    private void reportChapterProgress(RecyclerView view) {
        if (currentChapter == null || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        // A chapter's rows are contiguous, so its first and last indexes bound it. A one-row span
        // is skipped to avoid dividing by zero.
        int first = chapterList.indexOf(currentChapter);
        int last = chapterList.lastIndexOf(currentChapter);
        if (first < 0 || last <= first) {
            return;
        }
        // For example, rows 10 to 30 with row 20 first visible gives (20-10)/(30-10) = 0.5. Before
        // or past the span, the value falls outside 0 to 1.
        presenter.onScrollProgress((float) (position - first) / (last - first), 0f);
    }

    private DBChapters chapterAt(int position) {
        // Out-of-range positions, including the -1 returned when nothing is visible, give null.
        if (position < 0 || position >= chapterList.size()) {
            return null;
        }
        return chapterList.get(position);
    }

    /**
     * 把一话的图片放进阅读列表: 替换全部、接在末尾或放到开头; 图片之后是章末行, 需要时中间插一条广告
     */
    private void putChapter(DBChapters chapter) {
        // An empty reply only hides the loader. The no-network page appears only if nothing is
        // listed yet.
        if (chapter == null || chapter.getPiclist() == null || chapter.getPiclist().isEmpty()) {
            mRLloading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(picList.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        rlRootNonet.setVisibility(View.GONE);
        // A chapter arriving means it is readable, so any unlock layer is closed.
        setUnlockLayerVisible(false);
        // Copies the picture list so the inserted rows do not change the chapter's own list.
        List<ComicPicModel> rows = new ArrayList<>(chapter.getPiclist());
        boolean vipUser = chapter.getIfvipuser() != null && chapter.getIfvipuser() == 1;
        // For example, 9 pictures put the ad at index 4, before the fifth picture. A single
        // picture gets no ad.
        if (chapter.getIfshowad() != null && chapter.getIfshowad() == 1 && rows.size() > 1) {
            ComicPicModel midAd = new ComicPicModel();
            midAd.setItemType(ITEM_MID_AD);
            midAd.setVip(vipUser);
            rows.add(rows.size() / 2, midAd);
        }
        // Every chapter ends with an end row, whose children the click listener maps to like,
        // collect, urge and video.
        ComicPicModel end = new ComicPicModel();
        end.setItemType(ITEM_END);
        end.setVip(vipUser);
        rows.add(end);

        if (replaceOnNext) {
            picList.clear();
            chapterList.clear();
        }
        // Prepending applies only to an existing list. When replacing, rows are always appended.
        if (prependNext && !replaceOnNext) {
            picList.addAll(0, rows);
            for (int i = 0; i < rows.size(); i++) {
                // addFirst once per row keeps chapterList the same length and order as picList.
                chapterList.addFirst(chapter);
            }
            readerAdapter.setNewData(picList);
            // Moves to the new chapter's last row, for example position 11 after 12 added rows, so
            // the reader stays near the join instead of at the top.
            mRecycleView.scrollToPosition(rows.size() - 1);
        } else {
            picList.addAll(rows);
            for (int i = 0; i < rows.size(); i++) {
                chapterList.addLast(chapter);
            }
            readerAdapter.setNewData(picList);
            if (replaceOnNext) {
                mRecycleView.scrollToPosition(0);
            }
        }
        // Both flags are one-shot, so each load must set them again.
        replaceOnNext = false;
        prependNext = false;
        currentChapter = chapter;
        // The newly placed chapter may request its own floating ad.
        chapterAdRequested = false;
        mRLloading.setVisibility(View.GONE);
        saveReadProgress(chapter);
    }

    /**
     * 记下读到的章节: 服务端的最近阅读与阅读记录, 以及本地给通知栏"继续阅读"用的记录
     */
    private void saveReadProgress(DBChapters chapter) {
        // Chapters without an id are not recorded anywhere.
        if (chapter.getId() == null) {
            return;
        }
        presenter.downloadChapters(chapter.getId() + "", getApplicationContext());
        presenter.shareChapter(bookId + "", Tools.getUidorNull(), Tools.getDeviceId(this));
        LastReadRecord record = new LastReadRecord(bookId + "", chapter.getId() + "",
                bookInfo != null ? bookInfo.getTitle() : null, chapter.getName(),
                bookInfo != null ? bookInfo.getPic() : null);
        // Stored as JSON under LAST_COMIC_DATA. Title and image are null until the book detail has
        // arrived.
        PrefsManager.getInstance().putString(SpUtils.LAST_COMIC_DATA, new Gson().toJson(record));
        // The notification falls back to the app name when the book title is not known yet.
        if (activeBinder != null) {
            activeBinder.updateReading(record.getBookId(), record.getChapterId(),
                    record.getTitle() != null ? record.getTitle() : getString(R.string.app_name),
                    record.getBrief(), record.getImageUrl());
        }
    }

    private void likeChapter(DBChapters chapter) {
        if (chapter == null || chapter.getId() == null) {
            return;
        }
        // The id is recorded before the request is sent and is not removed here if the request
        // fails.
        if (likedChapters.contains(chapter.getId())) {
            showToast("已经赞过了");
            return;
        }
        likedChapters.add(chapter.getId());
        // Refreshes the end rows so the like icon shows selected at once.
        readerAdapter.notifyDataSetChanged();
        presenter.unlockChapter(Tools.getDeviceId(this), Tools.getUidorNull(), Tools.getTokenorNull(), chapter.getId() + "");
    }

    private void toggleCollect() {
        // Removal updates the state immediately. Adding waits for onBookcaseAdded to set
        // collected.
        if (collected) {
            presenter.loadChapterList(Tools.getDeviceId(this), bookId + "");
            collected = false;
            showCollectState();
        } else {
            presenter.reportChapterError(Tools.getDeviceId(this), bookId + "");
        }
    }

    private void urge() {
        presenter.saveReadProgress(Tools.getDeviceId(this), bookId + "", AppUtils.getVersionName(this));
    }

    private void showCollectState() {
        if (ivCollect != null) {
            ivCollect.setSelected(collected);
        }
        if (tvCollect != null) {
            tvCollect.setText(collected ? "已收藏" : "收藏");
        }
        readerAdapter.notifyDataSetChanged();
    }

    private void shareBook() {
        if (bookInfo == null || bookInfo.getId() == null) {
            return;
        }
        // An empty book title gives an empty share title.
        String title = Tools.isEmptyString(bookInfo.getTitle()) ? "" : "快来～安利你一部超好看的漫画《" + bookInfo.getTitle() + "》";
        String url = "https://www.app.example/comic22/share/comic?id=" + bookInfo.getId();
        ShareUtils.sharePopupWeb(this, rlRoot, url, bookInfo.getPic() != null ? bookInfo.getPic() : "", title,
                bookInfo.getInfo() != null ? bookInfo.getInfo() : "", null);
        presenter.cacheChapter("1", bookId + "", Tools.getUidorNull());
    }

    @OnClick({R.id.iv_back, R.id.rl_comment, R.id.rl_urge, R.id.rl_collect, R.id.rl_detail, R.id.rl_setting,
            R.id.rl_ac_chapter, R.id.iv_ad_piao, R.id.tv_detailpage, R.id.iv_sharetop, R.id.iv_lock_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_comment:
                CommentPageActivity.startWithUser(this, bookId + "");
                break;
            case R.id.rl_urge:
                urge();
                break;
            case R.id.rl_collect:
                toggleCollect();
                break;
            case R.id.rl_detail:
            case R.id.tv_detailpage:
                ComicDetaiActivity.startWithTitle(this, bookId + "", bookInfo != null ? bookInfo.getTitle() : "");
                break;
            case R.id.rl_setting:
                // Opening the brightness panel hides the menu; a tap or back then closes the
                // panel.
                rlChapterLightBottom.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_ac_chapter:
                // 一次取全部目录
                presenter.submitChapterOrder(Tools.getDeviceId(this), bookId + "", "1", "1000000000", "");
                // The CHAPTER tag lets showBookDetail select the last-read chapter in the
                // catalogue.
                presenter.collectBook(bookId + "", CHAPTER);
                break;
            case R.id.iv_ad_piao:
                openChapterAd();
                break;
            case R.id.iv_sharetop:
                shareBook();
                break;
            case R.id.iv_lock_close:
                setUnlockLayerVisible(false);
                // Closing the unlock layer with nothing to read leaves the activity.
                if (picList.isEmpty()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 无网络页的重试
     */
    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked() {
        // Shows the loader before retrying; initData hides it again if still offline.
        mRLloading.setVisibility(View.VISIBLE);
        initData();
    }

    private void openChapterAd() {
        // The floating ad is hidden on tap, whatever it leads to.
        rlRootPiao.setVisibility(View.GONE);
        if (chapterAd == null || chapterAd.getType() == null) {
            return;
        }
        // Type 1 opens a comic, at its chapter when one is given and otherwise on its detail page.
        // Any other type opens the url if one is present.
        if (chapterAd.getType() == 1 && chapterAd.getDid() != null) {
            if (chapterAd.getChapterid() != null && chapterAd.getChapterid() != 0) {
                // Starts this activity again for the target comic, with getPageKey passed as
                // signName.
                launch(this, Long.valueOf(chapterAd.getDid()), Long.valueOf(chapterAd.getChapterid()), "", getPageKey());
            } else {
                ComicDetaiActivity.startWithTitle(this, chapterAd.getDid() + "", "");
            }
        } else if (!Tools.isEmptyString(chapterAd.getUrl())) {
            SecWebViewActivity.startWithUrl(this, chapterAd.getUrl());
        }
    }

    // ******************************* ChapterContract.View2 *******************************

    @Override
    public void showChapter(DBChapters chapter) {
        // A default load replaces the whole list.
        replaceOnNext = true;
        putChapter(chapter);
    }

    /**
     * "up": 下一话, 接在末尾
     */
    public void showUpChapter(DBChapters chapter) {
        prependNext = false;
        putChapter(chapter);
    }

    /**
     * "down": 上一话, 放到开头
     */
    public void showDownChapter(DBChapters chapter) {
        prependNext = true;
        putChapter(chapter);
    }

    /**
     * 付费且未购买的话: 弹出解锁层
     */
    public void showVipChapter(String type, DBChapters chapter) {
        // Remembered so handleLoadResult can reload or query with the same type.
        lockedType = type;
        mRLloading.setVisibility(View.GONE);
        if (unlockFragment == null) {
            unlockFragment = UnlockChapterFragment.newInstance();
        }
        if (!unlockFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_unlockchapter, unlockFragment)
                    .commitNowAllowingStateLoss();
        }
        setUnlockLayerVisible(true);
        unlockFragment.setChapterData(bookId + "", chapter);
    }

    private void setUnlockLayerVisible(boolean visible) {
        frameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The close button is looked up on each call.
        findViewById(R.id.iv_lock_close).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showCouponTip(Long usedNum, Long couponNum) {
        // For example, usedNum 1 and couponNum 3 report one coupon used and 3 left. A null
        // couponNum drops the remaining part.
        showWarning("已使用" + usedNum + "张阅读券解锁本话" + (couponNum != null ? "，剩余" + couponNum + "张" : ""));
    }

    public void showChapterTitle(String chapterName) {
        if (mTitle != null && chapterName != null) {
            mTitle.setText(chapterName);
        }
    }

    public void showChapterName(String chapterName) {
        if (tvChapterinfonum != null && chapterName != null) {
            tvChapterinfonum.setText(chapterName);
        }
        if (tvTime != null) {
            // Refreshes the clock in the status bar whenever the chapter name changes.
            tvTime.setText(Tools.timeMinute(System.currentTimeMillis() + ""));
        }
    }

    @Override
    public void showChapterList(List<ChapterListModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Applies the current order so a fresh list matches the toggle.
        if (reversed) {
            Collections.reverse(list);
        }
        chapterAdapter.setNewData(list);
        // Highlights the chapter on screen in the catalogue.
        if (currentChapter != null && currentChapter.getId() != null) {
            chapterAdapter.setSelectedId(currentChapter.getId().intValue());
        }
        rlChapterBottom.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * @param from SHARE: 进入时的漫画信息; CHAPTER: 打开目录时, 定位到上次读的话
     */
    public void showBookDetail(BookListModel book, String from) {
        if (book == null) {
            return;
        }
        bookInfo = book;
        // An if_fav of 1 means collected; any other value, including null, means not.
        collected = book.getIf_fav() != null && book.getIf_fav() == 1;
        showCollectState();
        if (!TextUtils.isEmpty(book.getBigpic())) {
            bigPicUrl = book.getBigpic();
        }
        if (tvToptitle != null) {
            // An ifend of 1 shows the book as finished and the last chapter as the total;
            // otherwise it reads as ongoing.
            tvToptitle.setText(book.getIfend() != null && book.getIfend() == 1 ? "完结" : "连载中");
        }
        if (tvTopgengxin != null && book.getLastchapter() != null) {
            tvTopgengxin.setText((book.getIfend() != null && book.getIfend() == 1 ? "共" : "更新至") + book.getLastchapter() + "话");
        }
        if (CHAPTER.equals(from) && book.getLastReadChapter() != null && book.getLastReadChapter().getId() != null) {
            chapterAdapter.setSelectedId(book.getLastReadChapter().getId().intValue());
            chapterAdapter.notifyDataSetChanged();
        }
    }

    public void showCouponReward(CouponRewardEntity reward) {
        // A coupon count of 0 gives a plain toast instead of the coupon dialog.
        if (reward != null && reward.getCoupon() != 0) {
            new CouponGetDialog.Builder(this).setTitle("点赞成功").setCouponNum(reward.getCoupon() + "").build().showDialog();
        } else {
            showToast("点赞成功");
        }
    }

    public void showUrgeResult(ResponseDateT response) {
        // Only a successful reply marks the book as urged. A failure shows the server message if
        // there is one, and a null reply shows nothing.
        if (response != null && Tools.isNetSuccess(response)) {
            urged = true;
            if (ivUrge != null) {
                ivUrge.setSelected(true);
            }
            readerAdapter.notifyDataSetChanged();
            ToastUtil.showToast(this, "催更成功，作者大大已收到");
        } else if (response != null && response.getMsg() != null) {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    public void onUrgeError() {
        showWarning("请求异常请重试");
    }

    public void onBookcaseAdded(String msg) {
        collected = true;
        showCollectState();
        ToastUtil.showToast(this, R.string.collectSucess);
    }

    public void showMarkReadResult(Object result) {
    }

    @Override
    public void showChapterAd(ChapterAdEntity entity) {
        chapterAd = entity;
        // Shown only when if_show is 1 and a picture is given. The entity is stored first either
        // way.
        if (entity == null || entity.getIf_show() == null || entity.getIf_show() != 1 || Tools.isEmptyString(entity.getPic())) {
            rlRootPiao.setVisibility(View.GONE);
            return;
        }
        ImageLoaderUtil.LoadImage(this, entity.getPic(), ivAdPiao);
        rlRootPiao.setVisibility(View.VISIBLE);
    }

    public void onChapterAdError() {
        rlRootPiao.setVisibility(View.GONE);
    }

    /**
     * 读到一话的中段: 每话取一次飘浮广告
     */
    public void onScrollRangeReached() {
        // Runs at most once per chapter, until currentChapter changes and clears the flag.
        if (chapterAdRequested || currentChapter == null || currentChapter.getId() == null) {
            return;
        }
        chapterAdRequested = true;
        presenter.deleteChapter(currentChapter.getId() + "");
    }

    public void toggleMenu() {
        // The menu and the bottom status bar are shown alternately. Closing the menu also closes
        // the catalogue.
        if (!menuLayout.isShow()) {
            menuLayout.setVisibility(View.VISIBLE);
            rlBottomStatus.setVisibility(View.GONE);
        } else {
            rlChapterBottom.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            rlBottomStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mRLloading != null) {
            mRLloading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
    }

    // ******************************* 广告池 *******************************

    @Override
    public LinkedList<View> obtainAdViews(int count) {
        LinkedList<View> views = new LinkedList<>();
        // Takes up to count views from the middle-ad pool, fewer or none if the pool runs short.
        while (views.size() < count && !midAdViews.isEmpty()) {
            views.add(midAdViews.poll());
        }
        return views;
    }

    @Override
    public View obtainAdView(int adType) {
        // poll returns null when the chosen pool is empty.
        return adType == AD_FEED ? feedAdViews.poll() : midAdViews.poll();
    }

    @Override
    public void recycleAdViews(int adType) {
        if (adType == AD_FEED) {
            // Loads only when the pool is empty and no load is in flight, so repeated calls during
            // a load are ignored.
            if (!feedAdLoading && feedAdViews.isEmpty()) {
                feedAdLoading = true;
                loadAdViews(AdConfigProvider.CHAPTER_SCENE, feedAdViews, AD_FEED);
            }
        } else if (!midAdLoading && midAdViews.isEmpty()) {
            midAdLoading = true;
            loadAdViews(AdConfigProvider.CHAPTER_MID_SCENE, midAdViews, AD_MID);
        }
    }

    private void loadAdViews(String sceneId, final LinkedList<View> pool, final int adType) {
        AdSdk.loadAd(this, sceneId, new AdViewListener() {
            @Override
            public void onError(IAdRequestNative adRequestNative, int code, String error) {
                adLoaded(adType);
            }

            @Override
            public void onLoadedView(IAdRequestNative adRequestNative, List<View> views) {
                // The loading flag is cleared first, so a later recycle can reload. Views arriving
                // after finish are dropped.
                adLoaded(adType);
                if (!isFinishing() && views != null) {
                    pool.addAll(views);
                }
            }
        }, null, null);
    }

    private void adLoaded(int adType) {
        if (adType == AD_FEED) {
            feedAdLoading = false;
        } else {
            midAdLoading = false;
        }
    }

    // ******************************* 生命周期 *******************************

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ComicChapterActivity");
        // Logs a timed event tagged with the page that opened the reader.
        AnalyticsEvents.trackActionWithTime(this, "jump_read_detail", "", signName, "action_comice_chapter");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ComicChapterActivity");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registrations in initReceivers.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(netReceiver);
        ActiveService.unbind(this, activeConnection);
        super.onDestroy();
    }

    /**
     * 菜单或面板打开时, 返回键先关闭它们
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes open panels first, then the menu, and only then falls through to the
            // default handling.
            if (rlChapterBottom.getVisibility() == View.VISIBLE || rlChapterLightBottom.getVisibility() == View.VISIBLE) {
                rlChapterBottom.setVisibility(View.GONE);
                rlChapterLightBottom.setVisibility(View.GONE);
                return true;
            }
            if (menuLayout.isShow()) {
                toggleMenu();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
