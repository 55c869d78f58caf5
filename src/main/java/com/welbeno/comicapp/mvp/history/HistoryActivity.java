/*
 * Shows the user's comic reading history as a pull-to-refresh, paged list and lets the user select
 * and delete entries. Pages are requested through presenter.loadHistory. Page 1 is requested on
 * resume and on pull-down, and pageIndex on pull-up. Results arrive in showMoreList, which
 * replaces the list and resets the counter to 2, or in showRefreshedList, which appends and
 * advances it. An edit mode, toggled from the toolbar label, changes item taps from opening a
 * comic to flipping its isSelect flag, with selectedCount and allSelected tracking the selection
 * and FloatEditLayout showing it. Deletion goes through a confirm dialog, removes the selected
 * rows locally, sends their ids to the presenter, and showData then leaves edit mode and reloads.
 */
package com.welbeno.comicapp.mvp.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.lastReadchapterEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.widget.FloatEditLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemBottomMarginDecoration;
import com.solritec.common.client.widget.UnCollectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HistoryActivity extends BaseActivity<HistoryCfPresenter> implements HistoryContract.View2 {

    private static final String TAG = "HistoryActivity";
    public static final int REQUEST_CODE = 100;
    public  static final String  HISTORY_TYPE="history";
    /**
     * Casts the context, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        ((Activity) context).startActivity(starter);
    }
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    private List<BookListModel> bookList;
    private BookSelfRvAdapter adapter;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_edit_bottom)
    FloatEditLayout mEditBottom;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.toolbar_common)
    RelativeLayout toolbar;
    @Inject
    RxBus mRxBus;
    /**
     * Next page to ask for on pull-up: set to 2 when a result replaces the list, and incremented
     * after each non-empty page that is appended.
     */
    private int pageIndex = 1;
    private int pageSize = 1;
    /**
     * Number of items currently marked selected. The delete dialog refuses to open while it is 0,
     * and toggleItemSelected compares it with the list size to detect that everything is selected.
     */
    private int selectedCount = 0;
    protected HashMap<Integer, Integer> selectedPositions = new HashMap<>();
    /**
     * Decides whether the select-all action marks or clears every item; it is flipped at the end
     * of toggleAllSelection and cleared when a single item is deselected.
     */
    private boolean allSelected = false;
    /**
     * While true, pull-down and pull-up only stop their animations, so the list cannot change
     * under a selection.
     */
    private boolean editMode = false;
    private TextView readProgressView = null;
    private Integer ifEnd = 0;
    /**
     * Item and position of the last tapped row, kept so updateReadProgress can patch that record
     * and its visible label.
     */
    private BookListModel clickedModel;
    private String lastChapterTitle;
    private int clickedPosition = -1;

    /**
     * Walks the list from last to first, so removing an item never shifts an index still to be
     * visited. Selected ids are joined with a trailing comma: selected ids 5 at index 0 and 9 at
     * index 2 give "9,5,". That string goes to the presenter with the device id. It is reached
     * only through the dialog, which has already checked that selectedCount > 0.
     */
    private void deleteSelected() {
        int sizeDetaAll1 = adapter.getData().size();
        String delete = "";
        while (sizeDetaAll1 > 0) {
            BookListModel choosedModel = adapter.getData().get(sizeDetaAll1 - 1);
            if (choosedModel.getIsSelect()) {
                String id = choosedModel.getId() + ",";
                delete += id;
                // Items are removed from the backing list and the list is told below; it is
                // reloaded when the presenter answers, whether the delete worked or not.
                adapter.getData().remove(choosedModel);
            }
            sizeDetaAll1--;
        }
        notifyAdapterChanged();
        selectedCount = 0;
        presenter.deleteHistory("" + delete, Tools.getDeviceId(this));
    }

    /**
     * Pull-down maps to refreshData and pull-up to loadMoreData; both skip the request while in
     * edit mode.
     */
    private void initRefreshListeners() {
        com.scwang.smartrefresh.layout.listener.OnRefreshListener listener = new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        };
        mPtrFrameLayout.setOnRefreshListener(listener);
        mPtrFrameLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) (new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

        }));
    }
    /**
     * Makes room for the status bar by adding its height to both the toolbar's top padding and its
     * layout height, e.g. 48px + 24px = 72px. When the height reads as 0 or less, 40dp is used
     * instead. Each call adds again, so it runs once, at the end of initViewsAndListener.
     */
    private void adjustToolbarPadding() {
        int statusHeight = Tools.getStatusHeight(this);
        RelativeLayout.LayoutParams headparams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if (statusHeight > 0) {
            toolbar.setPadding(0, statusHeight, 0, 0);
            headparams.height += statusHeight;
            toolbar.setLayoutParams(headparams);
        } else {
            toolbar.setPadding(0, Tools.dip2px(this, 40), 0, 0);
            headparams.height += Tools.dip2px(this, 40);
            toolbar.setLayoutParams(headparams);
        }
    }

    /**
     * Called by the bottom bar's delete action; it only asks for confirmation.
     */
    public void confirmDeleteSelected() {
        showDeleteConfirmDialog();
    }



    public void selectAllOrNone() {
        toggleAllSelection();
    }


    /**
     * With allSelected false, marks every item and sets selectedCount to the list size; otherwise
     * clears every mark and zeroes the count. The flag flips at the end even when the list is null
     * or empty, in which case nothing else changes.
     */
    public void toggleAllSelection() {

        if (!allSelected) {
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                selectedCount = 0;
                for (int index = 0; index < adapter.getData().size(); index++) {
                    BookListModel list = adapter.getData().get(index);
                    list.setIsSelect(true);
                    selectedCount++;
                }
                showEditBottomBar();
                hideEditBottomBar();
                notifyAdapterChanged();
            }

        } else {
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                for (int index = 0; index < adapter.getData().size(); index++) {
                    BookListModel cancelFav = adapter.getData().get(index);
                    cancelFav.setIsSelect(false);
                }
                selectedCount = 0;
                showSelectAllBar();
                hideSelectAllBar();
                notifyAdapterChanged();
            }
        }
        allSelected = !allSelected;
    }

    /**
     * Opens the confirmation only when at least one item is selected and the list has data;
     * otherwise a toast asks the user to pick items first. Confirm runs deleteSelected before
     * dismissing the dialog.
     */
    public void showDeleteConfirmDialog() {
        if (selectedCount > 0 && adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            UnCollectDialog dialog = new UnCollectDialog(this, "", "", "确认删除选中的漫画？");

            dialog.setListener(new UnCollectDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    deleteSelected();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(this, "请选择需要删除的作品");
        }
    }

    /**
     * Only puts the bottom bar into its onAllSelected state; whether the bar is visible is set
     * separately by setEditBarVisibility.
     */
    public void showEditBottomBar() {
        mEditBottom.onAllSelected();
    }

    /**
     * Forwards to the bar's onItemSelected state.
     */
    public void hideEditBottomBar() {
        mEditBottom.onItemSelected();
    }

    /**
     * Requests page pageIndex with direction "up". In edit mode it only ends the load-more
     * animation, so appended rows cannot disturb the selection. Concatenating "" turns a null
     * token into the text "null".
     */
    public void loadMoreData() {
        if (!editMode) {
            presenter.loadHistory(Tools.getUidorNull(), Tools.getDeviceId(this), Tools.getTokenorNull() + "", "up", pageIndex);
        } else {
            mPtrFrameLayout.finishLoadMore();
        }

    }

    /**
     * Always asks for page 1 with direction "down"; in edit mode it only ends the refresh
     * animation.
     */
    public void refreshData() {
        if (!editMode) {
            presenter.loadHistory(Tools.getUidorNull(), Tools.getDeviceId(this), Tools.getTokenorNull() + "", "down", 1);
        } else {
            mPtrFrameLayout.finishRefresh();
        }

    }

    /***退出编辑状态*/
    public void exitEditMode() {
        // Sets the state outright rather than toggling, so the result is the same whatever mode
        // the screen is in when it runs.
        setEditText("编辑");
        setEditBarVisibility(View.GONE);
        setAdapterEditMode(false);
        editMode = false;
    }

    /**
     * Forwards to the bar's onItemDeselected state.
     */
    public void showSelectAllBar() {
        mEditBottom.onItemDeselected();
    }

    /**
     * Forwards to the bar's onNoneSelected state.
     */
    public void hideSelectAllBar() {
        mEditBottom.onNoneSelected();
    }

    /**
     * Switches the toolbar label between cancel and edit, shows or hides the bottom bar and sets
     * the adapter mode. editMode flips last, so the branch reads the old value.
     */
    public void toggleEditMode() {
        if (!editMode) {
            setEditText("取消");
            setEditBarVisibility(View.VISIBLE);
            setAdapterEditMode(true);
        } else {
            setEditText("编辑");
            setEditBarVisibility(View.GONE);
            setAdapterEditMode(false);
        }
        editMode = !editMode;
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setEditText(String text) {
        if (editUser != null && text != null) {
            editUser.setText(text);
        }
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
        title.setText("阅读历史");
        editUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViewsAndListener() {
        initToolbar();
        // The adapter is built on this list, so the screen starts empty and is filled only by
        // presenter results.
        bookList = new ArrayList<BookListModel>();
        adapter = new BookSelfRvAdapter(bookList, this);

        mRecyclerView.addItemDecoration(new SpacesItemBottomMarginDecoration(10));
        // A one-column grid lays the items out as a single vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        initRefreshListeners();
        // Records the tapped item and position before acting, so updateReadProgress can later
        // refer back to them. lastChapterTitle keeps its previous value when the item has none.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                BookListModel detail = (BookListModel) baseAdapter.getItem(position);
                clickedPosition = position;
                clickedModel = detail;
                if (null != detail && detail.getLastchapter() != null) {
                    lastChapterTitle = detail.getLastchapter();
                }
                ifEnd = detail.getIfend();
                switch (view.getId()) {
                    // Tapping the cover or the row opens the comic detail outside edit mode and
                    // toggles the item's selection inside it.
                    case R.id.iv_image:
                    case R.id.ll_root:
                        if (!adapter.getEditMode()) {
                            if (detail != null && detail.getId() != null) {
                                ComicDetaiActivity.startWithTitle(HistoryActivity.this, detail.getId() + "", detail.getTitle());
                            }
                        } else {
                            toggleItemSelected(detail);
                        }
                        break;
                    // Resumes reading at the last-read chapter when one is recorded, otherwise at
                    // the first chapter, whose id is converted with Long.valueOf. With neither,
                    // the tap does nothing.
                    case R.id.rl_read:
                        if (!adapter.getEditMode()) {
                            //打开阅读界面
                            if (detail != null && detail.getLastReadChapter() != null && detail.getLastReadChapter().getId() != null) {
                                ComicChapterActivity.launch(HistoryActivity.this, detail.getId(), detail.getLastReadChapter().getId(),"",getPageKey());
                            } else if (detail != null && detail.getFirstchapterid() != null) {
                                //打开第一话阅读
                                ComicChapterActivity.launch(HistoryActivity.this, detail.getId(), Long.valueOf(detail.getFirstchapterid()),"",getPageKey());
                            }

                        } else {
                            toggleItemSelected(detail);
                        }
                        break;
                }
            }
        });
        // The bottom bar's select-all and delete actions reuse the same handlers as the rest of
        // the screen.
        mEditBottom.setListener(new FloatEditLayout.EditListener() {
            @Override
            public void onSelectAll() {
                selectAllOrNone();
            }

            @Override
            public void onDelete() {
                confirmDeleteSelected();
            }
        });
        adjustToolbarPadding();

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showData(Object object) {
        exitEditMode();
        refreshData();
    }

    @Override
    public void showRefreshedList(List<BookListModel> list) {

        mPtrFrameLayout.finishLoadMore();
        if (null != list && list.size() != 0) {
            ++pageIndex;
            adapter.addData(list);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void showMoreList(List<BookListModel> list) {
        pageIndex = 2;
        mPtrFrameLayout.finishRefresh();
        if (list != null) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.avtivity_detail_history);

    }

    /**
     * Notifies the adapter only when the mode actually changes, avoiding a needless full redraw.
     */
    public void setAdapterEditMode(boolean value) {
        if (adapter.getEditMode() != value) {
            adapter.setEditMode(value);
            notifyAdapterChanged();
        }
    }

    public void setEditBarVisibility(int visibility) {
        mEditBottom.setVisibility(visibility);
    }

    /***切换条目选中状态*/
    public void toggleItemSelected(BookListModel model) {
        // Flips one item's mark and keeps selectedCount in step. Deselecting clears allSelected;
        // selecting the last unselected item sets it, e.g. 4 of 5 selected plus one more makes 5
        // == size. The bottom bar is then moved to the matching FloatEditLayout state. The
        // deselect test reads clickedModel, which the click listener has just set to this same
        // item.
        if (null != model) {
            //取消选择
            if (model.getIsSelect() != null && clickedModel.getIsSelect()) {
                selectedCount--;
                allSelected = false;
                if (selectedCount == 0) {
                    hideSelectAllBar();
                }
                showSelectAllBar();
                model.setIsSelect(false);
                notifyAdapterChanged();
            } else {
                //选择
                selectedCount++;
                if (selectedCount == adapter.getData().size()) {
                    showEditBottomBar();
                    allSelected = true;
                }
                hideEditBottomBar();
                model.setIsSelect(true);
                notifyAdapterChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadHistory(Tools.getUidorNull(), Tools.getDeviceId(this), Tools.getTokenorNull() + "", "default", 1);
        }
    }

    /***更新本地阅读记录*/
    public void updateReadProgress(Long lastChapterId, String lastChapterName) {
        // Patches the tapped item's last-read chapter in memory and the visible "阅读至：" label
        // without reloading. lastChapterId must be non-null, because the comparison with 0 unboxes
        // it, and 0 leaves everything untouched. An existing chapter record is updated; a missing
        // one is replaced by a new lastReadchapterEntity.
        if (lastChapterId != 0) {
            if (clickedModel != null) {
                //更新本地记录
                if (clickedModel.getLastReadChapter() != null && clickedModel.getLastReadChapter().getId() != null) {
                    if (clickedModel.getLastReadChapter().getId() != lastChapterId) {
                        clickedModel.getLastReadChapter().setId(lastChapterId);
                        if (!Tools.isEmptyString(lastChapterName)) {
                            clickedModel.getLastReadChapter().setName(lastChapterName);
                        }
                    }
                } else {
                    lastReadchapterEntity model = new lastReadchapterEntity();
                    model.setId(lastChapterId);
                    if (!Tools.isEmptyString(lastChapterName)) {
                        model.setName(lastChapterName);
                    }
                    clickedModel.setLastReadChapter(model);
                }
            }
            // The label is rewritten only when a row was tapped and an item with a last chapter
            // title has been tapped. The row lookup may return null, hence the checks. An empty
            // name shows chapter 1.
            if (mRecyclerView != null && (clickedPosition != -1) & (adapter != null) && !Tools.isEmptyString(lastChapterTitle)) {
                readProgressView = (TextView) adapter.getViewByPosition(mRecyclerView, clickedPosition, R.id.tv_read);
                if (Tools.isEmptyString(lastChapterName) && readProgressView != null) {
                    readProgressView.setText("阅读至：" + "1话");
                } else if (readProgressView != null && !Tools.isEmptyString(lastChapterName)) {
                    readProgressView.setText("阅读至：" + lastChapterName);
                }
            }
        }
    }

    /**
     * The back area closes the screen; the edit label toggles edit mode.
     */
    @OnClick({R.id.rl_title, R.id.edit_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title:
                finish();
                break;
            case R.id.edit_user:
                toggleEditMode();
                break;
        }
    }
}
