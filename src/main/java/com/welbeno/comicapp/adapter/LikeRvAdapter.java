/*
 * Binds the "like" list: each book row shows a title and a cover sized by the three-height rule.
 * Taps on the row root and the cover are registered as child clicks on the base adapter.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;

import java.util.List;

public class LikeRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context context;

    public LikeRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        // Items must report type 16 to be bound by convert.
        addItemType(16, R.layout.item_like_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookListModel item) {
        switch (holder.getItemViewType()) {
            case 16:
                // The cover is sized before the image is loaded into it.
                ScreenUtil.setThreeHeightPhoto(context, holder.getView(R.id.iv_cover));
                holder.addOnClickListener(R.id.ll_root);
                holder.addOnClickListener(R.id.iv_cover);
                ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) holder.getView(R.id.iv_cover));
                // tv_info is hidden whenever the book has a last chapter. This method sets no text
                // on it in either case.
                if (item.getLastchapter() != null) {
                    ((TextView) holder.getView(R.id.tv_info)).setVisibility(View.GONE);
                }
                break;
        }
    }
}
