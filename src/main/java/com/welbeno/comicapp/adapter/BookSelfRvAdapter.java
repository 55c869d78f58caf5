/*
 * Binds one BookListModel list to three layouts chosen by each item's type, and sets the title for
 * every type. Types 3 and 5 also show a selection mark that is visible while editMode is on and
 * reflects the item's isSelect flag; type 10 has no mark. Rows read editMode only when they are
 * bound, which is why setEditMode leaves refreshing to the caller.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 收藏与阅读记录的作品列表: 3 书架网格, 5 阅读记录列表, 10 "我的"页横向阅读记录。
 * 编辑模式下显示每项的选中标记。
 */
public class BookSelfRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private final Context context;
    /**
     * Shared by every row; false until setEditMode is called.
     */
    private boolean editMode = false;

    public BookSelfRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(3, R.layout.item_bookshelf_grid);
        addItemType(5, R.layout.item_book_history);
        addItemType(10, R.layout.item_history_w);
    }

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * 只改标记, 由调用方刷新列表
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        // Bound before the type switch, so tv_title has to exist in all three layouts.
        helper.setText(R.id.tv_title, item.getTitle());
        switch (helper.getItemViewType()) {
            case 3:
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.iv_image);
                ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));
                // The update badge shows only when if_update is exactly 1; null or any other value
                // hides it.
                helper.getView(R.id.iv_gengxin).setVisibility(item.getIf_update() != null && item.getIf_update() == 1 ? View.VISIBLE : View.GONE);
                bindSelect(helper, item);
                break;
            case 5:
                helper.addOnClickListener(R.id.ll_root);
                helper.addOnClickListener(R.id.iv_image);
                helper.addOnClickListener(R.id.rl_read);
                ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));
                // Falls back to 未读 when there is no last-read chapter or it has no name.
                helper.setText(R.id.tv_history_chapter, item.getLastReadChapter() != null && item.getLastReadChapter().getName() != null
                        ? "读到: " + item.getLastReadChapter().getName() : "未读");
                // Empty when there is no latest chapter, so a recycled row drops the old text.
                helper.setText(R.id.tv_update_chapter, item.getLastchapter() != null ? "更新至" + item.getLastchapter() : "");
                bindSelect(helper, item);
                break;
            case 10:
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.iv_image);
                // The horizontal layout loads bigpic rather than pic.
                ImageLoaderUtil.LoadImage(context, item.getBigpic(), (ImageView) helper.getView(R.id.iv_image));
                // Shows progress as read over total, so chapter 5 of 20 gives 5话/20话. If any of
                // the three values is missing, the text is cleared.
                if (item.getLastReadChapter() != null && item.getLastReadChapter().getChapter() != null && item.getLastNumChapter() != null) {
                    helper.setText(R.id.tv_index_reader, item.getLastReadChapter().getChapter() + "话/" + item.getLastNumChapter() + "话");
                } else {
                    helper.setText(R.id.tv_index_reader, "");
                }
                // A type other than 3, 5 or 10 gets only its title.
                break;
        }
    }

    private void bindSelect(BaseViewHolder helper, BookListModel item) {
        ImageView select = helper.getView(R.id.iv_select);
        select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // A null isSelect counts as not selected.
        select.setSelected(item.getIsSelect() != null && item.getIsSelect());
    }
}
