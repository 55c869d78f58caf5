/*
 * Fills reading-history rows of view type 25 with the title, the cover and a "read/latest" chapter
 * label. The whole row and the image report taps through the base adapter's child-click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

public class HomeHistoryRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context context;

    public HomeHistoryRvAdapter(List<BookListModel> data , Context context) {

        super(data);
        this.context = context;
        addItemType(25, R.layout.item_history_w);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BookListModel item) {

        switch (helper.getItemViewType()) {
            case 25:
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.iv_image);
                ((TextView)(helper.getView(R.id.tv_title))).setText(item.getTitle());
                // Loaded without a placeholder, unlike the feed adapters that pass one.
                ImageLoaderUtil.LoadImage(context,item.getBigpic(),(ImageView)(helper.getView(R.id.iv_image)));


                // The label is written only when both values exist. For example, last read 3 and
                // latest 12 gives "3话/12话". Otherwise the label keeps whatever the recycled row
                // last showed.
                if(item.getLastReadChapter() != null && item.getLastNumChapter() != null)
                {
                    String str_read = (item.getLastReadChapter().getChapter()+"话");
                    String str = str_read + "/" + (item.getLastNumChapter()+"话");
                    ((TextView)(helper.getView(R.id.tv_index_reader))).setText(str);
                }
                break;
        }
    }
}
