/*
 * Binds the rows shown when a search has no results, each with a title, a rounded cover and a
 * strip of tag labels. The row root and the cover are registered for child clicks. addTagViews
 * rebuilds the tag strip on every bind and, unlike the home adapter's version, shows every
 * space-separated tag with a background.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.RoundedImagView;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.List;

public class SerachNoRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context context;

    public SerachNoRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        // Items must report type 19 for convert to fill them.
        addItemType(19, R.layout.item_search_nocontent);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookListModel item) {
        switch (holder.getItemViewType()) {
            case 19:
                holder.addOnClickListener(R.id.rl_no_content);
                holder.addOnClickListener(R.id.iv_no_image);
                ((TextView) holder.getView(R.id.tv_no_title)).setText(item.getTitle());
                // The tag strip is rebuilt before the cover load starts.
                addTagViews((XCFlowLayout) holder.getView(R.id.xcflayout_no), item.getTag());
                ImageLoaderUtil.LoadImage(context, item.getBigpic(), (RoundedImagView) holder.getView(R.id.iv_no_image));
                break;
        }
    }


    /**
     * Every token of the tag string becomes a label; "a b c" gives three labels.
     */
    private void addTagViews(XCFlowLayout xcFlowLayout, String tags1) {
        // A null tag string yields no tags.
        String[] tags = tags1 == null ? new String[0] : tags1.split(" ");
        // Reused rows would otherwise keep the previous book's tags.
        xcFlowLayout.removeAllViews();
        // The height is converted from 14dp, but the 5-unit margins are raw pixels and do not
        // scale with density. One params object is shared by all tags added here.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14));
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;
        // A null or empty tag string adds nothing. Consecutive spaces produce empty tokens, and
        // each becomes a blank label.
        if (!Tools.isEmptyString(tags1)){

            for (int i = 0; i < tags.length; i++) {
                TextView view = new TextView(context);
                view.setText(tags[i]);
                view.setSingleLine(true);
                view.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14));
                view.setLayoutParams(layoutParams1);
                // The size comes from a pixel dimension, so PX units keep it from being scaled
                // again.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.app_normal_margin));
                view.setTextColor(context.getResources().getColor(R.color.bg_BBBBBB));
                // An empty listener still makes the label clickable, so taps on it are consumed by
                // the label instead of reaching the row.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Each label gets its own background drawable instance from resources.
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_tagbg_small));
                xcFlowLayout.addView(view, layoutParams);
            }
        }
    }

}
