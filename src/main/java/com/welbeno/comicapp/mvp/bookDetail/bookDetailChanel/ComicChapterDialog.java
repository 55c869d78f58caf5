/*
 * Shows a comic's chapters in a bottom sheet that opens at nine tenths of the screen height, and
 * lets the reader open a chapter, like it, flip the list order, or jump to the last-read or final
 * rows. initViewsAndListener wires the adapter and listeners, then initData checks connectivity
 * and asks the ChapterDetailPresenter for the book detail and the first chapter page. The view
 * callbacks fill the list: showBookDetail marks the last-read chapter, showChapters replaces the
 * rows, and appendChapters adds load-more pages. currentPage and loadingMore are shared by
 * loadMoreChapters, appendChapters, hideLoading and onPause to track paging and a pending
 * load-more.
 */
package com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChapterDetailRvAdapter;
import com.welbeno.comicapp.base.BaseBottomSheetFragment;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.utils.PageTracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.DetailFloatLinearLayout;
import com.solritec.common.client.widget.SpacesItemVerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ComicChapterDialog extends BaseBottomSheetFragment<ChapterDetailPresenter>
        implements BookDetailContract.ChapterView {

    public static final String TAG = "ChapterDetailFragment";

    /**
     * Read from the "newsid" argument in initViewsAndListener; it is parsed as a long when a
     * chapter is opened, so it must be numeric there.
     */
    private String newsId;
    /**
     * Stored by onAttach(Context) and used for the screen height, connectivity checks and the book
     * detail request.
     */
    private Context context;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request on load-more: 1 until showChapters sets it to 2, then raised by one for
     * each non-empty appendChapters.
     */
    private int currentPage = 1;
    private int defaultPage = 1;
    private int selectedIndex = 0;
    /**
     * True from loadMoreChapters until appendChapters, hideLoading or onPause clears it.
     */
    private boolean loadingMore = false;
    /**
     * Starts false; toggleChapterOrder flips it and reverses the loaded rows to match.
     */
    private boolean descending;

    // stores the chapter list for Recycler View
    private List<ChapterListModel> chapterList;
    /**
     * Created over chapterList, later fed through setNewData and addData.
     */
    private ChapterDetailRvAdapter chapterAdapter;
    /**
     * Host activity cast in onAttach(Activity), so a host that is not an RxAppCompatActivity
     * throws ClassCastException; used here only for page tracking.
     */
    private RxAppCompatActivity activity2;
    /**
     * Taken from the parent view's CoordinatorLayout params once the posted runnable runs; null
     * until then.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;

    @BindView(R.id.ll_floatbottom)
    DetailFloatLinearLayout llFloatbottom;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;

    @BindView(R.id.tv_toast)
    TextView mTvToast;

    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;

    @BindView(R.id.rl_chapterorder)
    RelativeLayout rl_chapterorder;

    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;

    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;

    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;

    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;

    @BindView(R.id.tv_chapterorder)
    TextView tv_chapterorder;

    @BindView(R.id.v_index)
    View vIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter_detail;
    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    /**
     * Linear search for the row whose chapter id equals the adapter's selected id. For example,
     * selected id 57 held by the fourth row returns 3. No match, an empty adapter or any
     * exception, such as a null id, falls back to 0, the top row.
     */
    private int getSelectedChapterPosition() {
        try {
            if (chapterAdapter == null || chapterAdapter.getItemCount() <= 0) {
                return 0;
            }

            for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
                if (chapterAdapter.getSelectedId() == chapterAdapter.getItem(i).getId().longValue()) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void initViewsAndListener() {
        // Requires arguments carrying "newsid"; with no arguments this throws.
        newsId = getArguments().getString("newsid");
        chapterList = new ArrayList<>();

        llFloatbottom.setVisibility(View.VISIBLE);

        chapterAdapter = new ChapterDetailRvAdapter(chapterList, getActivity());
        mRecyclerView.addItemDecoration(new SpacesItemVerDecoration(Tools.dp2px(getActivity(), 12f)));
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chapterAdapter);
        // Reaching the end of the list triggers loadMoreChapters, which asks for currentPage.
        chapterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreChapters();
            }
        }, mRecyclerView);

        // Choosing a chapter in the adapter scrolls that chapter into view.
        chapterAdapter.setOnChapterSelectListener(new ChapterDetailRvAdapter.OnChapterSelectListener() {
            @Override
            public void onChapterSelected(int i) {
                scrollToSelectedChapter();
            }
        });

        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterListModel bookListModel = (ChapterListModel) adapter.getItem(position);
                switch (view.getId()) {

                    // A tap on a row or its title opens the reader for this chapter and closes the
                    // sheet; the sheet closes even when the chapter has no id.
                    case R.id.rl_root:
                    case R.id.tv_title:
                        if (bookListModel != null && bookListModel.getId() != null) {
                            ComicChapterActivity.launch(getActivity(),
                                    Long.valueOf(Long.parseLong(newsId)),
                                    bookListModel.getId(),
                                    "",
                                    getPageKey());

                        }
                        dismiss();
                        break;

                    // Like handling: the icon's selected state blocks a second like only while
                    // this row view stays on screen.
                    case R.id.iv_good:
                        TextView tvCoinIndex = (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_goodnum);

                        if (!view.isSelected()) {
                            view.setSelected(true);
                            if (bookListModel != null && bookListModel.getNum_love() != null) {
                                // The count is raised locally before the server call, so 41 shows
                                // as 42 at once. When num_love is null the count stays as it is,
                                // but the like is still sent if the id exists.
                                bookListModel.setNum_love(bookListModel.getNum_love() + 1L);
                                bookListModel.setIf_love(1);
                                if (tvCoinIndex != null) {
                                    tvCoinIndex.setText(bookListModel.getNum_love() + "");
                                }
                            }

                            if (bookListModel != null && bookListModel.getId() != null) {
                                // Upload the like to the server
                                presenter.claimCouponReward(Tools.getDeviceId(getActivity()), Tools.getUidorNull(),
                                        Tools.getTokenorNull(), bookListModel.getId() + "");
                            }
                        } else {
                            // Shows a toast when the icon is already selected.
                            showToast("已经赞过了");
                        }
                        break;
                }
            }
        });

        llFloatbottom.setOnFloatBottomClickListener(new DetailFloatLinearLayout.FloatButtomOnclickListener() {
            @Override
            public void onClickLocation(View view) {
                // Both float buttons send a tracking event with an empty map, then scroll. Any
                // exception, including one from tracking, is swallowed and skips the scroll.
                try {
                    HashMap<String, String> maps = new HashMap<>();
                    PageTracker.trackEventWithPages(activity2, Tools.getUidorNull(), maps);
                    scrollToSelectedChapter();
                } catch (Exception e) {
                }
            }

            @Override
            public void onClickScroll(View view) {
                try {
                    HashMap<String, String> maps = new HashMap<>();
                    PageTracker.trackEventWithPages(activity2, Tools.getUidorNull(), maps);
                    scrollToBottom();
                } catch (Exception e) {
                }
            }
        });

        final View rootView = getView();
        // Posted so the sheet's parent exists; its CoordinatorLayout params hold the
        // BottomSheetBehavior that sets the peek height.
        rootView.post(new Runnable() {
            @Override
            public void run() {

                View parent = (View) rootView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                bottomSheetBehavior = (BottomSheetBehavior<View>) behavior;
                int screenHeight = ScreenUtil.getScreenHeight(context);
                // open the sheet at 90% of the screen height
                final int axis = screenHeight * 9 / 10;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(axis);
                }
            }
        });
    }

    /**
     * The close button uses dismissAllowingStateLoss, so closing after the activity has saved its
     * state does not throw.
     */
    @OnClick({R.id.rl_chapterorder, R.id.iv_dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chapterorder:
                toggleChapterOrder();
                break;

            case R.id.iv_dialog_close:
                dismissAllowingStateLoss();
                break;

            default:
                break;
        }
    }

    /**
     * Flips the flag first, then updates the icon and label to match it, then reverses the rows
     * already loaded; pages appended later by addData go on the end.
     */
    public void toggleChapterOrder() {

        setDescending(!isDescending());
        HashMap<String, String> maps = new HashMap<>();
        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), maps);
        if (!isDescending()) {
            ivOreder2.setSelected(true);
            tv_chapterorder.setText("章节正序");
        } else {
            ivOreder2.setSelected(false);
            tv_chapterorder.setText("章节倒序");
        }
        reverseChapterList();
    }

    /**
     * Reverses the adapter's own list in place and redraws every row; a null or empty list is left
     * alone.
     */
    public void reverseChapterList() {
        if (chapterAdapter != null && chapterAdapter.getData() != null && chapterAdapter.getData().size() > 0) {
            Collections.reverse(chapterAdapter.getData());
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page "1" with size "10000" in "down" mode.
     */
    public void refreshChapters() {
        presenter.loadChapters(Tools.getDeviceId(getActivity()), newsId, "1", "10000", "down");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle();
    }

    /**
     * Called from onCreate because setStyle must run before the dialog is created.
     */
    public void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.MaterialFragment);
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
    }

    public boolean isDescending() {
        return this.descending;
    }


    /**
     * Marks the last-read chapter. The long id is narrowed with intValue, and any exception is
     * swallowed.
     */
    @Override
    public void showBookDetail(BookListModel result) {
        try {
            // highlight the last read chapter
            if (result != null && result.getLastReadChapter() != null && result.getLastReadChapter().getId() != null) {
                selectChapter(result.getLastReadChapter().getId().intValue());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the id on the adapter and redraws every row; scrolling is left to the adapter's
     * select listener or the float button.
     */
    public void selectChapter(int lastReadChapterId) {
        try {
            if (chapterAdapter == null) {
                return;
            }
            chapterAdapter.setSelectedId(lastReadChapterId);
            chapterAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Sets loadingMore so that hideLoading or onPause can mark this request failed, then asks for
     * currentPage in "up" mode with size "10000".
     */
    public void loadMoreChapters() {
        loadingMore = true;
        presenter.loadChapters(Tools.getDeviceId(getActivity()), newsId,
                currentPage + "", "10000", "up");
    }

    /**
     * The retry button on the no-network panel simply reruns initData.
     */
    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_neterror_ag:
                initData();
                break;

            default:
                break;
        }
    }

    /**
     * Relies on newsId having been read in initViewsAndListener. When offline it shows the
     * no-network panel and a toast and sends nothing; otherwise it requests the book detail and
     * page "1" in "default" mode.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }

        showNetworkState();
        if (!Tools.isConnected(getActivity())) {
            showToast("网络加载失败");
            return;
        }

        presenter.loadBookDetail(newsId, context);
        presenter.loadChapters(Tools.getDeviceId(getActivity()), newsId, "1", "10000", "default");
    }

    /**
     * Scrolls to the second-to-last row, so 50 rows scroll to index 48.
     */
    public void scrollToBottom() {
        try {
            if (chapterAdapter == null || chapterAdapter.getItemCount() <= 0 || layoutManager == null) {
                return;
            }

            layoutManager.scrollToPosition(chapterAdapter.getItemCount() - 2);
        } catch (Exception e) {
        }
    }

    /**
     * Stops when the adapter reports a negative selected index; otherwise it scrolls to the row
     * found by getSelectedChapterPosition, which is the top row when no id matches.
     */
    public void scrollToSelectedChapter() {
        try {
            if (chapterAdapter == null || chapterAdapter.getSelectedIndex() < 0 || layoutManager == null) {
                return;
            }

            layoutManager.scrollToPosition(getSelectedChapterPosition());
        } catch (Exception e) {
        }
    }

    @Override
    public void showChapters(List<ChapterListModel> result) {

        // Set before the empty check, so even an empty first page makes the next load-more ask for
        // page 2.
        currentPage = 2;

        if (result == null || result.size() == 0) {
            return;
        }

        chapterAdapter.setNewData(result);
        scrollToSelectedChapter();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // A load-more still pending when loading ends puts the adapter's load-more footer into its
        // failed state and clears the flag.
        if (loadingMore == true && chapterAdapter != null) {
            loadingMore = false;
            chapterAdapter.loadMoreFail();
        }
    }

    @Override
    public void appendChapters(List<ChapterListModel> result) {

        // The flag is cleared first. An empty or null page ends load-more with a toast; otherwise
        // the footer completes, currentPage goes up by one, for example 2 to 3, and the rows are
        // appended.
        loadingMore = false;
        if (result == null || result.size() == 0) {
            if (chapterAdapter != null) {
                chapterAdapter.loadMoreEnd();
            }
            showToast("没有更多数据");
            return;
        }

        if (chapterAdapter != null) {
            chapterAdapter.loadMoreComplete();
        }
        currentPage += 1;
        chapterAdapter.addData(result);

    }

    @Override
    public void showReward(Object result) {

    }

    @Override
    public void initToolbar() {
    }


    /**
     * Shows the no-network panel only while offline, using the context stored in onAttach.
     */
    public void showNetworkState() {
        if (!Tools.isConnected(context)) {
            rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            rlRootNonet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity2 = (RxAppCompatActivity) activity;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A load-more still pending at pause is marked failed and the flag cleared, the same way
        // as in hideLoading.
        if (loadingMore == true && chapterAdapter != null) {
            loadingMore = false;
            chapterAdapter.loadMoreFail();
        }
    }
}
