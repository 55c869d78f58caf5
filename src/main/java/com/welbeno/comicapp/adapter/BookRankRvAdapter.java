/*
 * Multi-type adapter with one registered type, 11, that binds ranking rows. Taps on the root,
 * cover and title go to the item child click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 榜单列表(类型 11): 名次、封面、书名、作者与标签
 */
public class BookRankRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private final Context context;

    public BookRankRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        // Only type 11 is mapped to a layout here.
        addItemType(11, R.layout.item_book_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.tv_title);
        // The rank comes from the adapter position minus the header rows. For example, with one
        // header the first item sits at adapter position 1 and shows 1.
        helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() - getHeaderLayoutCount() + 1));
        helper.setText(R.id.tv_title, item.getTitle());
        // A null author or tag becomes an empty string, so recycled rows do not keep old text.
        helper.setText(R.id.tv_author, item.getAuthor() != null ? item.getAuthor() : "");
        helper.setText(R.id.tv_tag, item.getTag() != null ? item.getTag() : "");
        ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));
    }
}
