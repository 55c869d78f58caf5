/*
 * Shows the user's bookshelf as a three-column grid and lets the user open a book or select
 * several and delete them. Page 1 is loaded on init, on pull-to-refresh and each time the page
 * becomes visible; load-more asks for the page held in pageIndex. The results come back through
 * the view callbacks. An item tap opens the reader, unless edit mode is on; then it toggles
 * selection instead. The selection is tracked in selectedCount and allSelected and mirrored to
 * MainActivity's edit bar. Deleting goes confirm dialog, then deleteSelectedBooks, then presenter,
 * then onDeleteFinished, which leaves edit mode and reloads.
 */
package com.welbeno.comicapp.mvp.bookshelf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.BookSelfRvAdapter;
import com.welbeno.comicapp.base.BaseBookShelfFragment;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.category.CategoryActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.utils.PageTracker;
import com.welbeno.comicapp.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;
import com.solritec.common.client.widget.UnCollectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BookShelfFragment extends BaseBookShelfFragment<BookShelfPresenter> implements BookShelfContract.ViewContract {


    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.iv_netloading)
    ImageView iv_netloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.toolbar_no_left_common)
    RelativeLayout toolbar;
    @BindView(R.id.edit_user)
    TextView mEdit;
    @BindView(R.id.title)
    TextView title;

    /**
     * Only the list the adapter starts with; setNewData in onBookListLoaded replaces the adapter's
     * data, so read books through adapter.getData() rather than this field.
     */
    private List<BookListModel> bookList;
    private BookSelfRvAdapter adapter;
    private MainActivity mainActivity;
    /**
     * The item most recently tapped in the grid; toggleItemSelection reads its selected flag.
     */
    private BookListModel currentBook;
    /**
     * Next page number for load-more: set to 2 after page 1 arrives and increased only when a
     * further page brings books.
     */
    private int pageIndex = 1;
    private int initialPage = 1;
    /**
     * Number of items currently selected, compared against the adapter's item count to detect an
     * all-selected state.
     */
    private int selectedCount = 0;
    protected HashMap<Integer, Integer> positionMap = new HashMap<>();
    private boolean allSelected = false;
    /**
     * The fragment's edit-mode flag; toEdit and exitEditMode keep it in step with the adapter's
     * own edit mode, and refresh and load-more are skipped while it is set.
     */
    private boolean editMode = false;
    @Inject
    RxBus rxBus;
    private String cacheKey;
    private final String className = BookShelfFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf_detail;
    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }


    @Override
    public void initToolbar() {
    }

    /**
     * When no arguments are set, nothing loads here and the list first fills when the page becomes
     * visible; newInstance sets no arguments.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        this.showNetworkState();
        this.presenter.loadBookList(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(), "default", 1);
    }

    /**
     * Pull-down reloads page 1 and pull-up requests the next page. Both hand the spinner to the
     * presenter's callbacks or to hideLoading to stop.
     */
    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData2();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    public void initViewsAndListener() {
        title.setText("书架");

        mainActivity = ((MainActivity) getActivity());
        tvLoading.setText(R.string.warning_nocollect);
        bookList = new ArrayList<>();
        adapter = new BookSelfRvAdapter(bookList, getActivity());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The decoration spaces grid cells 12dp apart, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dp2px(getActivity(), 12)));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);

        initRefreshListeners();
        // Only taps on the cover or on the item container go on; any other child view returns at
        // once.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel data = (BookListModel) adapter.getItem(position);
                currentBook = data;
                int id = view.getId();
                if (id == R.id.iv_image) {
                    // the cover is handled like the rest of the item below
                } else if (id == R.id.ll_item) {
                    // Tapping the item clears the book's update flag and hides its update badge in
                    // the tapped view.
                    if (currentBook != null && currentBook.getIf_update() != null) {
                        currentBook.setIf_update(0);
                    }
                    if (view.findViewById(R.id.iv_gengxin) != null) {
                        view.findViewById(R.id.iv_gengxin).setVisibility(View.GONE);
                    }
                } else {
                    return;
                }
                // Outside edit mode a tap opens the book for reading; in edit mode the same tap
                // only toggles its selection.
                if (!BookShelfFragment.this.adapter.getEditMode()) {

                    // The badge is also hidden through the parent, which covers a tap on the
                    // cover, where the badge sits beside the tapped view.
                    if (((ViewGroup) view.getParent()).findViewById(R.id.iv_gengxin) != null) {
                        ((ViewGroup) view.getParent()).findViewById(R.id.iv_gengxin).setVisibility(View.GONE);
                    }
                    if (data != null && data.getId() != null) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("book_name", data.getPic());
                        PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), param);
                    }
                    // Opens the last-read chapter if there is one. Otherwise it opens the first
                    // chapter, whose id is a string parsed with Long.valueOf. Otherwise it opens
                    // the detail page. With no id at all nothing opens.
                    if (data != null && data.getLastReadChapter() != null && data.getLastReadChapter().getId() != null) {
                        ComicChapterActivity.launch(getActivity(), data.getId(), data.getLastReadChapter().getId(), "", getPageKey());
                    } else if (data != null && data.getFirstchapterid() != null) {
                        ComicChapterActivity.launch(getActivity(), data.getId(), Long.valueOf(data.getFirstchapterid()), "", getPageKey());
                    } else if (data != null && data.getId() != null) {
                        ComicDetaiActivity.startWithTitle(getActivity(), "" + data.getId(), data.getTitle());
                    }
                } else {
                    toggleItemSelection(data);
                }

            }
        });
        adjustToolbarPadding();
    }

    /**
     * Flips one item's selection and updates the edit bar. An item whose flag is null counts as
     * unselected, and the selected test reads currentBook, which the click handler sets to this
     * same item just before calling. Example with 3 items, 2 already selected, selecting the
     * third: selectedCount becomes 3, which equals the item count, so the bar gets the
     * all-selected state and then the partial-selected state, and allSelected becomes true.
     */
    public void toggleItemSelection(BookListModel item) {
        if (item != null) {
            if (item.getIsSelect() != null && currentBook.getIsSelect()) {
                selectedCount = selectedCount - 1;
                allSelected = false;
                if (selectedCount == 0) {
                    setNoneSelectedState();
                }
                setUnselectedState();
                item.setIsSelect(false);
                refreshAdapter();
            } else {
                selectedCount = selectedCount + 1;
                if (selectedCount == adapter.getData().size()) {
                    setAllSelectedState();
                    allSelected = true;
                }
                setPartialSelectedState();
                item.setIsSelect(true);
                refreshAdapter();
            }
        }
    }

    /**
     * This and the next three methods forward a selection state to MainActivity's edit bar and do
     * nothing when the activity is not a MainActivity.
     */
    public void setUnselectedState() {
        if (mainActivity != null) {
            mainActivity.getEditBar().onItemDeselected();
        }
    }

    public void setPartialSelectedState() {
        if (mainActivity != null) {
            mainActivity.getEditBar().onItemSelected();
        }
    }

    public void setNoneSelectedState() {
        if (mainActivity != null) {
            mainActivity.getEditBar().onNoneSelected();
        }
    }

    public void setAllSelectedState() {
        if (mainActivity != null) {
            mainActivity.getEditBar().onAllSelected();
        }
    }

    public static BookShelfFragment newInstance() {
        return new BookShelfFragment();
    }

    /**
     * Pushes the toolbar's content below the status bar and grows its height by the same amount,
     * so the content area keeps its size. Example: a 72px status bar on a 144px toolbar gives 72px
     * top padding and a 216px height. When the status bar height reads 0 or less, 40dp is used
     * instead.
     */
    private void adjustToolbarPadding() {
        int statusBarHeight = Tools.getStatusHeight(getActivity());
        RelativeLayout.LayoutParams bl = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if (statusBarHeight > 0) {
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            bl.height += statusBarHeight;
            toolbar.setLayoutParams(bl);
        } else {
            toolbar.setPadding(0, Tools.dip2px(getActivity(), 40), 0, 0);
            bl.height += Tools.dip2px(getActivity(), 40);
            toolbar.setLayoutParams(bl);
        }
    }

    /**
     * Shows the no-network layer only while the device is offline; after the views are unbound
     * both fields are null and the check is skipped.
     */
    void showNetworkState() {

        if (rlRootNonet != null && rlEmptyView != null) {
            if (!Tools.isConnected(getActivity())) {
                rlRootNonet.setVisibility(View.VISIBLE);
            } else {
                rlRootNonet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also stops both refresh spinners, so a failed or finished request does not leave them
     * running.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Stops the spinners when the fragment pauses, so none is still spinning on return.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    /**
     * Reloads page 1 as a "down" request; in edit mode the pull is cancelled at once, so the list
     * is not replaced while items are selected.
     */
    public void refreshData2() {
        this.showNetworkState();
        if (!editMode) {
            presenter.loadBookList(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(), "down", 1);
        } else {
            mPtrFrameLayout.finishRefresh();
        }
    }

    /**
     * Requests page pageIndex as an "up" request; in edit mode the pull-up is cancelled instead.
     */
    public void loadMore() {
        if (!editMode) {
            presenter.loadBookList(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(), "up", pageIndex);
        } else {
            mPtrFrameLayout.finishLoadMore();
        }
    }


    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked() {
    }

    /**
     * Leaving the page ends its analytics page; the refresh only happens on entry.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        trackPageState(false, true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Tracks entry, and so refreshes, only while the fragment is resumed.
        if (isResumed()) {
            trackPageState(true, true);
        }
    }

    /**
     * Does nothing on an empty shelf. Otherwise the label switches between cancel and edit, the
     * edit bar is shown or hidden, the adapter's mode is changed, and editMode is flipped last.
     */
    @OnClick(R.id.edit_user)
    public void toEdit() {
        if (this.adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {

            if (!editMode) {
                mEdit.setText("取消");
                mainActivity.setEditBarVisibility(0);
                onVisibleChanged(true);
            } else {
                mEdit.setText("编辑");
                HashMap<String, String> param = new HashMap<>();
                PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), param);
                mainActivity.setEditBarVisibility(8);
                onVisibleChanged(false);
            }
            editMode = !editMode;
        }
    }

    /**
     * Acts only when the adapter's mode differs from the requested one, so repeated calls send no
     * extra tracking and cause no redraw.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        if (this.adapter != null && adapter.getEditMode() != visible) {
            HashMap<String, String> param = new HashMap<>();
            PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), param);
            adapter.setEditMode(visible);
            refreshAdapter();
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBookListLoaded(List<BookListModel> bookListModels) {
        // Page 1 has just arrived, so the next load-more asks for page 2.
        pageIndex = 2;
        mPtrFrameLayout.finishRefresh();
        this.showNetworkState();
        // An empty or null page shows the no-content layer and leaves the adapter's current items
        // in place.
        if (bookListModels == null || bookListModels.size() == 0) {
            if (rlRootNocontent != null) {
                rlRootNocontent.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlRootNocontent != null) {
                rlRootNocontent.setVisibility(View.GONE);
            }
            // The tracking event records the book count and the list's string form.
            HashMap<String, String> param = new HashMap<>();
            param.put("book_size", String.valueOf(bookListModels.size()));
            param.put("book_bean", bookListModels.toString());

            PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), param);

            adapter.setNewData(bookListModels);
        }
    }

    /**
     * pageIndex advances only on a non-empty page, so after an empty page the same page is asked
     * for again.
     */
    @Override
    public void onMoreBooksLoaded(List<BookListModel> bookListModels) {
        mPtrFrameLayout.finishLoadMore();
        if (bookListModels != null && bookListModels.size() != 0) {
            pageIndex++;
            adapter.addData(bookListModels);

        }
    }

    /**
     * Edit mode must end before autoRefresh, because the refresh listener calls refreshData2,
     * which skips loading while editMode is set.
     */
    @Override
    public void onDeleteFinished(Object result) {
        exitEditMode();
        mPtrFrameLayout.autoRefresh();
    }

    /**
     * The edit bar and label are reset only while views are bound; the adapter mode and the flag
     * are reset in every case.
     */
    public void exitEditMode() {

        if (mEdit != null) {
            mainActivity.setEditBarVisibility(8);
            mEdit.setText("编辑");
        }
        onVisibleChanged(false);
        editMode = false;
    }

    /**
     * Opens categories, retries loading, or opens password login, depending on which button was
     * pressed.
     */
    @OnClick({R.id.btn_tologin, R.id.iv_neterror_ag, R.id.btn_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_other:
                this.startActivity(new Intent(getActivity(), CategoryActivity.class));
                break;
            case R.id.iv_neterror_ag:
                this.refreshData2();
                break;
            case R.id.btn_tologin:
                LoginByPasswordActivity.start(getActivity());

                break;
        }
    }

    /**
     * Here this override starts the delete confirmation for the selected books.
     */
    @Override
    public void initPageData() {
        confirmDeleteSelected();
    }

    /**
     * Walks the adapter's data from the end, so removing an item never shifts one not yet visited,
     * and joins the removed ids with a trailing comma. Example: selected ids 5 at position 0 and 9
     * at position 2 give "9,5,". The count resets before the presenter is asked to delete.
     */
    private void deleteSelectedBooks() {
        int len = adapter.getData().size();
        String selectedBooks = "";
        for (; len > 0; len--) {
            BookListModel model = adapter.getData().get(len - 1);
            if (model.getIsSelect()) {
                selectedBooks = selectedBooks + model.getId() + ",";
                adapter.getData().remove(model);
            }
        }
        selectedCount = 0;
        presenter.deleteBooks(Tools.getDeviceId(getActivity()), selectedBooks);
    }

    /**
     * Here this override toggles between selecting every book and none.
     */
    @Override
    public void refreshData() {
        selectAllOrNone();
    }

    /**
     * When not all are selected, every item is marked and selectedCount becomes the item count: 4
     * books give 4. Otherwise every mark is cleared and the count goes to 0. Either way the edit
     * bar is told and the grid redrawn, and allSelected flips at the end.
     */
    public void selectAllOrNone() {
        if (!allSelected) {
            if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
                selectedCount = 0;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIsSelect(true);
                    selectedCount++;

                }
                setAllSelectedState();
                setPartialSelectedState();
                refreshAdapter();
            }
        } else {
            if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIsSelect(false);
                }
                selectedCount = 0;
                setUnselectedState();
                setNoneSelectedState();
                refreshAdapter();
            }
        }
        allSelected = !allSelected;
    }

    /**
     * Deletion needs at least one selected book; otherwise a toast asks the user to pick some.
     * Confirming deletes before the dialog is dismissed, and cancel only dismisses.
     */
    public void confirmDeleteSelected() {
        if (selectedCount > 0 && adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            final UnCollectDialog dialog = new UnCollectDialog(getActivity(), "", "", "确认删除选中的漫画？");
            dialog.setListener(new UnCollectDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    deleteSelectedBooks();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(getActivity(), "请选择需要删除的作品");
        }
    }

    /**
     * Entering the page starts its analytics page and reloads page 1; leaving ends the analytics
     * page.
     */
    public void trackPageState(boolean enter, boolean isNotifyHome) {
        if (enter) {
            if (className != null) {
                MobclickAgent.onPageStart(className);
                refreshData2();//数据刷新展示
            }
        } else {
            if (className != null) {
                MobclickAgent.onPageEnd(className);
            }
        }
    }

}
