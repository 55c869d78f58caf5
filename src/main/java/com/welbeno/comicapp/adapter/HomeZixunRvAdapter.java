/*
 * Binds news rows that use a single layout type. Each row gets its cover, title, source site,
 * description and post time. Taps on the cover, title and card root are reported through the base
 * adapter's child-click mechanism. Click registration happens before the type switch, so it
 * applies to every row.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookNewsinfoListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class HomeZixunRvAdapter extends BaseMultiItemQuickAdapter<BookNewsinfoListModel, BaseViewHolder> {

    private Context context;

    public HomeZixunRvAdapter(List<BookNewsinfoListModel> data, Context context) {
        super(data);
        this.context = context;
        // Items must report type 7 for convert to bind them.
        addItemType(7, R.layout.item_home_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookNewsinfoListModel item) {

        holder.addOnClickListener(R.id.iv_cover);
        holder.addOnClickListener(R.id.tv_title);
        holder.addOnClickListener(R.id.cv_root);

        switch (holder.getItemViewType()) {
            // getPic_urls() must be non-null. The post time is multiplied by 1000 before
            // formatting, so it is treated as seconds and passed on as milliseconds.
            case 7:
                // The cover height is set before loading so the image lands in a correctly sized
                // view.
                ScreenUtil.setOneHeightPhoto(context, holder.getView(R.id.iv_cover));
                // Uses only the first picture; an item with an empty pic_urls list loads no cover.
                if (!item.getPic_urls().isEmpty()) {
                    ImageLoaderUtil.LoadImageNoReferer(context, item.getPic_urls().get(0).getBig(), holder.getView(R.id.iv_cover));
                }
                ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.tv_username)).setText(item.getSource_site());
                ((TextView) holder.getView(R.id.tv_info)).setText(item.getDescription());
                ((TextView) holder.getView(R.id.tv_uploadtime)).setText(Tools.convertTimeToFormat(item.getPosttime() * 1000));
        }
    }
}
