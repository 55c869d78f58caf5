/*
 * Binds message rows of one layout type, showing a cover image, the message content as the title
 * and a formatted creation time. Cover and title taps are registered as child clicks for every row
 * before the type switch.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.MessagesinfoListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class MessagesRvAdapter extends BaseMultiItemQuickAdapter<MessagesinfoListModel, BaseViewHolder> {

    private Context context;

    public MessagesRvAdapter(List<MessagesinfoListModel> data, Context context) {
        super(data);
        this.context = context;
        // Items must report type 15 for convert to fill them.
        addItemType(15, R.layout.item_text_image_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessagesinfoListModel item) {

        holder.addOnClickListener(R.id.iv_cover);
        holder.addOnClickListener(R.id.tv_title);
        switch (holder.getItemViewType()) {
            case 15:
                // The cover height is fixed by the one-height rule before the image load.
                ScreenUtil.setOneHeightPhoto(context, holder.getView(R.id.iv_cover));
                // The content goes into tv_title, and createtime is formatted by
                // getDateFromMillisecond for tv_uploadtime.
                ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) holder.getView(R.id.iv_cover));
                ((TextView) holder.getView(R.id.tv_title)).setText(item.getContent());
                ((TextView) holder.getView(R.id.tv_uploadtime)).setText(Tools.getDateFromMillisecond(item.getCreatetime()));
        }

    }
}
