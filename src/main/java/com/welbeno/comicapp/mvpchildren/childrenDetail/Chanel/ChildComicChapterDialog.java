/*
 * Shows a book's chapters in a bottom sheet that opens to nine tenths of the screen height.
 * initViewsAndListener reads the "newsid" argument and wires the adapter. initData needs that id,
 * then asks the presenter for the last-read record and for up to 10000 chapters. The presenter
 * answers through setChapters, appendChapters and showLastRead. The adapter's selected id marks
 * the last-read chapter and is the scroll target. The fields page and loadingMore track paging,
 * and descending tracks the display order.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel;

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
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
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

//章节目录窗口
public class ChildComicChapterDialog extends BaseBottomSheetFragment<ChapterDetailPresenter> implements ChapterDetailContract.ChapterDetailViewContract {

    public static final String TAG = "ChapterDetailFragment";
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    /**
     * The next page to request on load-more. setChapters resets it to 2, and each non-empty append
     * advances it by one.
     */
    private int page = 1;
    private List<ChapterListModel> chapterList;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private ChapterDetailRvAdapter chapterAdapter;
    private String newsId;
    private RxAppCompatActivity hostActivity;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.v_index)
    View vIndex;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.ll_floatbottom)
    DetailFloatLinearLayout llFloatbottom;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.iv_oreder2)
    ImageView ivOreder2;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rl_chapterorder;
    @BindView(R.id.tv_chapterorder)
    TextView tv_chapterorder;
    /**
     * Starts false. Each toggle flips it and also reverses the list currently held by the adapter.
     */
    private boolean descending;

    public void setDescending(boolean descending) {
        this.descending = descending;
    }

    private int initialPage = 1;
    private int defaultIndex = 0;
    /**
     * True only while a load-more request is pending. appendChapters clears it. hideLoading and
     * onPause also clear it and report the load-more as failed.
     */
    private boolean loadingMore = false; // 加载更多状态

    /**
     * Set in onAttach(Context). It is used for the connectivity check and the screen-height
     * lookup.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter_detail;
    }

    @Override
    public void showError(String errorMgs) {

    }

    @Override
    public void initToolbar() {

    }


    public void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.MaterialFragment);
    }


    @Override
    public void setChapters(List<ChapterListModel> chapterModels) {
        // The first page is now loaded, so the next load-more asks for page 2. This reset happens
        // even when the returned list is empty.
        page = 2;
        // A null or empty result leaves the adapter's previous rows and scroll position unchanged.
        if (chapterModels == null || chapterModels.size() == 0) {
            //暂无章节
            return;
        } else {
            chapterAdapter.setNewData(chapterModels);
        }
        scrollToCurrentChapter();
    }

    /**
     * Linear search for the row whose id equals the adapter's selected id. For example, selected
     * id 57 with row ids 55, 56, 57 gives index 2. It returns 0 when the adapter is empty or
     * nothing matches. It also returns 0 when any exception is thrown, such as a row with a null
     * id.
     */
    private int findCurrentChapterIndex() {
        try {
            if (chapterAdapter == null || chapterAdapter.getItemCount() <= 0) {
                return 0;
            }
            
            for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
                if (chapterAdapter.getSelectedId() == chapterAdapter.getItem(i).getId().longValue()) {
                    return i;
                }
            }
        } catch (Exception ignored) {}
        
        return 0;
    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        // Without arguments there is no book id, so nothing is requested.
        if (getArguments() == null) {
            return;
        }
        // Updates the no-network panel before deciding whether to request anything.
        updateNetworkState();
        if (!Tools.isConnected(getActivity())) {
            showToast("网络加载失败");
            return;
        }
        // Both requests run at the same time, so showLastRead and setChapters may be called in
        // either order.
        presenter.requestLastRead(newsId, context);
        // Page 1 with a page size of 10000 loads the list in one call. "default" is not "up", so
        // the result replaces the list.
        presenter.requestChapters(Tools.getDeviceId(getActivity()), newsId, "1", "10000", "default");
    }

    @Override
    public void initViewsAndListener() {
        // This book id goes into every request and is parsed as a long when a chapter is opened,
        // so it must be numeric.
        newsId = getArguments().getString("newsid");
        chapterList = new ArrayList<>();
        llFloatbottom.setVisibility(View.VISIBLE);
        chapterAdapter = new ChapterDetailRvAdapter(chapterList, getActivity());
        mRecyclerView.addItemDecoration(new SpacesItemVerDecoration(Tools.dp2px(getActivity(), 12)));
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chapterAdapter);

        // 设置上拉加载更多监听
        chapterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        // 设置章节选中监听
        chapterAdapter.setOnChapterSelectListener(chapterIndex -> {
            scrollToCurrentChapter();
        });

        // 设置Item子控件点击监听
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterListModel item = (ChapterListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_good:
                        //点赞
                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        TextView tvGoodNum = viewGroup.findViewById(R.id.tv_goodnum);
                        // The like icon's selected state marks a row already liked in this view. A
                        // second tap only shows a toast.
                        if (!view.isSelected()) {
                            view.setSelected(true);
                            // The count and liked flag change on the item and the row immediately,
                            // before the request returns. For example, 41 likes becomes 42.
                            if (item != null && item.getNum_love() != null) {
                                item.setNum_love(item.getNum_love() + 1);
                                item.setIf_love(1);
                                if (tvGoodNum != null) {
                                    tvGoodNum.setText(item.getNum_love() + "");
                                }
                            }
                            if (item != null && item.getId() != null) {
                                presenter.requestReward(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(), item.getId() + "");
                            }
                        } else {
                            showToast("已经赞过了");
                        }
                        break;
                    // Tapping the row or its title opens the reader at this chapter with the book
                    // id, chapter id and this page's key. The sheet is dismissed even when the
                    // item is null.
                    case R.id.rl_root:
                    case R.id.tv_title:
                        if (item != null && item.getId() != null) {
                            ChildChapterActivity.launchChapter(getActivity(), Long.parseLong(newsId), item.getId(), "", getPageKey());
                        }
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Both floating buttons record a tracking event with an empty parameter map before
        // scrolling. Any exception from tracking or scrolling is swallowed.
        llFloatbottom.setOnFloatBottomClickListener(new DetailFloatLinearLayout.FloatButtomOnclickListener() {
            @Override
            public void onClickLocation(View view) {
                try {
                    HashMap<String, String> obj = new HashMap<>();
                    PageTracker.trackEventWithPages(hostActivity, Tools.getUidorNull(), obj);
                    scrollToCurrentChapter();
                } catch (Exception e) {
                }

            }

            @Override
            public void onClickScroll(View view) {
                try {
                    HashMap<String, String> obj = new HashMap<>();
                    PageTracker.trackEventWithPages(hostActivity, Tools.getUidorNull(), obj);
                    scrollToBottom();
                } catch (Exception e) {
                }
            }
        });


        // The posted runnable reads the root's parent and its CoordinatorLayout behavior after the
        // view is attached, then sets the peek height.
        View contentView = getView(); // 获取根视图
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // 获取bottomSheetLayoutView
                View bottomSheetLayoutView = (View) contentView.getParent();
                // 获取CoordinatorLayout.LayoutParams
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheetLayoutView.getLayoutParams();
                // 获取Behavior
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                bottomSheetBehavior = (BottomSheetBehavior<View>) behavior;
                // 在这里进行操作
                int screenHeight = ScreenUtil.getScreenHeight(context);
                // The multiplication happens before the integer division; a 2000-pixel screen
                // gives a peek height of 1800.
                int peekHeight = screenHeight * 9 / 10;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(peekHeight);
                }
            }
        });


    }

    private BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * The flag is flipped first. When descending becomes false, the order icon is selected and the
     * label shows ascending order; otherwise the icon is cleared and the label shows descending
     * order.
     */
    public void toggleOrder() {
        setDescending(!isDescending());

        HashMap<String, String> obj = new HashMap<>();
        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), obj);
        if (!isDescending()) {
            ivOreder2.setSelected(true);
            tv_chapterorder.setText("章节正序");
        } else {
            ivOreder2.setSelected(false);
            tv_chapterorder.setText("章节倒序");
        }

        // The rows are reversed in place on every toggle, so two toggles restore the original
        // order.
        reverseChapters();

    }

    public boolean isDescending() {
        return descending;
    }

    public void updateNetworkState() {
        if (!Tools.isConnected(context)) {
            rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            rlRootNonet.setVisibility(View.GONE);
        }
    }

    public void scrollToCurrentChapter() {
        try {
            // A negative selected index means no chapter is marked, so the list stays where it is.
            // Otherwise the target row is found by matching the selected id.
            if (chapterAdapter == null || chapterAdapter.getSelectedIndex() < 0) {
                return;
            }
            
            if (layoutManager != null) {
                layoutManager.scrollToPosition(findCurrentChapterIndex());
            }
        } catch (Exception ignore) {}
    }

    public void scrollToBottom() {
        try {
            if (chapterAdapter == null || chapterAdapter.getItemCount() <= 0) {
                return;
            }
            
            if (layoutManager != null) {
                // Targets the second-to-last row; with 120 rows it scrolls to position 118.
                layoutManager.scrollToPosition(chapterAdapter.getItemCount() - 2);
            }
        } catch (Exception ignore) {}
    }

    @OnClick({R.id.iv_dialog_close, R.id.rl_chapterorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                // Allows the close button to work even after the host has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.rl_chapterorder:
                toggleOrder();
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an RxAppCompatActivity, or this cast throws. The stored activity is
        // passed to the floating buttons' tracking calls.
        hostActivity = (RxAppCompatActivity) activity;
    }


    @Override
    public void showLastRead(BookListModel bookListModel) {
        try {
            if (bookListModel == null || bookListModel.getLastReadChapter() == null || bookListModel.getLastReadChapter().getId() == null) {
                return;
            }

            // The chapter id is narrowed to int to match markReadPosition.
            markReadPosition(bookListModel.getLastReadChapter().getId().intValue());
        } catch (Exception ignored) {}
    }

    public void markReadPosition(int lastId) {
        try {
            if (chapterAdapter == null) {
                return;
            }
            // Stores the id and redraws every row so the last-read mark moves. It does not scroll
            // the list.
            chapterAdapter.setSelectedId(lastId);
            chapterAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {}
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen with a load-more pending clears the flag and marks that load-more as
        // failed in the adapter.
        if (loadingMore) {
            if (chapterAdapter != null) {
                loadingMore = false;
                chapterAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void hideLoading() {
        // 隐藏加载状态
        super.hideLoading();

        // 处理加载失败状态
        if (loadingMore) {
            if (chapterAdapter != null) {
                loadingMore = false;
                chapterAdapter.loadMoreFail();
            }
        }
    }

    public void loadMore() {
        loadingMore = true;
        // The "up" flag makes the presenter call appendChapters instead of setChapters.
        presenter.requestChapters(Tools.getDeviceId(getActivity()), newsId, "" + page, "10000", "up");
    }

    @Override
    public void appendChapters(List<ChapterListModel> moreChapters) {
        // The flag is cleared whether or not rows arrived.
        loadingMore = false;
        // An empty page ends load-more and leaves page unchanged.
        if (moreChapters == null || moreChapters.size() == 0) {
            if (chapterAdapter != null) {
                chapterAdapter.loadMoreEnd();
            }
            showToast("没有更多数据");
        } else {
            if (chapterAdapter != null) {
                chapterAdapter.loadMoreComplete();
            }
            // After setChapters, page is 2. A non-empty reply to that request moves it to 3 for
            // the next load-more.
            page++;
            chapterAdapter.addData(moreChapters);
        }
    }

    public void refreshChapters() {
        // "down" is not "up", so a refresh replaces the list, and setChapters resets page to 2.
        presenter.requestChapters(Tools.getDeviceId(getActivity()), newsId, "1", "10000", "down");
    }

    @Override
    public void onResult(Object o) {

    }

    public void reverseChapters() {
        // Reverses the adapter's own backing list in place, for example 1, 2, 3 becomes 3, 2, 1,
        // and then redraws it.
        if (chapterAdapter != null && chapterAdapter.getData() != null && chapterAdapter.getData().size() > 0) {
            // 反转数据源
            Collections.reverse(chapterAdapter.getData());
            chapterAdapter.notifyDataSetChanged();
        }
    }
    @OnClick({R.id.iv_neterror_ag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_neterror_ag:
                // The retry button reruns initData, which rechecks the network and the arguments.
                initData();
                break;
        }
    }

}
