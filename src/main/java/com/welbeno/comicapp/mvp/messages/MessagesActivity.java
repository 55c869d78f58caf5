/*
 * Displays a paged list of messages in a pull-to-refresh RecyclerView and opens a comic's detail
 * screen when an entry's cover, card or title is tapped. initData requests page 1 through the
 * presenter. Pulling down reloads page 1, and pulling up requests nextPage; each request carries
 * an action string. The presenter answers through showRefreshedData, which replaces the list and
 * resets nextPage to 2, or through showMoreData, which appends and advances nextPage only when
 * items came back. hideLoading and onPause stop both refresh indicators, so a failed or abandoned
 * request does not leave a spinner running.
 */
package com.welbeno.comicapp.mvp.messages;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.MessagesRvAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.MessagesinfoListModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.PageTracker;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.florent37.viewanimator.AnimationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemNormalDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MessagesActivity extends BaseActivity<MessagesPresenter> implements MessagesContract.View2 {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    RecyclerView secondaryRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private List<MessagesinfoListModel> messages;
    private MessagesRvAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page the next load-more asks for; it starts at 2 because the first load and every refresh
     * fetch page 1. It is reset to 2 on each refresh result and increased only when a load-more
     * returns items.
     */
    private int nextPage = 2;
    /**
     * Page used by initData and pull-to-refresh; nothing in this class changes it.
     */
    private int refreshPage = 1;

    @Inject
    RxBus mRxBus;

    /**
     * Registers two listeners on the refresh layout: the first calls refreshFirstPage (reload
     * page 1), the second calls loadNextPage (load nextPage).
     */
    private void setRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage();
            }
        });

        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    /**
     * Logs a page-tracking event with an empty parameter map, then asks for nextPage with action
     * "up", which the presenter routes to showMoreData. nextPage is not advanced here;
     * showMoreData advances it once items arrive, so a failed request retries the same page.
     */
    public void loadNextPage() {
        HashMap<String, String> filterImgMap = new HashMap<>();
        //统计
        PageTracker.trackEventWithPages(MessagesActivity.this, Tools.getUidorNull(), filterImgMap);
        presenter.loadMessages("up", Tools.getUidorNull(), Tools.getTokenorNull(), nextPage);
    }

    /**
     * Same tracking call, then reloads page 1 with action "down", which the presenter routes to
     * showRefreshedData.
     */
    public void refreshFirstPage() {
        HashMap<String, String> filterImgMap = new HashMap<>();
        //统计
        PageTracker.trackEventWithPages(MessagesActivity.this, Tools.getUidorNull(), filterImgMap);
        presenter.loadMessages("down", Tools.getUidorNull(), Tools.getTokenorNull(), refreshPage);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initDagger() {
        // Injects this activity's @Inject members, the presenter and mRxBus, through the activity
        // component.
        activityComponent.inject(this);
    }

    @Override
    public void injectDependencies() {
        // Every id the view binding looks up is required, so this layout must contain all of them
        // or binding throws.
        setContentView(R.layout.activity_detail);
    }

    @Override
    public void initData() {
        // The first load uses action "default"; any action other than "up" is routed to
        // showRefreshedData, so it behaves like a refresh of page 1.
        presenter.loadMessages("default", Tools.getUidorNull(), Tools.getTokenorNull(), refreshPage);
    }


    /**
     * Launches this screen with a plain intent and adds no flags, so the caller is expected to
     * pass an Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessagesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initToolbar() {
        title.setText("我的消息");
    }


    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        messages = new ArrayList();
        adapter = new MessagesRvAdapter(messages, this);
        mRecyclerView.addItemDecoration(new SpacesItemNormalDecoration(10));
        // A grid with one span lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field, because the callback parameter
                // named adapter shadows it.
                MessagesinfoListModel item = MessagesActivity.this.adapter.getItem(position);
                // Only the cover, root card and title children open the comic; clicks on any other
                // child id fall through and do nothing.
                switch (view.getId()) {
                    case R.id.iv_cover:
                    case R.id.cv_root:
                    case R.id.tv_title: {
                        // The comic id is converted to its string form by concatenation before
                        // being passed on.
                        ComicDetaiActivity.start(MessagesActivity.this, item.getComicid() + "");
                        break;
                    }
                }
            }
        });
        // Registered after the adapter exists, since both listeners lead to presenter results that
        // write into the adapter.
        setRefreshListeners();
    }

    @Override
    public void showRefreshedData(List<MessagesinfoListModel> datas) {
        // Reset before the empty check, so after any refresh, even one with no items, the next
        // load-more asks for page 2.
        nextPage = 2;
        mPtrFrameLayout.finishRefresh();
        // A null or empty result keeps whatever list is already shown instead of clearing it.
        if (datas == null || datas.size() == 0) {
            return;
        }
        adapter.setNewData(datas);
    }

    @Override
    public void showMoreData(List<MessagesinfoListModel> datas) {
        // Stops the load-more indicator first, so it stops even when nothing new arrives.
        mPtrFrameLayout.finishLoadMore();
        if (datas == null || datas.size() == 0) {
            return;
        } else {
            // Advances only on a non-empty page: page 2 returns items, so nextPage becomes 3; page
            // 3 returns nothing, so it stays 3 and the next pull asks for page 3 again.
            nextPage += 1;
        }
        adapter.addData(datas);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The view binding nulls these fields when it is unbound, hence the guard; stopping both
        // indicators leaves no animation running while the screen is paused.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.back_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
        }
    }

    /**
     * Sets the banner text, fades the banner in over 1000 ms and, once that animation stops, fades
     * it out over another 1000 ms. With filterFlag true the text is the count itself, so 5 shows
     * "5"; otherwise it is a fixed message.
     */
    private void showToast(int messagesinfoListModelCount, boolean filterFlag) {
        if (filterFlag) {
            mTvToast.setText(messagesinfoListModelCount + "");
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        // Made visible before the fade-in starts so that the animation can be seen.
        mRlTopToast.setVisibility(View.VISIBLE);
        ViewAnimator
                .animate(mRlTopToast)
                .fadeIn()
                .duration(1000)
                .start()
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        ViewAnimator
                                .animate(mRlTopToast)
                                .fadeOut()
                                .duration(1000)
                                .start();
                    }
                });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls this when a request fails; the null guard covers a failure that
        // arrives after the bindings were cleared.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }
}
