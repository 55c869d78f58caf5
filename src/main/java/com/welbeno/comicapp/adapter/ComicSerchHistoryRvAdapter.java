/*
 * Lists search history strings, one text row each, and reports taps on the text or the row root
 * through the base adapter's child-click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;

import java.util.List;

public class ComicSerchHistoryRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ComicSerchHistoryRvAdapter(List<String> picbean, Context context) {
        super(R.layout.item_fragment_history,picbean);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.addOnClickListener(R.id.tv_item_history);
        baseViewHolder.addOnClickListener(R.id.con_root);

        // A null entry leaves the text as the reused row had it.
        if(item != null) {
            ((TextView) baseViewHolder.getView(R.id.tv_item_history)).setText(item);
        }
    }
}
