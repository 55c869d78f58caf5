/*
 * Screen listing the books of one home channel, chosen by a tab id and title passed as Intent
 * extras, in a vertical list with pull-to-refresh and load-more. Requests go to
 * HomeComicCategoryPresenter.requestBookList with a direction string and a page number. The
 * direction is "down" for refresh, "up" for the next page and "default" on every resume. Results
 * come back through showRefreshedBooks and showMoreBooks. page holds the next page to request: it
 * is reset to 2 after a refresh and advances only when a load-more returns rows.
 */
package com.welbeno.comicapp.mvp.home.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.HomeNewsRvAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemVerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeChannelActivity extends BaseActivity<HomeComicCategoryPresenter> implements ComicChannelContract.View2{

    public static final int REQUEST_CODE = 101;
    public static final String CHANNEL_TAG = "homechannel";
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.back_title)
    ImageView backTitle;
    private HomeNewsRvAdapter adapter;
    private String tabId;
    private String channelTitle;
    /**
     * Starts at 2 because refresh and resume always request page 1 themselves.
     */
    private int page = 2;
    private List<BookListModel> dataList;
    @Inject
    RxBus mRxBus;
    @BindView(R.id.title)
    TextView title;
    private BookListModel selectedItem;
    private io.reactivex.disposables.Disposable pendingDisposable;

    /**
     * Keys shared by start, which writes the extras, and initViewsAndListener, which reads them
     * back.
     */
    public static String EXTRA_TAB_ID = "tabid";
    public static String EXTRA_TITLE = "title";

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void start(Context context, String tabId, String name) {
        Intent intent = new Intent(context, HomeChannelActivity.class);
        intent.putExtra(EXTRA_TAB_ID, tabId);
        intent.putExtra(EXTRA_TITLE, name);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Pull-down reloads page 1 with "down"; pulling up asks for the current page with "up".
     */
    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshFirstPage();

            }
        });


        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });

    }


    private void loadNextPage() {
        presenter.requestBookList(Tools.getDeviceId(this), tabId, "up", page);

    }

    private void refreshFirstPage() {
        presenter.requestBookList(Tools.getDeviceId(this), tabId, "down", 1);
    }


    @Override
    public void showRefreshedBooks(List<BookListModel> list) {
        page = 2;
        mPtrFrameLayout.finishRefresh();
        if (list == null || list.size() == 0) return;
        adapter.setNewData(list);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        // Both values are null if the activity was started without the extras set by start.
        tabId = getIntent().getStringExtra(EXTRA_TAB_ID);
        channelTitle = getIntent().getStringExtra(EXTRA_TITLE);
        dataList = new ArrayList<BookListModel>();
        title.setText(channelTitle);
        adapter = new HomeNewsRvAdapter(dataList, this);
        mRecyclerView.addItemDecoration(new SpacesItemVerDecoration(Tools.dp2px(this, 12f)));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        initRefreshListeners();

        // The image or content area opens the book detail with its id as text and its title. The
        // read button resumes at the last read chapter when that has an id, otherwise at the first
        // chapter, and does nothing if neither is known.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BookListModel items = (BookListModel) adapter.getItem(position);
                // When the adapter returns null, selectedItem keeps the previously tapped book.
                if (items != null) {
                    selectedItem = items;
                }
                switch (view.getId()) {
                    case R.id.iv_home_image:
                    case R.id.rl_home_content:
                        ComicDetaiActivity.startWithTitle(HomeChannelActivity.this, items.getId() + "", items.getTitle());
                        break;

                    case R.id.rl_home_read:
                        if(items!=null && items.getLastReadChapter() != null && items.getLastReadChapter().getId()!=null ){
                            ComicChapterActivity.launch(HomeChannelActivity.this,items.getId(),items.getLastReadChapter().getId(),"" ,getPageKey());
                        }else if(items!=null && items.getFirstchapterid() != null ){
                            // The first chapter id is turned into a Long for the chapter screen's
                            // launch signature.
                            ComicChapterActivity.launch(HomeChannelActivity.this,items.getId(),Long.valueOf(items.getFirstchapterid().longValue()) ,"" ,getPageKey());
                        }
                        break;
                }
            }
        });
        Tools.changeStatusBarTextColor(this, true);

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showMoreBooks(List<BookListModel> list) {
        mPtrFrameLayout.finishLoadMore();
        if (list == null || list.size() == 0) {
            showToast("没有更多数据");
            return;
        }
        page++;
        adapter.addData(list);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void hideLoading() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
        super.hideLoading();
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
        if (presenter != null)
            presenter.requestBookList(Tools.getDeviceId(this), tabId, "default", 1);
    }

    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

    }




    /**
     * Fades the top toast in over 1000 ms, then fades it out over another 1000 ms once the fade-in
     * stops; the text is set only when delay is false.
     */
    private void showTopToast(final int unfollow, boolean delay) {
        if (!delay) {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        ViewAnimator.animate(mRlTopToast)
                .fadeIn()
                .duration(1000L)
                .start()
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        ViewAnimator.animate(mRlTopToast)
                                .fadeOut()
                                .duration(1000L)
                                .start();
                    }
                });
    }


    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_home_more_detail);
    }


}
