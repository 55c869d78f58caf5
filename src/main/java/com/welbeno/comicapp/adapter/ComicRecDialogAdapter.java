/*
 * Shows recommended comics in a dialog as cover cards of type 23, each with a cover image, title
 * and a chapter line whose prefix depends on whether the comic's ifend flag is 1. Taps on the
 * cover, title and card area are reported through the base adapter's child-click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

import java.util.List;

public class ComicRecDialogAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;
    public  ComicRecDialogAdapter(List<BookListModel> data,Context context){
        super(data);
        this.context = context;
        // Only type 23 is bound; items of any other type get click listeners but no content.
        addItemType(23, R.layout.item_home_adapter);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BookListModel item) {
        // Registered before the type switch, so every row reports these three taps.
        baseViewHolder.addOnClickListener(R.id.iv_cover);
        baseViewHolder.addOnClickListener(R.id.tv_title);
        baseViewHolder.addOnClickListener(R.id.rl_shop);
        switch (baseViewHolder.getItemViewType()) {
            case 23:
                // Cover height is set by ScreenUtil for a three-column grid; the avatar and
                // username views of the shared layout are hidden for these cards.
                ScreenUtil.setThreeHeightPhoto(context, ((ImageView) baseViewHolder.getView(R.id.iv_cover)));
                ((IdentityImageView)baseViewHolder.getView(R.id.iv_usericon)).setVisibility(View.GONE);
                ((TextView)baseViewHolder.getView(R.id.tv_username)).setVisibility(View.GONE);
                ImageLoaderUtil.LoadImage(context, item.getPic(),
                        (ImageView) baseViewHolder.getView(R.id.iv_cover),
                        new RequestOptions().centerCrop().placeholder(R.mipmap.ic_loading));
                ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(item.getTitle());
                // An ifend of 1 prefixes the last chapter with "更新至", and any other value prefixes
                // it with "共".
                if (item.getIfend() == 1) {
                    ((TextView) baseViewHolder.getView(R.id.tv_info)).setText("更新至" +
                            item.getLastchapter());
                } else {
                    ((TextView) baseViewHolder.getView(R.id.tv_info)).setText("共" +
                            item.getLastchapter());
                }
                break;
        }
    }
}
