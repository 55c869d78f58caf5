/*
 * Shows a pull-to-refresh, load-more list of comics and reacts to taps on each row. The refresh
 * and load-more gestures ask the presenter for a page only while the fragment is visible to the
 * user. The presenter answers through showUp, which replaces the list, or showDown, which appends
 * to it, and these keep the page counter in step. initViewsAndListener must run before any of
 * that, because it builds the adapter and marks the view as created. setUserVisibleHint tracks
 * visibility and reports page start and end to analytics.
 */
package com.welbeno.comicapp.mvp.settting.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.AutoUnlockListAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.AutoComicListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.AboutTaContract;
import com.welbeno.comicapp.mvp.bookchapter.AboutTaPresenter;
import com.welbeno.comicapp.rxbus.RxBus;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.florent37.viewanimator.AnimationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.widget.SpacesItemNormalDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AutoUnlockChannelFragment extends BaseFragment<AboutTaPresenter> implements AboutTaContract.View2 {


    private static final String TAG = "AboutTaFragment";
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;


    private String newsId;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    private List<AutoComicListEntity> comicList;
    private AutoUnlockListAdapter adapter;
    /**
     * Next page to request on load-more. showUp resets it to 2, and showDown advances it only when
     * a page brings items.
     */
    private int page = 1;
    @Inject
    RxBus mRxBus;
    private int initialPage = 1;

    @Override
    public void showUserInfo(UserInfoEntity info) {

    }

    /**
     * Gates the requests made by the two refresh gestures; set by setUserVisibleHint.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set once the views are bound, so analytics events are only sent after that.
     */
    private boolean isViewCreated = false;

    private void stopLoadMoreAnimation() {
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    private void stopRefreshAnimation() {
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.finishRefresh();
        }
    }

    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
    }

    public static AutoUnlockChannelFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("newsid", "1");
        args.putInt("position", 2);
        AutoUnlockChannelFragment fragment = new AutoUnlockChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AutoUnlockChannelFragment newInstance(String newsid) {
        Bundle args = new Bundle();
        args.putString("newsid", newsid);
        AutoUnlockChannelFragment fragment = new AutoUnlockChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * While the fragment is hidden it stops the load-more spinner instead of sending a request, so
     * the gesture does not leave the footer spinning.
     */
    public void loadNextPage() {
        if (isVisibleToUser) {
            presenter.loadUpdates(page + "", "up");
        } else {
            stopLoadMoreAnimation();
        }
    }

    /**
     * Always asks for page 1; when the fragment is hidden it stops the refresh spinner instead.
     */
    public void refreshFirstPage() {
        if (isVisibleToUser) {
            presenter.loadUpdates("1", "down");
        } else {
            stopRefreshAnimation();
        }
    }

    /**
     * Replaces the list and sets page to 2, so the next load-more asks for the page after the
     * first. A null list leaves the old rows shown but still ends the refresh.
     */
    @Override
    public void showUp(List<AutoComicListEntity> entities) {
        page = 2;
        mPtrFrameLayout.finishRefresh();
        if (entities != null) {
            adapter.setNewData(entities);
        }
    }

    /**
     * Appends rows and advances the page only for a non-empty list. Example: page 2 plus a list of
     * 10 items makes the next request ask for page 3. An empty or null list keeps page at 2, so
     * the next load-more asks for page 2 again.
     */
    @Override
    public void showDown(List<AutoComicListEntity> entities) {
        mPtrFrameLayout.finishLoadMore();
        if (entities != null && entities.size() != 0) {
            page++;
            adapter.addData(entities);
        }
    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    /**
     * Without arguments no request is made; otherwise the first page is loaded with mode
     * "default".
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        presenter.loadUpdates("1", "default");
    }

    @Override
    public void initViewsAndListener() {
        newsId = getArguments().getString("newsid");
        isViewCreated = true;
        comicList = new ArrayList<>();
        adapter = new AutoUnlockListAdapter(comicList, getActivity());
        mRecyclerView.addItemDecoration(new SpacesItemNormalDecoration(10));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        initRefreshListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's typed adapter field, since the callback parameter of the
                // same name is the raw BaseQuickAdapter.
                final AutoComicListEntity entity = AutoUnlockChannelFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Both the read area and the cancel button send the same follow request with
                    // the row's comic id.
                    case R.id.rl_read:
                    case R.id.btn_cancel_unlock:
                        presenter.follow(entity.getId() + "", getActivity());
                        break;
                    // Tapping the cover opens the comic detail screen for that id.
                    case R.id.iv_image: {
                        ComicDetaiActivity.start(getActivity(), entity.getId() + "");
                    }
                    break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Ends both spinners, since a finished request may belong to either gesture.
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
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

     /**
      * Ends both spinners when the fragment pauses, so neither keeps running off screen.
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
     * Any result triggers a reload of the first page through initData.
     */
    @Override
    public void showResult(Object entity) {
        initData();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the view check, so the flag is already correct when the view is created
        // later.
        this.isVisibleToUser = isVisibleToUser;
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(AutoUnlockChannelFragment.class.getSimpleName());

        } else {
            MobclickAgent.onPageEnd(AutoUnlockChannelFragment.class.getSimpleName());
        }

    }


    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;

    /**
     * canShow selects the text: either the total as a number or a fixed message. The banner fades
     * in over one second and, once that animation stops, fades out over another second.
     */
    private void showToast(int total, boolean canShow) {

        if (canShow) {
            mTvToast.setText(total + "");
        } else {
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

}
