/*
 * Shows a category browser: a header grid of channel filters above a three-column grid of books,
 * with pull-to-refresh and load-more. The presenter owns the filter state and the requests. This
 * activity forwards taps and gestures to the presenter and receives lists back through
 * showCategories, showSelectedFilters, showBooks and appendBooks. Startup loads the categories,
 * after which the presenter requests the first page of books, and the page field tracks which page
 * load-more asks for next. Both refresh indicators are stopped when data arrives, in hideLoading
 * and on pause.
 */
package com.welbeno.comicapp.mvp.category;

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
import com.welbeno.comicapp.adapter.CategoryAdapter;
import com.welbeno.comicapp.adapter.CategoryRvAdapter;
import com.welbeno.comicapp.adapter.base.BaseRecyclerAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.CategroyChannelModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.utils.PageTracker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemBottomMarginDecoration;
import com.solritec.common.client.widget.SpacesItemThreeDecoration;
import com.solritec.common.client.widget.custom.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryActivity extends BaseActivity<CategoryPresenter> implements CategoryContract.View2 {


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

    private List<BookListModel> books;
    private CategoryRvAdapter rvAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Holds the next page for load-more. Page 1 comes from a replacing load, so showBooks resets
     * this to 2, and appendBooks raises it only when a page returns books. Trace: the first load
     * fills page 1 and sets page to 2; load-more fetches page 2, gets books and sets page to 3; an
     * empty page leaves it at 3 for the next try.
     */
    private int page = 2;

    private void initHeader()
    {
        headerView = View.inflate(this, R.layout.categroy_headerview, null);
        headerRecycler = headerView.findViewById(R.id.rv_select);
        categoryAdapter = new CategoryAdapter(this,R.layout.item_categroy_select);
        // Seven columns match the presenter, which pads every channel group to a multiple of 7 so
        // each group starts on its own row. Scrolling is turned off because the header scrolls
        // with the book list.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 7);
        layoutManager.setScrollEnabled(false);
        headerRecycler.addItemDecoration(new SpacesItemBottomMarginDecoration(10));
        headerRecycler.setLayoutManager(layoutManager);
        headerRecycler.setAdapter(categoryAdapter);
        // Keeps the header from being added twice to the same adapter.
        if (rvAdapter.getHeaderLayoutCount() < 1) {
            rvAdapter.addHeaderView(headerView);
        }

        categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                CategroyChannelModel categroyChannelModel = categoryAdapter.getItem(position);
                // Cells with an empty title are ignored and change no filter.
                if(!Tools.isEmptyString(categroyChannelModel.getTitle()))
                {
                    HashMap<String, String> map = new HashMap<>();
                    // The event is tracked with an empty parameter map. The tapped entry then goes
                    // to the presenter, which updates the filters and reloads page 1.
                    PageTracker.trackEventWithPages(CategoryActivity.this, Tools.getUidorNull(), map);
                    presenter.selectChannel(categroyChannelModel);
                }
            }
        });
        Tools.changeStatusBarTextColor(this,true);
    }
    private void initRefresh()
    {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the channel list, not just the books. After the channel
                // response, the presenter reloads page 1 of books with the current filters.
                reloadCategories();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreBooks();
            }
        });
    }

    private void loadMoreBooks()
    {
        // Passing "up" makes the presenter treat the result as a further page and append it rather
        // than replace the list.
        presenter.loadBooks(presenter.getSelectedFilters(),"up", page);
    }

    private void reloadCategories(){
        presenter.loadCategories();
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        presenter.loadCategories();
    }

    @Override
    public void initViewsAndListener() {
        books = new ArrayList<>();
        title.setText("分类");
        // The adapter has to exist before initHeader runs, because the header view is attached to
        // it.
        rvAdapter = new CategoryRvAdapter(books,this);
        mRecyclerView.addItemDecoration(new SpacesItemThreeDecoration(Tools.dip2px(this,12)));
        // Three columns for the book grid, with item spacing from the 12dp decoration above.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(rvAdapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);

        rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view of an item opens that book's detail screen, passing
                // its id as a string and its title.
                BookListModel book =(BookListModel) adapter.getItem(position);
                ComicDetaiActivity.startWithTitle(CategoryActivity.this,""+ book.getId(), book.getTitle());
            }
        });

        initRefresh();
        initHeader();
    }

    CategoryAdapter categoryAdapter;

    @Override
    public void injectDependencies() {
        // Sets the layout that holds the views referenced by the @BindView fields.
        setContentView(R.layout.activity_detail);
    }

    @Override
    public void hideLoading() {

        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
        super.hideLoading();
    }

    /**
     * Shows the count when adding, or a fixed message otherwise. The bar then fades in over 1
     * second and, when that animation stops, fades out over another second.
     */
    private void showToast(int count,boolean isAdd)
    {
        if(isAdd)
        {
            mTvToast.setText(""+count);
        }else
        {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast).
                fadeIn().duration(1000L).start()
                .onStop(new com.github.florent37.viewanimator.AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast).
                                fadeOut().duration(1000L).start();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }
    RecyclerView headerRecycler;
    private View headerView;

    @Override
    public void showCategories(List<CategroyChannelModel> list, Map<String, Integer> selectedFilters) {
        // The selection is set before the data is replaced, so the redrawn cells show the current
        // filters.
        categoryAdapter.setSelectedValues(selectedFilters);
        categoryAdapter.replaceData(list);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendBooks(List<BookListModel> list )
    {

        // Load-more is finished before the empty check, so the spinner stops even when no books
        // come back.
        mPtrFrameLayout.finishLoadMore();
        if (list == null || list.size() == 0)
            return;
        page++;
        rvAdapter.addData(list);
    }


    @Override
    public void showSelectedFilters(Map<String, Integer> selectedFilters) {
        categoryAdapter.setSelectedValues(selectedFilters);
    }

    @Override
    public void showBooks(List<BookListModel> bookSet){
        page = 2;
        // Refresh is finished before the null check, so it stops even when there is no data. An
        // empty, non-null list shows a warning and is still passed to setNewData, which clears the
        // grid.
        mPtrFrameLayout.finishRefresh();
        if (bookSet == null) {
            return;
        }
        if(bookSet.size() == 0)
            showWarning("没有此类作品");
        rvAdapter.setNewData(bookSet);
    }


}
