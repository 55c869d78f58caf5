/*
 * Runs the comic search screen: a stored search history, hot-search tags with an optional ad, and
 * a results area that switches between three display modes. initViewsAndListener creates the
 * backing lists and the three recyclers and loads history from LocalDataManager, while initData
 * asks the presenter for hot searches, which come back through showHotSearch. saveAndSearch moves
 * the keyword to the front of the comma-separated history, persists it and asks the presenter to
 * search, and showSearchResult renders the answer. historyString, hotList and adEntity carry state
 * between these callbacks. Both init methods return early without a fragment arguments bundle, so
 * the fragment should be built through newInstance.
 */
package com.welbeno.comicapp.mvp.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.BookSerachRvAdapter;
import com.welbeno.comicapp.adapter.ComicSerchHistoryRvAdapter;
import com.welbeno.comicapp.adapter.SerachNoRvAdapter;
import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.AdsEntity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ComicHotSearchEntity;
import com.welbeno.comicapp.bean.comic.ComicSearchEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.search.main.SearchActivity1;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AnalyticsEvents;
import com.welbeno.comicapp.utils.StatTracker;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索的fragment
 */
public class SearchComicFragment extends BaseFragment<SearchComicPresenter> implements SearchContract.SearchView {
    private static final String TAG = "SearchComicFragment";
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.my_recycle)
    MyRecycleview historymyRecycle;
    @BindView(R.id.rl_comic_history)
    RelativeLayout rlComicHistory;
    @BindView(R.id.tv_searchhot)
    TextView tvSearchhot;
    @BindView(R.id.view_line_hot)
    View viewLineHot;
    @BindView(R.id.iv_ad_search)
    ImageView ivAdSearch;
    @BindView(R.id.xcflayout_hot)
    XCFlowLayout xcflayoutHot;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @Inject
    RxBus mBus;
    /**
     * Backing list given to resultAdapter at construction; later results are pushed with
     * setNewData.
     */
    private List<BookListModel> resultList;
    private BookSerachRvAdapter resultAdapter;
    private LinearLayoutManager resultLayoutManager;
    private String keyword;
    private Activity activity;
    private SerachNoRvAdapter noContentAdapter;
    private LinearLayoutManager noContentLayoutManager;
    private List<BookListModel> noContentList;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean userVisible = false;
    /**
     * Ad from the latest hot-search response, or null when that response had no ad picture; openAd
     * reads it when the ad image is tapped.
     */
    private AdsEntity adEntity = null;
    /**
     * Hot-search items kept from showHotSearch so the empty-result view can show the same titles
     * as tags.
     */
    private List<BookListModel> hotList = null;
    /**
     * List handed to the history adapter; it is cleared and refilled in place and never reassigned
     * after initViewsAndListener.
     */
    private List<String> historyList;
    private ComicSerchHistoryRvAdapter historyAdapter;
    private LinearLayoutManager historyLayoutManager;
    /**
     * Page name reported to MobclickAgent when page timing starts and ends.
     */
    private final String pageName = SearchComicFragment.class.getSimpleName();
    /**
     * In-memory copy of the stored history, newest keyword first, each keyword followed by a
     * comma, for example "b,a,c,".
     */
    String historyString;
    @BindView(R.id.rv_nocontent)
    RecyclerView rvNocontent;
    @BindView(R.id.rl_default_nocontent)
    RelativeLayout rlDefaultNocontent;
    @BindView(R.id.tv_search_nocontent)
    TextView tvSearchNocontent;
    @BindView(R.id.tv_search_nocontent_relate)
    TextView tvSearchNocontentRelate;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.rl_search_right)
    RelativeLayout rlSearchRight;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.rl_searchhistory)
    RelativeLayout rlSearchhistory;
    @BindView(R.id.rl_search_nocontent)
    RelativeLayout rlSearchNocontent;
    @BindView(R.id.tv_searchhistory)
    TextView tvSearchhistory;
    @BindView(R.id.tv_search_no_hot)
    TextView tvSearchNoHot;
    @BindView(R.id.xcflayout_no_hot)
    XCFlowLayout xcflayoutNoHot;
    @Inject
    RxBus mRxBus;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;

    /**
     * Removes the history from LocalDataManager only; the in-memory copies are reset by the
     * caller.
     */
    private void clearStoredHistory() {
        LocalDataManager.getInstance().clearComicHistory();
    }

    /**
     * Clears history in storage, in historyString and in the list, then hides the history panel,
     * so the screen matches storage until the next search saves a keyword.
     */
    private void clearSearchHistory() {
        clearStoredHistory();
        //历史记录
        if (historyString != null) {
            historyString = "";
        }
        // The list is cleared only when the adapter has rows; an already empty list needs no
        // refresh.
        if (historyAdapter != null && historyAdapter.getData() != null && historyAdapter.getData().size() > 0) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }
        if (rlComicHistory != null) {
            rlComicHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the vertical history list; tapping a row or its text re-runs that keyword through the
     * presenter directly, without reordering history. historyList must already exist, since it is
     * passed to the adapter here.
     */
    private void initHistoryRecycler() {
        historyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        historyAdapter = new ComicSerchHistoryRvAdapter(historyList, getActivity());
        historymyRecycle.setLayoutManager(historyLayoutManager);
        historymyRecycle.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.con_root:
                    case R.id.tv_item_history:
                        // Blank or null entries are ignored so no empty search is sent.
                        if (item == null || Tools.isEmptyString(item)) {
                            return;
                        }
                        presenter.searchComic(item);//搜索
                        break;
                }
            }
        });
        // Needs the adapter and rlComicHistory set up above, because showHistory writes to both.
        loadHistory();//加载历史记录
    }

    /**
     * Builds the horizontal suggestion list shown only in the empty-result mode (type 3); tapping
     * an item opens its comic detail.
     */
    private void initNoContentRecycler() {
        noContentLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        noContentAdapter = new SerachNoRvAdapter(noContentList, getActivity());
        rvNocontent.setLayoutManager(noContentLayoutManager);
        rvNocontent.setAdapter(noContentAdapter);
        noContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel item = (BookListModel)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_no_search:
                    case R.id.iv_no_image:
                        if (getActivity() == null) {
                            return;
                        }
                        // A missing id would open the detail page with the text "null", so such
                        // items are skipped.
                        if (item == null || item.getId() == null) {
                            return;
                        }

                        ComicDetaiActivity.startWithTitle(getActivity(), item.getId() + "", item.getTitle());//漫画详情
                        break;
                }
            }
        });
    }

    /**
     * Builds the vertical result list; a tap on a row or its cover logs the open event to both
     * trackers and then opens the comic detail.
     */
    private void initResultRecycler() {
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        resultAdapter = new BookSerachRvAdapter(resultList, getActivity());
        mRecyclerView.setLayoutManager(resultLayoutManager);
        mRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel item = (BookListModel)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_root:
                    case R.id.iv_image:
                        if (getActivity() == null) {
                            return;
                        }
                        if (item == null || item.getId() == null) {
                            return;
                        }
                        StatTracker.trackEvent(getActivity(), "open_comic_detail", "", "open_detail_event");//打开漫画详情
                        AnalyticsEvents.trackAction(getActivity(), "open_comic_detail", "", "open_detail_event");
                        ComicDetaiActivity.startWithTitle(getActivity(), item.getId() + "", item.getTitle());//漫画详情
                        break;
                }
            }
        });
    }

    /**
     * Re-reads the stored history so historyString and the list both match storage.
     */
    private void loadHistory() {
        //检查历史记录
        historyString = LocalDataManager.getInstance().getComicHistoryString();
        showHistory(historyString);
    }

    /**
     * Splits the stored string on commas, for example "b,a," gives [b, a] because String.split
     * drops trailing empty strings. A string of only commas such as "," splits to an empty array,
     * which takes the hidden branch.
     */
    private void showHistory(String string) {
        if (!Tools.isEmptyString(string)) {
            List<String> history = Arrays.asList(string.split(","));
            if (history != null && history.size() > 0) {
                rlComicHistory.setVisibility(View.VISIBLE);
                // Replaces the contents rather than the list object so the adapter keeps showing
                // historyList.
                historyList.clear();
                historyList.addAll(history);
                historyAdapter.notifyDataSetChanged();
            } else {
                rlComicHistory.setVisibility(View.GONE);
            }
        } else {
            rlComicHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the hot-search flow layout with one 32dp-high single-line tag per item; tapping a
     * tag opens that comic's detail. Depends on the activity field, which initViewsAndListener
     * sets.
     */
    private void fillHotTags(final List<BookListModel> itemList) {
        // Clearing first keeps a repeated hot-search response from stacking duplicate tags.
        xcflayoutHot.removeAllViews();
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32));
        // These margins are raw pixel values, unlike the height, which dip2px converts from dp.
        mp.leftMargin = 12;
        mp.rightMargin = 12;
        mp.topMargin = 12;
        mp.bottomMargin = 16;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(itemList.get(i).getTitle());
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams mp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32));
                textView.setLayoutParams(mp2);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                textView.setTextColor(activity.getResources().getColor(R.color.text_212121));
                // The loop index is copied into a final local so the click listener can read it;
                // it is bound to one position in itemList.
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(activity, itemList.get(index).getId() + "", itemList.get(index).getTitle());
                    }
                });
                textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.textview_tagbg));
                // addView with mp installs mp as the child's layout params, so each tag gets these
                // margins.
                xcflayoutHot.addView(textView, mp);
            }
        }
    }

    /**
     * Same tag building as fillHotTags, but into the flow layout of the empty-result view;
     * showSearchResult feeds it hotList.
     */
    private void fillNoHotTags(final List<BookListModel> itemList) {
        xcflayoutNoHot.removeAllViews();
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32));
        mp.leftMargin = 12;
        mp.rightMargin = 12;
        mp.topMargin = 12;
        mp.bottomMargin = 16;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(itemList.get(i).getTitle());
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams mp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32));
                textView.setLayoutParams(mp2);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                textView.setTextColor(activity.getResources().getColor(R.color.text_212121));
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(activity, itemList.get(index).getId() + "", itemList.get(index).getTitle());
                    }
                });
                textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutNoHot.addView(textView, mp);
            }
        }
    }

    /**
     * Takes the keyword from the host SearchActivity1, which the cast requires as host, stores it
     * in the keyword field and does nothing when it is empty. Otherwise it moves the keyword to
     * the front of the history, persists it, and asks the presenter to search.
     */
    public void saveAndSearch(String keyword) {
        if (getActivity() == null) {
            return;
        }
        this.keyword = ((SearchActivity1)getActivity()).getSearchKeyword();
        if (Tools.isEmptyString(this.keyword)) {
            return;
        }
        if (!Tools.isEmptyString(this.keyword)) {
            // First entry: keyword "a" with no history gives "a,".
            if (Tools.isEmptyString(historyString)) {
                String history = this.keyword + ",";
                historyString = history;
                LocalDataManager.getInstance().setComicHistoryString(history);
            } else if (!Tools.isEmptyString(historyString) && !("," + historyString).contains("," + this.keyword + ",")) {
                String history = this.keyword + "," + historyString;
                historyString = history;
                LocalDataManager.getInstance().setComicHistoryString(history);
            } else if (!Tools.isEmptyString(historyString)) {
                // The leading comma shifts the match by one, so its index equals the keyword's
                // start in historyString. For "b,a,c," and "a", ",b,a,c," has ",a," at 2, so
                // string1 is "b,".
                String string1 = historyString.substring(0, ("," + historyString).indexOf("," + this.keyword + ","));
                String string2 = historyString.substring(("," + historyString).indexOf("," + this.keyword + ","), historyString.length());
                // string2 starts as "a,c,"; dropping the keyword and its comma (2 characters)
                // leaves "c,", so string1 becomes "b,c," and historyString becomes "a,b,c,".
                string2 = string2.substring(this.keyword.length() + 1, string2.length());
                string1 = string1 + string2;
                // Every branch updates historyString in memory as well as writing it to
                // LocalDataManager.
                historyString = this.keyword + "," + string1;
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            }
            // The search runs only after history is saved, so history holds the keyword even when
            // the request fails.
            presenter.searchComic(this.keyword);
        }
    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    /**
     * Without an arguments bundle no hot-search request is made, so tags and the ad stay empty.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        presenter.loadHotSearch();
    }

    /**
     * The three lists are created before the recyclers because each adapter receives its list at
     * construction; the activity field set here is what the tag builders use.
     */
    @Override
    public void initViewsAndListener() {
        if (getArguments() == null) {
            return;
        }
        this.activity = getActivity();
        resultList = new ArrayList<>();
        historyList = new ArrayList<>();
        noContentList = new ArrayList<>();
        initHistoryRecycler();
        initResultRecycler();
        initNoContentRecycler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_search;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * ButterKnife routes both the ad image and the delete icon here.
     */
    @OnClick({R.id.iv_ad_search, R.id.iv_history_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_history_delete:
                clearSearchHistory();
                break;
            case R.id.iv_ad_search:
                // adEntity is null when the last hot-search response had no ad, and openAd then
                // returns at once.
                openAd(adEntity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Page timing starts only when the fragment is both visible and resumed.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (isResumed()) {
            trackPage(true, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Shows the top banner with number put into the search_toast string, or with a fixed message
     * when visble is false. It fades in over 1000 ms, and when that animation stops a second 1000
     * ms fade-out begins.
     */
    private void showToast(int number,boolean visble){
        if(visble){
            mTvToast.setText(String.format(getResources().getString(R.string.search_toast),number+""));
        }else{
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
                        ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000L).start();
                    }
                });
    }

    @Override
    public void showRelatedResult(ComicSearchEntity comicSearchEntity) {}//相关搜索
    @Override
    public void showError(String message) {}

    /**
     * Stores newsid and position in the arguments; the init methods only check that a bundle
     * exists, so creating the fragment here is what lets them run.
     */
    public static SearchComicFragment newInstance(String newsid, int position) {
        Bundle args = new Bundle();
        args.putString("newsid", newsid);
        args.putInt("position", position);
        SearchComicFragment fragment = new SearchComicFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Type 1 with a comic id opens the detail page when chapterid is 0 and the chapter reader when
     * chapterid is nonzero; a null chapterid does nothing. Types 2 and 3 with a non-empty url open
     * the web page. Any other type, and any case without a host activity, does nothing.
     */
    private void openAd(AdsEntity adsEntity) {
        if (adsEntity == null) {
            return;
        }
        if (adsEntity != null) {
            if (adsEntity.getType() != null && adsEntity.getType() == 1 && adsEntity.getDid() != null) {
                if (adsEntity.getChapterid() != null && adsEntity.getChapterid() == 0 && getActivity() != null) {
                    ComicDetaiActivity.startWithTitle(getActivity(), adsEntity.getDid() + "", "");
                } else if (adsEntity.getChapterid() != null && adsEntity.getChapterid() != 0 && getActivity() != null) {
                    // Ids are unboxed to long and boxed again as Long for the reader launch.
                    ComicChapterActivity.launch(getActivity(), Long.valueOf(adsEntity.getDid().longValue()), Long.valueOf(adsEntity.getChapterid().longValue()), "", getPageName());//进入漫画阅读页
                }
            } else if (adsEntity.getType() != null && adsEntity.getType() == 2 && !Tools.isEmptyString(adsEntity.getUrl()) && getActivity() != null) {
                SecWebViewActivity.startWithUrl(getActivity(), adsEntity.getUrl());//打开web页面
            } else if (adsEntity.getType() != null && adsEntity.getType() == 3 && !Tools.isEmptyString(adsEntity.getUrl()) && getActivity() != null) {
                SecWebViewActivity.startWithUrl(getActivity(), adsEntity.getUrl());//打开web页面
            }
        }
    }

    /**
     * Hides the default panel, the empty view, the related label and the result header, then shows
     * one mode by type: 1 is a direct match, 2 is a related match with an optional name label, 3
     * is empty with suggestions and hot tags. A null entity is only logged as a failed search; any
     * other type leaves all four hidden and logs nothing.
     */
    @Override
    public void showSearchResult(final ComicSearchEntity comicSearchEntity) {
        if (comicSearchEntity != null) {//搜索成功
            if (nestScrollview != null) {
                nestScrollview.setVisibility(View.GONE);
            }
            if (rlDefaultNocontent != null) {
                rlDefaultNocontent.setVisibility(View.GONE);
            }
            if (tvRelated != null) {
                tvRelated.setVisibility(View.GONE);
            }
            if (rlSearchRight != null) {
                rlSearchRight.setVisibility(View.GONE);
            }
            if (comicSearchEntity.getType() == 1) {//pick成功
                // Unlike the guarded calls above, this and the adapter call expect the views and
                // adapter to exist.
                rlSearchRight.setVisibility(View.VISIBLE);
                resultAdapter.setNewData(comicSearchEntity.getList());
                StatTracker.trackEvent(getActivity(), "comic_request_yes_1", keyword, "search_comic_event");//搜索成功
                AnalyticsEvents.trackAction(getActivity(), "comic_request_yes_1", keyword, "search_comic_event");
            } else if (comicSearchEntity.getType() == 2) {//相关pick成功
                rlSearchRight.setVisibility(View.VISIBLE);

                if (comicSearchEntity.getName() != null && tvRelated != null) {
                    tvRelated.setVisibility(View.VISIBLE);
                    tvRelated.setText(comicSearchEntity.getName());
                } else {
                    if (tvRelated != null) {
                        tvRelated.setVisibility(View.GONE);
                    }
                }
                resultAdapter.setNewData(comicSearchEntity.getList());
                StatTracker.trackEvent(getActivity(), "comic_request_yes_2", keyword, "search_comic_event");//搜索成功
                AnalyticsEvents.trackAction(getActivity(), "comic_request_yes_2", keyword, "search_comic_event");

            } else if (comicSearchEntity.getType() == 3) {//空数据
                if (rlDefaultNocontent != null) {
                    rlDefaultNocontent.setVisibility(View.VISIBLE);
                }
                if (noContentAdapter != null && noContentAdapter.getData() != null && noContentAdapter.getData().size() > 0 && rvNocontent != null) {
                    // Scrolls the old suggestions back to the start before they are replaced, so
                    // the new list is not shown mid-scroll.
                    rvNocontent.scrollToPosition(0);
                }
                noContentAdapter.setNewData(comicSearchEntity.getList());
                // hotList is set only by showHotSearch; if no hot-search data has arrived, the
                // empty-view tags keep whatever they last showed.
                if (hotList != null && hotList.size() > 0) {
                    fillNoHotTags(hotList);
                }
                // With a null name the related text keeps its previous value.
                if (comicSearchEntity.getName() != null) {
                    if (tvSearchNocontentRelate != null) {
                        tvSearchNocontentRelate.setText(comicSearchEntity.getName());
                    }

                }
                StatTracker.trackEvent(getActivity(), "comic_request_yes_3", keyword, "search_comic_event");//搜索成功
                AnalyticsEvents.trackAction(getActivity(), "comic_request_yes_3", keyword, "search_comic_event");
            }
        } else {
            StatTracker.trackEvent(getActivity(), "comic_request_no", keyword, "search_comic_event");
            AnalyticsEvents.trackAction(getActivity(), "comic_request_no", keyword, "search_comic_event");
        }
    }

    /**
     * Ends the page timing started in onUserVisible.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        trackPage(false, true);
    }

    /**
     * Caches the hot list and draws its tags; the ad is shown only when it has a picture,
     * otherwise adEntity is reset and the image is hidden, so tapping the ad area does nothing.
     */
    @Override
    public void showHotSearch(ComicHotSearchEntity comicHotSearchEntity) {
        if (comicHotSearchEntity != null) {
            if (comicHotSearchEntity.getList() != null) {
                hotList = comicHotSearchEntity.getList();
                fillHotTags(comicHotSearchEntity.getList());
            }
        }
        if (comicHotSearchEntity != null && comicHotSearchEntity.getAd() != null && comicHotSearchEntity.getAd().getPic() != null) {//广告栏
            adEntity = comicHotSearchEntity.getAd();
            if (ivAdSearch != null) {
                ivAdSearch.setVisibility(View.VISIBLE);
                // Loads the ad picture without cache, so each response shows its current image.
                ImageLoaderUtil.LoadImageNoCache(getActivity(), comicHotSearchEntity.getAd().getPic(), ivAdSearch);
            }

        } else {
            adEntity = null;
            ivAdSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Starts or ends MobclickAgent page timing under pageName; each start should be paired with a
     * later end.
     */
    public void trackPage(boolean isShow, boolean isSameActivity) {
        if (isShow) {
            if (pageName != null) {
                MobclickAgent.onPageStart(pageName);
            }
        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd(pageName);
            }
        }
    }
}
