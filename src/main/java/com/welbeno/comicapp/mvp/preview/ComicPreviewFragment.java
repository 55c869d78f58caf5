/*
 * Shows a bottom-sheet preview of one comic chapter: a header with title, tags, synopsis and
 * favourite toggle, the chapter's page images in a vertical list, and a footer with next-chapter,
 * unlock and favourite controls. initViewsAndListener reads the comic and chapter ids from the
 * arguments, inflates the header and footer, and wires the list and the sheet behaviour. initData
 * then asks the presenter for the preview and records the visit. The presenter answers through
 * showChapter, which fills every view via bindChapter and stores the ids used by the footer
 * buttons. The floating top bar (rlPreviewTop) is shown only while the sheet is fully expanded and
 * the user has just scrolled up, and a tap on a page can also toggle it.
 */
package com.welbeno.comicapp.mvp.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ComicPreviewReaderRvAdapter;
import com.welbeno.comicapp.base.BaseBottomSheetFragment;
import com.welbeno.comicapp.bean.comic.PreviewComicChapterEntity;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.UnCollectDialog;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览fragment
 */
public class ComicPreviewFragment extends BaseBottomSheetFragment<PreviewPresenter> implements PreviewContract.ViewContract,
        View.OnClickListener {
    /**
     * Hosts the header view, one row per page image, and the footer view, all supplied by
     * readerAdapter.
     */
    @BindView(R.id.pre_myrecycleview)
    RecyclerView preMyrecycleview;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_catalogue)
    TextView tvTopCatalogue;
    @BindView(R.id.iv_nonet_close)
    ImageView ivNonetClose;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    /**
     * Floating top bar that repeats the chapter title; the sheet callback, the idle-scroll handler
     * and toggleTopBar all switch its visibility.
     */
    @BindView(R.id.rl_preview_top)
    RelativeLayout rlPreviewTop;
    /**
     * Overlay for the no-network state; showNetworkState decides whether it is shown.
     */
    @BindView(R.id.rl_preview_root_nonet)
    RelativeLayout rlPreviewRootNonet;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    /**
     * These header and footer views stay null until initTopView and initBottomView run, which
     * is why the callbacks null-check them before use.
     */
    ImageView dialogClose, moreButton, collectButton;
    TextView titleView, contentView, headerTextView, catalogueView;
    XCFlowLayout tagLayout;
    Button nextButton;
    RelativeLayout preBottomLayout;
    private View headerView, footerView;
    private ComicPreviewReaderRvAdapter readerAdapter;
    /**
     * Read from the "id" and "chapterid" arguments; comicId must parse as a long, or the chapter
     * launches in the footer buttons throw NumberFormatException.
     */
    private String comicId, chapterId;
    /**
     * Starts empty so the adapter can be built before data arrives; bindChapter later swaps in the
     * server's list through setNewData.
     */
    private List<ComicPicModel> picList;
    private Context context;
    private LinearLayoutManager layoutManager;
    private RelativeLayout popCollectLayout, noLockLayout;
    private ImageView popCollectIcon;
    private TextView popCollectText;
    private RxAppCompatActivity rxActivity;
    private Button lockButton;
    /**
     * Filled by bindChapter; an empty string means there is no next chapter or nothing to unlock,
     * and the footer buttons then only dismiss.
     */
    private String nextChapterId, buyChapterId;
    /**
     * Stays null until the runnable posted in initViewsAndListener finds the behaviour on the
     * sheet's parent.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Keeps the top bar in step with the sheet and closes the fragment when the sheet is swiped
     * away.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any state other than expanded (dragging, settling, collapsed) hides the bar, so it
            // never floats over a partly visible sheet.
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                if (rlPreviewTop != null) {
                    rlPreviewTop.setVisibility(View.GONE);
                }
            }

            // Hidden means the user dragged the sheet off screen; without this dismiss, the dialog
            // would stay open with no visible content.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Direction of the last non-zero scroll step; read when scrolling stops to decide whether to
     * reveal the top bar.
     */
    private boolean scrollingUp = false;

    @Override
    public int getLayoutId() {
        return R.layout.comic_preview_dialog;
    }

    /**
     * When the favourite button is already selected, only the confirmation dialog runs; otherwise
     * the header and footer favourite views are marked selected at once and the presenter's
     * loadInfo is called with device id, comic id and user id.
     */
    private void toggleCollect() {
        if (collectButton != null && collectButton.isSelected()) {

            showUnCollectDialog();

        } else {
            if (null != collectButton) {
                collectButton.setSelected(true);
            }

            if (null != popCollectText) {
                popCollectText.setText(R.string.collect);
                popCollectText.setSelected(true);
            }

            if (null != popCollectIcon) {
                popCollectIcon.setSelected(true);
            }

            if (this.context != null) {

                if (null != presenter) {
                    presenter.loadInfo(Tools.getDeviceId(this.context), comicId, Tools.getUidorNull());

                }
            }
        }
    }

    /**
     * Inflates the footer and keeps references to its parts; it must run before
     * readerAdapter.addFooterView, and bindChapter needs noLockLayout and lockButton set here.
     */
    private void initBottomView() {

        getView();

        footerView = View.inflate(getActivity(), R.layout.layout_preview_bottom, null);

        noLockLayout = (RelativeLayout) footerView.findViewById(R.id.rl_no_lock);
        lockButton = (Button) footerView.findViewById(R.id.tv_lock);
        popCollectLayout = (RelativeLayout) footerView.findViewById(R.id.rl_pop_collect);
        popCollectIcon = (ImageView) footerView.findViewById(R.id.iv_pop_collect);
        nextButton = (Button) footerView.findViewById(R.id.btn_pop_next);
        popCollectText = (TextView) footerView.findViewById(R.id.tv_pop_collect);
        preBottomLayout = (RelativeLayout) footerView.findViewById(R.id.rl_pre_bottom);

        // The favourite area is routed to onClick, where it shares the case with the header's
        // favourite icon.
        popCollectLayout.setOnClickListener(this);

        //点击下一话
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextChapterId is "" or "0" when there is no next chapter; for example a value of
                // "57" opens chapter 57 of this comic, anything else shows a toast, and the sheet
                // is dismissed in both cases.
                if (context != null && !Tools.isEmptyString(nextChapterId) && !nextChapterId.equals("0")) {
                    ComicChapterActivity.launch(context, Long.parseLong(comicId), Long.parseLong("" + nextChapterId),
                            "", getPageKey());

                } else {
                    ToastUtil.showToast(context, "没有下一话");
                }
                dismissAllowingStateLoss();
            }
        });

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buyChapterId holds the current chapter id only when bindChapter found a VIP
                // chapter not yet bought; otherwise the tap just closes the sheet.
                if (context != null && !Tools.isEmptyString(buyChapterId)) {

                    ComicChapterActivity.launch(context, Long.parseLong(comicId), Long.parseLong(buyChapterId),
                            "", getPageKey());
                }
                dismissAllowingStateLoss();
            }
        });


    }

    /**
     * Inflates the header and routes its close, favourite, catalogue and more views to onClick; it
     * must run before readerAdapter.addHeaderView.
     */
    private void initTopView() {
        getView();
        headerView = View.inflate(getActivity(), R.layout.layout_preview_top, null);
        dialogClose = (ImageView) headerView.findViewById(R.id.iv_dialog_close);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        collectButton = (ImageView) headerView.findViewById(R.id.iv_dialog_collect);
        tagLayout = (XCFlowLayout) headerView.findViewById(R.id.xcflowLayout_preview);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        headerTextView = (TextView) headerView.findViewById(R.id.tv_header);
        catalogueView = (TextView) headerView.findViewById(R.id.tv_catalogue);
        moreButton = headerView.findViewById(R.id.iv_more);


        dialogClose.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        catalogueView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * 处理顶部状态条的收起
     */
    private void toggleTopBar() {
        // A tap flips the bar only while the sheet is expanded; in any other state it forces the
        // bar hidden.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (rlPreviewTop != null) {
                if (rlPreviewTop.getVisibility() == View.VISIBLE) {
                    rlPreviewTop.setVisibility(View.GONE);
                } else {
                    rlPreviewTop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (rlPreviewTop != null) {
                rlPreviewTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the confirmation dialog from string resources and needs a non-null context; touching
     * outside does not close it, so one of its two buttons must be pressed.
     */
    private void showUnCollectDialog() {
        if (context != null) {
            String unCon = this.context.getString(R.string.uncollectContent);
            String unCan = this.context.getString(R.string.uncollectCancle);
            String unConf = this.context.getString(R.string.uncollectConfirm);
            UnCollectDialog dialog = new UnCollectDialog(this.context, unCan, unConf, unCon);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new UnCollectDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    // This callback clears the selected state on both favourite views, sets the
                    // footer text to the not-favourited string and calls the presenter's loadData.
                    collectButton.setSelected(false);

                    if (popCollectIcon != null) {
                        popCollectIcon.setSelected(false);
                    }

                    if (null != popCollectText) {
                        popCollectText.setText(R.string.pUnCollect);
                        popCollectText.setSelected(false);
                    }

                    // Skipped when the fragment is detached or not yet injected, in which case
                    // only the views change.
                    if (context != null && presenter != null) {
                        presenter.loadData(Tools.getDeviceId(context), comicId, Tools.getUidorNull());
                    }
                    dialog.dismiss();
                }

                // This button only closes the dialog, so the favourite state stays as it was.
                @Override
                public void OnClickConfirm() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows the overlay and stops when there is no connection; in every other case, including a
     * reconnect on retry, the overlay is hidden.
     */
    void showNetworkState() {

        if (!Tools.isConnected(getActivity())) {
            if (rlPreviewRootNonet != null) {
                rlPreviewRootNonet.setVisibility(View.VISIBLE);//显示no net
                return;
            }

        }

        if (rlPreviewRootNonet != null) {
            rlPreviewRootNonet.setVisibility(View.GONE);//隐藏no net
        }

    }

    /**
     * Called from onCreate, before the dialog is built, so the frameless style takes effect.
     */
    public void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.MaterialFragment);

    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);

    }

    /**
     * Without arguments nothing is requested; otherwise it uses chapterId, which
     * initViewsAndListener reads from the same bundle, and the retry button calls it again.
     */
    @Override
    public void initData() {
        Bundle dataBundle = getArguments();
        if (dataBundle == null) {
            return;
        }

        showNetworkState();
        presenter.loadPreview(Tools.getDeviceId(context), chapterId, Tools.getUidorNull());
        // The chapter id is turned into a string by concatenation, so the record call gets the
        // same id used for the preview request.
        presenter.submitRecord("" + chapterId, Tools.getDeviceId(context));
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViewsAndListener() {
        // Both ids stay null if no arguments were passed, and later navigation calls would then
        // fail to parse comicId.
        Bundle dataBundle = this.getArguments();
        if (dataBundle != null) {

            comicId = dataBundle.getString("id");//获取漫画id
            chapterId = dataBundle.getString("chapterid");//获取章节id
        }

        this.setCancelable(true);


        picList = new ArrayList<>();

        // The header and footer views are built first because the adapter receives them at the end
        // of this method.
        initBottomView();
        initTopView();

        readerAdapter = new ComicPreviewReaderRvAdapter(picList, context);
        layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置排列方式
        preMyrecycleview.setLayoutManager(layoutManager);
        preMyrecycleview.setAdapter(readerAdapter);
        // On scroll steps the direction is remembered; when scrolling becomes idle,
        // updateTopOnIdle uses it.
        preMyrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateTopOnIdle(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero dy leaves the last direction unchanged, so a pure settle frame does not
                // reset it.
                if (dy < 0) {
                    scrollingUp = true;
                } else if (dy > 0) {
                    scrollingUp = false;
                }
            }
        });

        // Any registered child view in a page row toggles the top bar.
        readerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                toggleTopBar();

            }
        });

        final View bottomSheet = getView();
        //得到behavior
        bottomSheet.post(new Runnable() {
            @Override
            public void run() {
                // 设置 bottomSheet 的高度
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) bottomSheet.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
                }
                // The peek height is nine tenths of the screen height; for a 1920 px screen that
                // is 1920 × 9 / 10 = 1728 px.
                int height = (ScreenUtil.getScreenHeight(context) * 9) / 10;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(height);
                }
            }
        });

        // Added after the layout manager and adapter are set, so the header is the first row and
        // the footer the last, around the page images.
        readerAdapter.addHeaderView(headerView);
        readerAdapter.addFooterView(footerView);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * These four ids are bound by ViewBinding with debounced listeners. The header and footer ids
     * reach onClick through the plain listeners set in initTopView and initBottomView.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_catalogue, R.id.iv_nonet_close, R.id.iv_neterror_ag})
    @Override
    public void onClick(View v) {

        // Header and footer ids arrive through the plain listeners from initTopView and
        // initBottomView, and the top-bar ids through the debounced bindings; the switch merges
        // both sources.
        switch (v.getId()) {

            case R.id.iv_dialog_close:
            case R.id.iv_nonet_close:
            case R.id.iv_top_back://点击关闭
                dismissAllowingStateLoss();

                break;
            // Both the footer favourite area and the header icon run the same toggle, so both sets
            // of views stay in step.
            case R.id.rl_pop_collect:
            case R.id.iv_dialog_collect://收藏
                toggleCollect();
                break;
            case R.id.tv_catalogue:
            case R.id.iv_more:
            // All three entries open the comic's detail page and then close the sheet, even when
            // the context is null and no page opens.
            case R.id.tv_top_catalogue://进入详情页
                if (context != null) {
                    ComicDetaiActivity.startWithTitle(context, comicId, getPageKey());
                }
                dismissAllowingStateLoss();
                break;

            // Retry re-checks the network and repeats the preview request and visit record.
            case R.id.iv_neterror_ag://重试
                initData();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A null preview hides the footer bar and changes nothing else; otherwise each part of the
     * entity is bound only when present, so a partial response leaves earlier text in place.
     */
    private void bindChapter(final PreviewComicChapterEntity preview) {

        if (preview == null) {

            if (null != preBottomLayout) {
                preBottomLayout.setVisibility(View.GONE);
            }
        } else {

            // A limited-free chapter (limitfree == 1) always counts as unlocked, even if it is
            // also VIP and unbought; only VIP == 1 with if_buy == 0 shows the unlock button.
            if (preview.getLimitfree() != null && preview.getLimitfree() == 1) {

                noLockLayout.setVisibility(View.VISIBLE);
                lockButton.setVisibility(View.INVISIBLE);
                buyChapterId = "";
            } else if (preview.getVip() != null && preview.getVip() == 1 && preview.getIf_buy() != null &&
                    preview.getIf_buy() == 0) {
                //vip章节且未购买
                buyChapterId = "" + preview.getId();

                // The two footer areas swap with INVISIBLE rather than GONE, so the footer keeps
                // its height in all three cases.
                noLockLayout.setVisibility(View.INVISIBLE);
                lockButton.setVisibility(View.VISIBLE);

            } else {
                buyChapterId = "";
                noLockLayout.setVisibility(View.VISIBLE);
                lockButton.setVisibility(View.INVISIBLE);

            }

            if (preview.getComic() != null && preview.getComic().getTitle() != null) {
                if (titleView != null) {
                    titleView.setText(preview.getComic().getTitle());
                }
            }



            //分类标签
            if (preview.getComic() != null && preview.getComic().getTag() != null) {

                if (tagLayout != null) {
                    addTags(tagLayout, preview.getComic().getTag());
                }
            }

            if (preview.getComic() != null && preview.getComic().getInfo() != null) {

                if (contentView != null) {
                    contentView.setText(preview.getComic().getInfo());
                }
            }


            // The title needs both numbers; for example chapter 12 of a comic updated to 30 gives
            // "12话/更新至30话" in both the header and the top bar.
            if (preview.getChapter() != null && preview.getComic() != null && preview.getComic().getLastNumChapter() != null) {
                String strTitle = preview.getChapter() + "话" + '/' + "更新至" + preview.getComic().getLastNumChapter()
                        + "话";
                if (headerTextView != null) {
                    headerTextView.setText(strTitle);
                }

                if (tvTopTitle != null) {
                    tvTopTitle.setText(strTitle);
                }


            }
            // The footer bar becomes visible only with at least one page; a null or empty list
            // leaves the current images and footer state unchanged.
            if (null != preview.getPiclist() && preview.getPiclist().size() > 0) {

                readerAdapter.setNewData(preview.getPiclist());

                if (null != preBottomLayout) {

                    preBottomLayout.setVisibility(View.VISIBLE);
                }


            }

            // if_fav == 1 means favourited; header icon, footer icon and footer text are all set
            // from it, and the text is touched only when the footer icon exists.
            if (null != preview.getComic() && null != preview.getComic().getIf_fav()) {

                if (null != collectButton) {
                    collectButton.setSelected(preview.getComic().getIf_fav() == 1);
                }

                if (null != popCollectIcon) {
                    popCollectIcon.setSelected(preview.getComic().getIf_fav() == 1);
                    if (null != popCollectText) {

                        popCollectText.setSelected((preview.getComic().getIf_fav() == 1));
                        if (preview.getComic().getIf_fav() == 1) {
                            popCollectText.setText(R.string.collect);
                        } else {
                            popCollectText.setText(R.string.pUnCollect);

                        }
                    }

                }
            }

            // A null or zero next id becomes "", which the next button treats as no next chapter.
            if (null != preview.getId_next() && preview.getId_next() != 0) {
                nextChapterId = "" + preview.getId_next();
            } else {
                nextChapterId = "";
            }
        }
    }

    @Override
    public void showChapter(PreviewComicChapterEntity previewComicChapterEntity) {
        bindChapter(previewComicChapterEntity);

    }

    @Override
    public void showDetail(Object o) {

    }

    /**
     * Shows the favourite success toast; any exception, for example from a detached context, is
     * swallowed so the callback cannot crash the screen.
     */
    @Override
    public void showInfo(Object o) {
        try {

            ToastUtil.showToast(context, R.string.collectSucess);
        } catch (Exception ignored) {
        }

    }

    /**
     * When the preview fails, the user is sent to the comic's detail page and the sheet is closed.
     */
    @Override
    public void showError() {
        ComicDetaiActivity.startWithTitle(context, comicId, getPageKey());
        dismissAllowingStateLoss();
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * The host activity must be an RxAppCompatActivity, or this cast throws ClassCastException
     * during attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        rxActivity = (RxAppCompatActivity) activity;
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Acts only when scrolling stops: the bar appears only if the last movement was upward and the
     * sheet is expanded, and every other case hides it.
     */
    private void updateTopOnIdle(RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // If anything in the check throws, for example bottomSheetBehavior is still null
            // before the posted runnable has run, the catch falls back to hiding the bar.
            try {


                if (scrollingUp) {

                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        if (rlPreviewTop != null) {
                            rlPreviewTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlPreviewTop != null) {
                            rlPreviewTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (rlPreviewTop != null) {
                        rlPreviewTop.setVisibility(View.GONE);
                    }
                }


            } catch (Exception e) {
                if (rlPreviewTop != null) {
                    rlPreviewTop.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Sends the view a synthetic ACTION_CANCEL at (0, 0) with the current uptime, which ends any
     * touch gesture in progress in that list.
     */
    public static void cancelTouch(RecyclerView view) {
        MotionEvent e;
        e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        view.dispatchTouchEvent(e);
    }

    /**
     * 初始化分类标签
     */
    private void addTags(XCFlowLayout flowLayout, String str) {
        // Tags are split on single spaces, so "action comedy" gives two chips; the old chips are
        // removed first so repeated binds do not stack them.
        String[] tags = str == null ? new String[0] : str.split(" ");
        flowLayout.removeAllViews();

        // Every chip shares these params: wrap-content width, a 14 dp height converted to pixels,
        // and 5 px margins on all sides.
        XCFlowLayout.MarginLayoutParams tp = new XCFlowLayout.MarginLayoutParams(XCFlowLayout.LayoutParams.WRAP_CONTENT,
                Tools.dip2px(context, 14.0f));

        tp.leftMargin = 5;
        tp.rightMargin = 5;
        tp.topMargin = 5;
        tp.bottomMargin = 5;


        // An empty or null tag string leaves the layout empty after the removeAllViews above.
        if (!Tools.isEmptyString(str)) {
            for (int i = 0; i < tags.length; i++) {
                final TextView tv = new TextView(this.context);
                tv.setText(tags[i]);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        Tools.dip2px(context, 10.0f)));
                // Text size is given in raw pixels, taken from a dimension resource that is
                // converted to an integer pixel offset.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelOffset(R.dimen.app_normal_margin));
                tv.setTextColor(context.getResources().getColor(R.color.text_999999));


                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_tagbg_small));
                flowLayout.addView(tv, tp);
            }
        }
    }


}
