/*
 * Shows a paged list of books for one tab of the child home screen, chosen by the tab id and title
 * in the launch intent. Every resume asks the presenter for page 1 with mode default. Pull-down
 * refresh asks for page 1 with mode down, and pull-up asks for the next page with mode up. The
 * presenter answers through showData, which replaces the list and resets the page counter, or
 * showMoreData, which appends rows and advances the counter. Tapping a row opens either the book's
 * detail screen or a chapter reader.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome.channel;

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
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemVerDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildHomeChannelActivity extends BaseActivity<ChildHomeChannelPresenter>
    implements ChildHomeChannelContract.View2 {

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
  @BindView(R.id.title)
  TextView title;

  @Inject
  RxBus rxBus;

  /**
   * Intent extra keys written by start and read back in initViewsAndListener, so both sides must
   * use the same names.
   */
  public static String TAB_ID_KEY = "tabid";
  public static String TITLE_KEY = "title";

  private Disposable disposable;
  private String tabId;
  private String titleText;
  private BookListModel selectedItem;
  /**
   * Next page to request on load-more. It starts at 2 because the first fill always requests page
   * 1.
   */
  private int page = 2;

  private HomeNewsRvAdapter adapter;
  /**
   * Backing list given to the adapter when it is created; later updates go through setNewData and
   * addData.
   */
  private List<BookListModel> list;

  @Override
  public void initDagger() {
    // Fills presenter and rxBus, so presenter can only be used after this runs.
    activityComponent.inject(this);
  }

  @Override
  public void injectDependencies() {
    setContentView(R.layout.activity_home_more_detail);

  }

  @Override
  public void showError(String msg) {
  }

  @Override
  public void initData() {
  }

  @Override
  public void initToolbar() {
  }

  @Override
  public void initViewsAndListener() {
    // Both extras are null when the activity is started without these keys. tabId is then sent as
    // null in every request.
    tabId = getIntent().getStringExtra(TAB_ID_KEY);
    titleText = getIntent().getStringExtra(TITLE_KEY);
    list = new ArrayList<>();
    title.setText(titleText);
    adapter = new HomeNewsRvAdapter(list, this);
    mRecyclerView.addItemDecoration(new SpacesItemVerDecoration(Tools.dp2px(this, 12.0F)));
    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.getLayoutManager().scrollToPosition(0);
    // 下拉刷新与上拉加载监听
    initRefreshListeners();
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // item may be null; in that case selectedItem keeps its last non-null value.
        BookListModel item = (BookListModel) adapter.getItem(position);
        if (item != null) {
          selectedItem = item;
        }
        switch (view.getId()) {
          case R.id.iv_home_image:
          case R.id.rl_home_content:
            ChildComicDetaiActivity.launchComicDetail(ChildHomeChannelActivity.this, item.getId() + "",
                item.getTitle());
            break;
          // The read button resumes at the last read chapter when one is recorded, otherwise opens
          // the first chapter. It does nothing when neither id exists.
          case R.id.rl_home_read:
            if (item != null && item.getLastReadChapter() != null
                && item.getLastReadChapter().getId() != null) {
              ChildChapterActivity.launchChapter(ChildHomeChannelActivity.this, item.getId(),
                  item.getLastReadChapter().getId(), "", getPageKey());
            } else {
              if (item != null && item.getFirstchapterid() != null) {
                ChildChapterActivity.launchChapter(ChildHomeChannelActivity.this, item.getId(),
                    Long.valueOf(item.getFirstchapterid().longValue()), "", getPageKey());
              }
            }
            break;
        }
      }
    });
    Tools.changeStatusBarTextColor(this, true);
  }

  private void initRefreshListeners() {
    mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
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

  private void loadNextPage() {
    presenter.loadChannelList(Tools.getDeviceId(this), AppUtils.getChannel(this), tabId, "up", page);
  }

  private void refreshFirstPage() {
    presenter.loadChannelList(Tools.getDeviceId(this), AppUtils.getChannel(this), tabId, "down", 1);
  }

  @Override
  public void showData(List<BookListModel> list1) {
    // Reset here so that after a refresh or resume the next load-more asks for page 2 again.
    page = 2;
    mPtrFrameLayout.finishRefresh();
    // A null or empty first page keeps the rows already shown instead of clearing them.
    if (list1 == null || list1.size() == 0) {
      return;
    }
    adapter.setNewData(list1);
  }

  @Override
  public void showMoreData(List<BookListModel> homeList) {
    mPtrFrameLayout.finishLoadMore();
    if (homeList == null || homeList.size() == 0) {
      showToast("没有更多数据");
    } else {
      // The counter advances only when rows arrive, so after an empty page the next load-more asks
      // for the same page number again.
      page++;
      adapter.addData(homeList);
    }
  }

  @Override
  public void hideLoading() {
    // The field is null once unbind has cleared the bindings.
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
    // Pairs with onPageStart in onResume, using the same page name for the analytics agent.
    MobclickAgent.onPageEnd("ChildHomeChannelActivity");
    // Stops any running refresh or load-more indicator so it is not still running when the screen
    // returns.
    if (mPtrFrameLayout != null) {
      mPtrFrameLayout.finishRefresh();
      mPtrFrameLayout.finishLoadMore();
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("ChildHomeChannelActivity");
    // Reloads page 1 each time the screen comes to the front, including the first time. Mode
    // default goes through showData, just like a refresh.
    if (presenter != null) {
      presenter.loadChannelList(Tools.getDeviceId(this), AppUtils.getChannel(this), tabId, "default", 1);
    }

  }

  @OnClick({R.id.back_title})
  public void onViewClicked() {
    finish();
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
  }

  /**
   * context must be an Activity because it is cast before startActivity; any other context throws
   * ClassCastException.
   */
  public static void start(Context context, String tabId, String title) {
    Intent intent = new Intent(context, ChildHomeChannelActivity.class);
    intent.putExtra(TAB_ID_KEY, tabId);
    intent.putExtra(TITLE_KEY, title);
    ((Activity) context).startActivity(intent);
  }

  private void showTopToast(int position, boolean isCollect) {
    if (!isCollect) {
      mTvToast.setText("将为你减少此类内容");
    }
    mRlTopToast.setVisibility(View.VISIBLE);

    ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000L).start()
            .onStop(new AnimationListener.Stop() {
              @Override
              public void onStop() {
                ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000L).start();
              }
            });
  }
}
