/*
 * Shows a bottom-sheet dialog listing the comics recommended for one comic id, which is passed as
 * the "id" argument. initViewsAndListener reads that id and builds a three-column grid over an
 * empty list. initData then asks the injected presenter to load recommendations. The presenter
 * calls back through showRecommendation, which fills the header views and swaps the adapter's
 * data. Tapping a cover or a title records a tracking event and opens the detail screen for that
 * book, while the close button or dismissDialog dismisses the dialog with state loss allowed.
 */
package com.welbeno.comicapp.mvp.comicRecomment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ComicRecDialogAdapter;
import com.welbeno.comicapp.base.BaseBottomSheetFragment;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.RecommendComicEntity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.utils.PageTracker;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComicRecommentDialog extends BaseBottomSheetFragment<RecommentPresenter>
        implements RecommentContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.rl_top_dialog)
    RelativeLayout rlTopDialog;
    @BindView(R.id.rc_myrecycleview)
    MyRecycleview rcMyrecycleview;
    @BindView(R.id.iv_dialog_end)
    ImageView ivDialogEnd;
    @BindView(R.id.tv_about_title)
    TextView tvAboutTitle;

    /**
     * Starts empty and is handed to the adapter at setup; loaded results replace the adapter's
     * data through setNewData rather than being added to this list.
     */
    private List<BookListModel> bookList;
    private ComicRecDialogAdapter adapter;

    private Context context;
    /**
     * Set only by onAttach(Activity), where the host is cast to RxAppCompatActivity.
     */
    private RxAppCompatActivity activity3;
    @Override
    public int getLayoutId() {
        return R.layout.comic_rec_dialog;
    }
    /**
     * Read from the "id" argument in initViewsAndListener; initData requests nothing while it is
     * null or empty.
     */
    private String comicId;

    private void setupRecyclerView() {

        adapter = new ComicRecDialogAdapter(bookList, getContext());

        // 12 dp is converted to pixels for the current screen density and used as the gap between
        // grid cells.
        rcMyrecycleview.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dp2px(getContext(), 12)));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rcMyrecycleview.setLayoutManager(gridLayoutManager);
        rcMyrecycleview.setAdapter(adapter);

        rcMyrecycleview.getLayoutManager().scrollToPosition(0);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the current data, so the null check
                // below covers that case.
                BookListModel listModel = (BookListModel) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.iv_cover:
                    case R.id.tv_title:

                        // Cover and title taps both take this path, and nothing happens when the
                        // fragment is detached (getContext() is null) or the book has no id.
                        if (getContext() != null && listModel != null && listModel.getId() != null) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("book_name", listModel.getPic());
                            PageTracker.trackEventWithPages(getContext(), Tools.getUidorNull(), params);
                            // Concatenating with an empty string turns whatever getId returns into
                            // its string form before it is passed to the detail screen.
                            ComicDetaiActivity.start(getContext(), "" + listModel.getId());
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, and onCreate
        // runs before that.
        setDialogStyle();
    }

    public void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.MaterialFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initDagger() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        // Without arguments there is no comic id to query, so no request is made.
        if (getArguments() == null) {
            return;
        }
        // comicId is only filled in initViewsAndListener, so this check depends on that method
        // having run first.
        if (!Tools.isEmptyString(comicId)) {
            mPresenter.loadRecommendation(comicId);
        }
    }

    @Override
    public void initViewsAndListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            comicId = bundle.getString("id");
        }
        bookList = new ArrayList<>();

        // dismissAllowingStateLoss does not throw when the host has already saved its state, so a
        // late tap cannot crash the dialog.
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        setupRecyclerView();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Every view is null-checked because unbind sets the bound fields to null, so a result that
     * arrives after the view is torn down writes nothing.
     */
    private void bindRecommendation(RecommendComicEntity recommendComicEntity) {
        if (recommendComicEntity!=null) {

            if (recommendComicEntity.getComic() != null && recommendComicEntity.getComic().getTitle() != null && (tvTitle != null)) {
                tvTitle.setText(recommendComicEntity.getComic().getTitle());
            }
            // The end marker is selected only when getIfend() is exactly 1; a value of 0, any
            // other number or a missing value clears the selection.
            if ((recommendComicEntity.getComic() != null && recommendComicEntity.getComic().getIfend() != null)
                    &&(recommendComicEntity.getComic().getIfend().intValue() == 1)
                     &&(ivDialogEnd != null)){
                ivDialogEnd.setSelected(true);
            }else if(ivDialogEnd != null){
                ivDialogEnd.setSelected(false);
            }

            if (recommendComicEntity.getName() != null && (tvAboutTitle != null)) {
                tvAboutTitle.setText(recommendComicEntity.getName());
            }

            // A null list leaves the grid unchanged, while a non-null list, even an empty one,
            // replaces the adapter's data.
            if(recommendComicEntity.getList() != null){
                adapter.setNewData(recommendComicEntity.getList());
            }

        }

    }

    /**
     * The generated binding also routes close-button taps to this method.
     */
    @OnClick(R.id.iv_dialog_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void dismissDialog(Object obj) {
        this.dismissAllowingStateLoss();
    }

    /**
     * The cast fails with ClassCastException when the host activity is not an RxAppCompatActivity.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity3 = (RxAppCompatActivity) activity;
    }

    /**
     * The presenter calls this when a load succeeds.
     */
    @Override
    public void showRecommendation(RecommendComicEntity e) {
        bindRecommendation(e);
    }
}
