/*
 * Runs the comic search screen: the trimmed text from the search box is saved into a
 * comma-separated history string held in LocalDataManager, newest entry first, and then passed to
 * the presenter's searchComic. The presenter answers through the SearchContract view callbacks.
 * showHotSearch fills the hot-tag flow layout and the ad banner, and showSearchResult swaps the
 * idle history/hot panel for one of three result layouts. State shared across these methods
 * includes historyString, which mirrors the stored history, hotList and adEntity, which are kept
 * from the hot-search answer, and keyword, which is used when logging results.
 * initViewsAndListener has to create the backing lists before the setup methods build the adapters
 * from them.
 */
package com.welbeno.comicapp.mvp.search.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.AdsEntity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.ComicHotSearchEntity;
import com.welbeno.comicapp.bean.comic.ComicSearchEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicPresenter;
import com.welbeno.comicapp.mvp.search.fragment.SearchContract;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AnalyticsEvents;
import com.welbeno.comicapp.utils.PageTracker;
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
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity<SearchComicPresenter> implements SearchContract.SearchView {

    private static final String TAG = "SearchActivity";
    /**
     * Intent extra key that start writes and initViewsAndListener reads as the box's hint text;
     * the search button searches for this hint when the box is left empty.
     */
    public static final String SEARCH_CONTENT_EXTRA = "searchcontent";
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_searchhistory)
    TextView tvSearchhistory;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.my_recycle)
    MyRecycleview historymyRecycle;
    @BindView(R.id.tv_searchhot)
    TextView tvSearchhot;
    @BindView(R.id.xcflayout_hot)
    XCFlowLayout xcflayoutHot;
    @BindView(R.id.rl_searchhistory)
    RelativeLayout rlSearchhistory;
    @Inject
    RxBus mBus;
    @Inject
    RxBus mRxBus;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private LinearLayoutManager linearLayoutManagerHistory;

    private BookSerachRvAdapter bookAdapter;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    private ComicSerchHistoryRvAdapter historyAdapter;
    /**
     * Backing list handed to historyAdapter at construction; showHistory refills it and
     * clearSearchHistory empties it, each followed by notifyDataSetChanged.
     */
    private List<String> historyList;
    private List<BookListModel> bookList;
    private SerachNoRvAdapter noContentAdapter;
    /**
     * In-memory copy of the stored history: entries joined by commas, each followed by a comma,
     * newest first, e.g. "b,a,c,". Only saveKeywordAndSearch and clearSearchHistory write it after
     * loadHistory.
     */
    String historyString;
    private LinearLayoutManager linearLayoutManagerBook;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.xcflayout_no_hot)
    XCFlowLayout xcflayoutNoHot;
    @BindView(R.id.view_line_hot)
    View viewLineHot;
    @BindView(R.id.tv_search_no_hot)
    TextView tvSearchNoHot;
    @BindView(R.id.rl_search_nocontent)
    RelativeLayout rlSearchNocontent;
    @BindView(R.id.tv_search_nocontent)
    TextView tvSearchNocontent;
    @BindView(R.id.tv_search_nocontent_relate)
    TextView tvSearchNocontentRelate;
    @BindView(R.id.rl_default_nocontent)
    RelativeLayout rlDefaultNocontent;
    /**
     * Backing list for the horizontal suggestion row shown when a search returns result type 3.
     */
    private List<BookListModel> noContentList;
    @BindView(R.id.rv_nocontent)
    RecyclerView rvNocontent;
    private LinearLayoutManager linearLayoutManagerNoContent;
    /**
     * Last trimmed keyword taken by saveKeywordAndSearch; showSearchResult attaches it to every
     * result-type event it logs.
     */
    private String keyword;
    /**
     * Hint passed in through the intent extra; may be null when the caller passed none.
     */
    private String searchContentHint;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.rl_comic_history)
    RelativeLayout rlComicHistory;
    @BindView(R.id.rl_search_right)
    RelativeLayout rlSearchRight;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.iv_ad_search)
    ImageView ivAdSearch;
    private boolean searchStarted = false;
    /**
     * Ad from the latest hot-search answer, or null when that answer had no ad picture;
     * handleAdClick returns immediately on null.
     */
    private AdsEntity adEntity = null;
    /**
     * Hot list kept from showHotSearch so that a type-3 result can redraw the same tags inside the
     * no-result layout.
     */
    private List<BookListModel> hotList = null;

    /**
     * Builds the vertical history list over historyList and then fills it from storage; it needs
     * historyList to exist already.
     */
    private void setupHistoryList() {
        linearLayoutManagerHistory = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyAdapter = new ComicSerchHistoryRvAdapter(historyList, this);
        historymyRecycle.setLayoutManager(linearLayoutManagerHistory);
        historymyRecycle.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                String sContent = (String) adapter.getItem(pos);
                switch (view.getId()) {
                    // Tapping either the row or its text runs the same search straight through the
                    // presenter; unlike saveKeywordAndSearch, this neither reorders the history
                    // nor changes keyword or the search box.
                    case R.id.con_root:
                        if (sContent != null && !Tools.isEmptyString(sContent)) {
                            HashMap<String,String> map = new HashMap<>();
                            PageTracker.trackEventWithPages(SearchActivity.this, Tools.getUidorNull(), map);
                            presenter.searchComic(sContent);
                        }
                        break;
                    case R.id.tv_item_history:
                        if (sContent != null &&  !Tools.isEmptyString(sContent)) {
                            HashMap<String,String> map = new HashMap<>();
                            PageTracker.trackEventWithPages(SearchActivity.this, Tools.getUidorNull(), map);
                            presenter.searchComic(sContent);
                        }
                        break;
                }
            }
        });
        // Must run after the adapter is attached, because showHistory calls notifyDataSetChanged
        // on historyAdapter.
        loadHistory();

    }

    /**
     * Horizontal suggestion row for type-3 results; tapping the row or its image opens the comic
     * detail page.
     */
    private void setupNoContentList() {
        linearLayoutManagerNoContent = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        noContentAdapter = new SerachNoRvAdapter(noContentList, this);
        rvNocontent.setLayoutManager(linearLayoutManagerNoContent);
        rvNocontent.setAdapter(noContentAdapter);
        noContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                BookListModel bookListModel = (BookListModel) adapter.getItem(pos);
                switch (view.getId()) {
                    case R.id.ll_no_search:
                    case R.id.iv_no_image:
                        if (bookListModel != null && bookListModel.getId() != null) {
                            // The id is turned into a string by appending "" because
                            // startWithTitle takes the id as text.
                            ComicDetaiActivity.startWithTitle(SearchActivity.this, bookListModel.getId() + "", bookListModel.getTitle());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Vertical result list used for type-1 and type-2 results; tapping an item logs tracking
     * events and then opens that comic's detail page.
     */
    private void setupBookList() {
        linearLayoutManagerBook = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bookAdapter = new BookSerachRvAdapter(bookList, this);
        mRecyclerView.setLayoutManager(linearLayoutManagerBook);
        mRecyclerView.setAdapter(bookAdapter);
        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                BookListModel bookListModel = (BookListModel) adapter.getItem(pos);
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.ll_root:
                        if (bookListModel != null && bookListModel.getId() != null) {
                            HashMap<String,String> map = new HashMap<>();
                            // Tracking records the trimmed text currently in the box, which can
                            // differ from the keyword that produced these results if the user has
                            // since edited it.
                            map.put("book_ed", edtSearch.getText().toString().trim());
                            map.put("book_name", bookListModel.getPic());
                            PageTracker.trackEventWithPages(SearchActivity.this, Tools.getUidorNull(), map);
                            StatTracker.trackEvent(SearchActivity.this, "open_comic_detail", "", "open_detail_event");
                            AnalyticsEvents.trackAction(SearchActivity.this, "open_comic_detail", "", "open_detail_event");
                            ComicDetaiActivity.startWithTitle(SearchActivity.this, bookListModel.getId() + "", bookListModel.getTitle());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns to the idle screen: it makes the history/hot-tag scroll view visible again and hides
     * the three result panels that showSearchResult may have shown.
     */
    private void hideResultViews() {
        if (nestScrollview != null)
            nestScrollview.setVisibility(View.VISIBLE);
        if (rlDefaultNocontent != null)
            rlDefaultNocontent.setVisibility(View.GONE);
        if (tvRelated != null)
            tvRelated.setVisibility(View.GONE);
        if (rlSearchRight != null)
            rlSearchRight.setVisibility(View.GONE);
    }

    /**
     * Reads the stored history into historyString before any save, so saveKeywordAndSearch can
     * compare against it, and then renders it.
     */
    private void loadHistory() {
        historyString = LocalDataManager.getInstance().getComicHistoryString();
        showHistory(historyString);
    }

    /**
     * 清除本地漫画搜索历史
     */
    private void clearStoredHistory() {
        LocalDataManager.getInstance().clearComicHistory();
    }

    /**
     * 清除搜索历史并清空历史列表
     */
    private void clearSearchHistory() {
        // Storage is cleared first, and historyString is then reset, so the next
        // saveKeywordAndSearch goes through the empty-history branch and stores just "keyword,".
        clearStoredHistory();
        // A null historyString is left null; the empty-string check in saveKeywordAndSearch treats
        // it the same way it treats "".
        if (historyString != null) {
            historyString = "";
        }

        // The clear event is logged and the list is emptied only when the adapter actually holds
        // entries; with no entries, only the section is hidden.
        if (historyAdapter != null && historyAdapter.getData()!=null && historyAdapter.getData().size() >0){
            HashMap<String,String> map = new HashMap<>();
            PageTracker.trackEventWithPages(this, getPageKey(), map);
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }

        if (rlComicHistory != null)
            rlComicHistory.setVisibility(View.GONE);
    }


    /**
     * Turns the stored comma string into list rows and hides the history section when there is
     * nothing to show.
     */
    private void showHistory(String string) {
        if (Tools.isEmptyString(string)) {
            rlComicHistory.setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty strings, so "b,a," yields [b, a] and a lone ","
            // yields an empty array.
            List<String> historyArray = Arrays.asList(string.split(","));

            // Arrays.asList never returns null here; the else branch covers the empty-array case,
            // such as a stored ",".
            if (historyArray != null && historyArray.size() > 0) {
                rlComicHistory.setVisibility(View.VISIBLE);
                historyList.clear();
                historyList.addAll(historyArray);
                historyAdapter.notifyDataSetChanged();
            } else {
                rlComicHistory.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Redraws the hot-tag flow layout with one clickable TextView per model. removeAllViews comes
     * first so that repeated calls do not stack duplicate tags, and a null or empty list leaves
     * the layout empty.
     */
    private void showHotTags(List<BookListModel> mTags) {
        xcflayoutHot.removeAllViews();
        // This one MarginLayoutParams object is shared by every tag added below. The height of 32
        // is converted from dp, while the margins 12, 12, 12 and 16 are raw pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(this, 32));
        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = 12;
        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = 12;
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 12;
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 16;

        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                final TextView tempTag = new TextView(this);
                tempTag.setText(mTags.get(i).getTitle());
                tempTag.setSingleLine(true);
                tempTag.setGravity(Gravity.CENTER);
                // These per-tag params are replaced when addView is called with the shared margin
                // params.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(this, 32));
                tempTag.setLayoutParams(param);
                tempTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                tempTag.setTextColor(this.getResources().getColor(R.color.text_212121));
                // A final copy of the loop index is captured so that each click listener opens the
                // model at its own position.
                final int index = i;
                tempTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(SearchActivity.this, mTags.get(index).getId() + "", mTags.get(index).getTitle());
                    }
                });
                tempTag.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutHot.addView(tempTag, layoutParams);
            }
        }
    }

    /**
     * Works the same way as showHotTags but fills the flow layout inside the no-result panel;
     * showSearchResult calls it for type-3 results.
     */
    private void showNoHotTags(List<BookListModel> mTags) {
        xcflayoutNoHot.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(this, 32));
        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = 12;
        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = 12;
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 12;
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 16;

        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                final TextView tempTag = new TextView(this);
                tempTag.setText(mTags.get(i).getTitle());
                tempTag.setSingleLine(true);
                tempTag.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(this, 32));
                tempTag.setLayoutParams(param);
                tempTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                tempTag.setTextColor(this.getResources().getColor(R.color.text_212121));
                final int index = i;
                tempTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(SearchActivity.this, mTags.get(index).getId() + "", mTags.get(index).getTitle());
                    }
                });
                tempTag.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutNoHot.addView(tempTag, layoutParams);
            }
        }
    }

    /**
     * 把关键字存入搜索历史（最新的在前）并发起搜索
     */
    public void saveKeywordAndSearch() {
        // Trimmed, so "  海贼 " is stored and searched as "海贼"; an empty result stops here, with no
        // history change and no request.
        keyword = edtSearch.getText().toString().trim();
        if (Tools.isEmptyString(keyword))
            return;

        if (!Tools.isEmptyString(keyword)) {
            // First entry: the history becomes "keyword," with its trailing comma, so later
            // whole-entry checks can match ",keyword,".
            if (Tools.isEmptyString(historyString)) {
                historyString = keyword + ",";
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            } else if (!Tools.isEmptyString(historyString) && !("," + historyString).contains("," + keyword + ",")) {
                historyString = keyword + "," + historyString;
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            } else if (!Tools.isEmptyString(historyString)) {
                // a whole entry: "少年" must not match the end of "星河少年,"
                String firstString = historyString.substring(0, ("," + historyString).indexOf("," + keyword + ","));
                String endString = historyString.substring(("," + historyString).indexOf("," + keyword + ","), historyString.length());
                // With history "a,b,c," and keyword "b", the index of ",b," in ",a,b,c," is 2,
                // which is also where "b" starts in the unprefixed string. firstString is "a,",
                // endString is "b,c,", and cutting keyword.length()+1 characters leaves "c,", so
                // allstring is "a,c,".
                String allstring = firstString + endString.substring(keyword.length() + 1, endString.length());
                // The matched entry moves to the front, giving "b,a,c,", so the history never
                // holds the same entry twice.
                historyString = keyword + "," + allstring;
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            }
            // The history list is redrawn before the request is sent, so the new order is already
            // in place when the user returns to the idle screen.
            showHistory(historyString);
            presenter.searchComic(keyword);
        }

    }

    @Override
    public void showError(String msg) {}

    @Override
    public void initDagger() {
        // Fills the @Inject fields, such as the two RxBus references, from the activity component.
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        // Asks the presenter for the hot-search list; showHotSearch is the view callback that
        // draws the hot tags and the ad banner.
        presenter.loadHotSearch();
    }

    @Override
    public void initViewsAndListener() {
        // Null when the caller passed no hint; the hint is applied only when it is non-empty.
        searchContentHint = getIntent().getStringExtra(SEARCH_CONTENT_EXTRA);
        // All three lists must exist before the setup calls below, because each adapter is built
        // around one of them.
        bookList = new ArrayList<>();
        historyList = new ArrayList<>();
        noContentList = new ArrayList<>();
        // setupHistoryList also loads the saved history, so historyString is filled before the first
        // search can compare against it.
        setupHistoryList();
        setupBookList();
        setupNoContentList();
        if (!Tools.isEmptyString(searchContentHint)) {
            edtSearch.setHint(searchContentHint);
        }
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                String strContent = str.toString();

                // Clearing the box, down to zero characters, returns the screen to its idle
                // history/hot state; any other edit leaves the current results visible.
                if (strContent.length() <= 0 || tvSearch == null) {
                    hideResultViews();
                }
            }
        });
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers a search, so a single keypress sends one
                // request instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden before searching so the result list is not
                    // covered.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    StatTracker.trackEvent(SearchActivity.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    AnalyticsEvents.trackAction(SearchActivity.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    saveKeywordAndSearch();
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
        Tools.changeStatusBarTextColor(this, true);
    }

    /**
     * ButterKnife routes taps on the back arrow, the search button, the history delete icon and
     * the ad banner to this method.
     */
    @OnClick({R.id.tv_back, R.id.tv_search, R.id.iv_history_delete, R.id.iv_ad_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                if (!Tools.isEmptyString(edtSearch.getText().toString().trim())) {
                    StatTracker.trackEvent(this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    AnalyticsEvents.trackAction(this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    saveKeywordAndSearch();
                } else if (!Tools.isEmptyString(searchContentHint)) {
                    edtSearch.setText(searchContentHint);
                    StatTracker.trackEvent(this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    AnalyticsEvents.trackAction(this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    saveKeywordAndSearch();
                } else {
                    // Shown only when both the box and the hint are empty.
                    showToast("请输入内容");
                }
                break;
            case R.id.iv_history_delete:
                clearSearchHistory();
                break;
            case R.id.iv_ad_search:
                // adEntity may be null when the last hot-search answer carried no ad;
                // handleAdClick then does nothing.
                handleAdClick(adEntity);
            default:
                break;
        }
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page span that onResume opened under the same pageName.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens an analytics page span under pageName; onPause closes it, so each resume is paired
        // with one pause.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void injectDependencies() {
        // This base-class hook sets the search layout as the content view.
        setContentView(R.layout.fragment_detail_search);
    }

    @Override
    public void showRelatedResult(ComicSearchEntity entity) {
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void start(Context mContext, String mSearchContent) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra(SEARCH_CONTENT_EXTRA, mSearchContent);
        ((Activity) mContext).startActivity(intent);
    }


    /**
     * As an instance field initializer, it is set during construction, before onResume or onPause
     * can read it.
     */
    private final String pageName = SearchActivity.class.getSimpleName();

    /**
     * Routes an ad tap by its type. Type 1 with a did opens the comic: the detail page when
     * chapterid is 0, or the chapter reader when it is any other non-null value. Types 2 and 3
     * open the ad's url in a web view when the url is non-empty.
     */
    private void handleAdClick(AdsEntity adsEntity) {
        if(adsEntity == null){
            return;
        }
        if (adsEntity != null) {
            // 类型1：打开漫画详情或章节；类型2、3：打开活动网页
            if (adsEntity.getType() != null && adsEntity.getType() == 1 && adsEntity.getDid() != null) {
                // A null chapterid matches neither branch, so a type-1 ad without a chapter id
                // does nothing.
                if (adsEntity.getChapterid() != null && adsEntity.getChapterid() == 0)
                    ComicDetaiActivity.startWithTitle(SearchActivity.this, adsEntity.getDid() + "", "");
                else if (adsEntity.getChapterid() != null && adsEntity.getChapterid() != 0)
                    ComicChapterActivity.launch(SearchActivity.this, adsEntity.getDid().longValue(), adsEntity.getChapterid().longValue(), "", getPageKey());

            } else if (adsEntity.getType() != null && adsEntity.getType() == 2 && !Tools.isEmptyString(adsEntity.getUrl())) {
                SecWebViewActivity.startWithUrl(SearchActivity.this, adsEntity.getUrl());
            } else if (adsEntity.getType() != null && adsEntity.getType() == 3 && !Tools.isEmptyString(adsEntity.getUrl())) {
                SecWebViewActivity.startWithUrl(SearchActivity.this, adsEntity.getUrl());
            }
        }

    }


    /**
     * With isSuccess, the count is inserted into the search_toast string as text; without it, a
     * fixed message is shown.
     */
    private void showTopToast(int count, boolean isSuccess) {
        if (isSuccess) {
            String contentMessage = String.format(getResources().getString(R.string.search_toast), count + "");
            mTvToast.setText(contentMessage);
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        // The banner fades in over 1000 ms, and when that animation stops, a second animator fades
        // it out over another 1000 ms.
        ViewAnimator.animate(mRlTopToast)
                .fadeIn().duration(1000)
                .start()
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        ViewAnimator.animate(mRlTopToast)
                                .fadeOut().duration(1000).start();
                    }
                });
    }

    @Override
    public void showSearchResult(ComicSearchEntity entity1) {
        // Any non-null answer first hides the idle panel and every result panel, so only the
        // branch below decides what becomes visible.
        if (entity1 != null) {
            if (nestScrollview != null)
                nestScrollview.setVisibility(View.GONE);

            if (rlDefaultNocontent != null)
                rlDefaultNocontent.setVisibility(View.GONE);

            if (tvRelated != null)
                tvRelated.setVisibility(View.GONE);

            if (rlSearchRight != null)
                rlSearchRight.setVisibility(View.GONE);
        }

        // Type 1 shows the result list filled with the answer's list.
        if (entity1 != null && entity1.getType() != null && entity1.getType() == 1) {
            rlSearchRight.setVisibility(View.VISIBLE);
            bookAdapter.setNewData(entity1.getList());
            StatTracker.trackEvent(this, "comic_request_yes_1", keyword, "search_comic_event");
            AnalyticsEvents.trackAction(this, "comic_request_yes_1", keyword, "search_comic_event");
        } else if (entity1 != null && entity1.getType() != null && entity1.getType() == 2) {
            rlSearchRight.setVisibility(View.VISIBLE);
            if (entity1.getName() != null && tvRelated != null) {
                tvRelated.setVisibility(View.VISIBLE);
                tvRelated.setText(entity1.getName());
            } else if (tvRelated != null) {
                tvRelated.setVisibility(View.GONE);
            }
            bookAdapter.setNewData(entity1.getList());
            StatTracker.trackEvent(this, "comic_request_yes_2", keyword, "search_comic_event");
            AnalyticsEvents.trackAction(this, "comic_request_yes_2", keyword, "search_comic_event");
        } else if (entity1 != null && entity1.getType() != null && entity1.getType() == 3) {
            // Type 3 shows the no-result panel with the suggestion row, the hot tags and the
            // answer's name.
            if (rlDefaultNocontent != null)
                rlDefaultNocontent.setVisibility(View.VISIBLE);
            // If the row already held items, it scrolls back to the first position so the new
            // suggestions start at the left edge.
            if (noContentAdapter != null && noContentAdapter.getData()!=null && noContentAdapter.getData().size() > 0) {
                if (rvNocontent != null) {
                    rvNocontent.scrollToPosition(0);
                }
            }
            noContentAdapter.setNewData(entity1.getList());
            // hotList comes from showHotSearch; if that answer never arrived, the no-result tag
            // layout is left as it was.
            if (hotList != null && hotList.size() > 0) {
                showNoHotTags(hotList);
            }
            if (entity1.getName() != null && tvSearchNocontentRelate != null) {
                tvSearchNocontentRelate.setText(entity1.getName());
            }

            StatTracker.trackEvent(this, "comic_request_yes_3", keyword, "search_comic_event");
            AnalyticsEvents.trackAction(this, "comic_request_yes_3", keyword, "search_comic_event");
        }else if(entity1 == null){
            StatTracker.trackEvent(this, "comic_request_no", keyword, "search_comic_event");
            AnalyticsEvents.trackAction(this, "comic_request_no", keyword, "search_comic_event");
        }

    }

    @Override
    public void showHotSearch(ComicHotSearchEntity entity) {
        // The list is drawn and cached only when the answer and its list are non-null, so a bad
        // answer keeps any earlier hotList.
        if (entity != null && entity.getList() != null) {
            hotList = entity.getList();
            showHotTags(entity.getList());
        }

        // The banner is shown only when an ad with a picture is present; the image is loaded
        // without cache into ivAdSearch.
        if (entity != null && entity.getAd() != null && entity.getAd().getPic() != null) {
            adEntity = entity.getAd();
            if (ivAdSearch != null) {
                ivAdSearch.setVisibility(View.VISIBLE);
                ImageLoaderUtil.LoadImageNoCache(this, entity.getAd().getPic(), ivAdSearch);
            }
        } else {
            // Clearing adEntity keeps a later tap on the hidden banner from acting on an old ad.
            adEntity = null;
            ivAdSearch.setVisibility(View.GONE);
        }
    }

}
