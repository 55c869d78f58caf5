/*
 * Binds a grid of selectable icons, each with an image and a name, and tracks one selected index.
 * convert marks the row root selected when the holder's adapter position equals selectedPosition.
 * -1 means no selection. Callers update the index through the setter or clearSelection.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.widget.cirimage.CircleImageView;

import java.util.List;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<IconEntity, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so every row renders unselected.
     */
    private int selectedPosition = -1;
    private Context context;
    public SelectPhotoAdapter(List<IconEntity> data, Context context) {
        super(data);
        this.context = context;
        // Items must report type 26 to be bound.
        addItemType(26, R.layout.item_select_icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, IconEntity item) {

        holder.addOnClickListener(R.id.rl_item_photo);
        switch (holder.getItemViewType()) {
            case 26:
                // The comparison uses the holder's current adapter position. Moving the selection
                // only shows after the affected rows are rebound.
                if (holder.getAdapterPosition() == selectedPosition){
                    ((RelativeLayout)holder.getView(R.id.rl_item_photo)).setSelected(true);
                }else{
                    ((RelativeLayout)holder.getView(R.id.rl_item_photo)).setSelected(false);
                }
                ImageLoaderUtil.LoadImage(context, item.getUrl(), (CircleImageView) holder.getView(R.id.iv_item_photo));
                ((TextView) holder.getView(R.id.tv_item_appname)).setText(item.getName());
                break;
        }
    }

    // 清除选中状态
    public void clearSelection() {
        selectedPosition = -1;
        // A full refresh is needed so the previously selected row drops its selected state.
        notifyDataSetChanged();
    }

    public  int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * This does not refresh rows; the caller must notify the old and new positions for the
     * highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
