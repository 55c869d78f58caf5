/*
 * Renders the chapter grid for choosing downloads. statusMap holds a status code per chapter
 * index, and that code decides the cell background, text color, lock icon and download icon. The
 * ascending flag flips the displayed order by mapping each screen position to a reversed data
 * index before both the name and the status are read. Payload-carrying partial refreshes go
 * straight to convert.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.base.BaseRecyclerAdapter;
import com.welbeno.comicapp.adapter.base.BaseRecyclerHolder;
import com.welbeno.comicapp.bean.db.DBChapters;

import java.util.HashMap;
import java.util.List;

public class SelectDownloadAdapter extends BaseRecyclerAdapter<DBChapters> {

    /**
     * Public as well as settable. Writing the field directly skips the refresh that setAscending
     * performs.
     */
    public boolean ascending = true;
    // chapter position -> download/selection status code
    private HashMap<Integer,Integer> statusMap;

    public SelectDownloadAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public boolean isAscending() {
        return ascending;
    }

    /**
     * Returns the adapter's own map, so changes made through it show on the next bind.
     */
    public HashMap<Integer, Integer> getStatusMap() {
       return statusMap;
    }

    /**
     * Unlike setAscending, this does not refresh the list; callers must notify afterwards.
     */
    public void setStatusMap(HashMap<Integer, Integer> statusMap) {
        this.statusMap = statusMap;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position, List<Object> payloads) {
        // With no payload the base class's full bind runs. With a payload, convert is called
        // directly with the item at the raw position.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            convert(holder,data.get(position), position);
        }
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DBChapters item, int position) {
        if (!ascending) {
            // Example: with 10 chapters, screen position 0 becomes index 9. The passed item is
            // ignored, and both the name and statusMap use this reversed index.
            position = data.size() - position - 1;
        }
        holder.setTextOrGone(R.id.tv_position, data.get(position).getName());
        if (statusMap !=null){
            // Unboxing needs an entry for every data index; a missing key throws
            // NullPointerException.
            int status = statusMap.get(position);
            // Codes 2 and 3 use the selected background and colorBg text. Codes 4 and 5 use the
            // downloaded background with a finished or downloading icon. Codes 1 and 3 show the
            // lock. Codes 0 and default use the plain look.
            switch (status) {
                case 0:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_select_download);
                    // The text style is applied only on API 23 and above; older versions get the
                    // same text color set directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.setTextAppearance2(R.id.tv_position, R.style.colorTextBlack);
                    } else {
                        holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
                    }
                    holder.setVisibility2(R.id.iv_download_status, View.GONE);
                    holder.setVisibility2(R.id.iv_lock, View.GONE);
                    break;
                case 1:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_select_download);
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.setTextAppearance2(R.id.tv_position, R.style.colorTextBlack);
                    } else {
                        holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
                    }
                    holder.setVisibility2(R.id.iv_download_status, View.GONE);
                    holder.setVisibility2(R.id.iv_lock, View.VISIBLE);
                    break;
                case 4:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_downloaded_download);
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.setTextAppearance2(R.id.tv_position, R.style.colorTextBlack);
                    } else {
                        holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
                    }
                    holder.setVisibility2(R.id.iv_download_status, View.VISIBLE);
                    holder.setVisibility2(R.id.iv_lock, View.GONE);
                    holder.setImageResource(R.id.iv_download_status, R.mipmap.icon_download_finished);
                    break;
                case 2:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_selected_download);
                    // The selected states set only a color, with no version branch.
                    holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorBg));
                    holder.setVisibility2(R.id.iv_download_status, View.GONE);
                    holder.setVisibility2(R.id.iv_lock, View.GONE);
                    break;
                case 3:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_selected_download);
                    holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorBg));
                    holder.setVisibility2(R.id.iv_download_status, View.GONE);
                    holder.setVisibility2(R.id.iv_lock, View.VISIBLE);
                    break;
                case 5:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_downloaded_download);
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.setTextAppearance2(R.id.tv_position, R.style.colorTextBlack);
                    } else {
                        holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
                    }
                    holder.setVisibility2(R.id.iv_download_status, View.VISIBLE);
                    // Code 5 leaves iv_lock untouched, so it keeps whatever visibility this holder
                    // had from its last bind.
                    holder.setImageResource(R.id.iv_download_status, R.mipmap.icon_download_downloading);
                    break;
                // Unknown codes get the plain look, and iv_lock is left as it was.
                default:
                    holder.setBackgroundRes(R.id.fl_position_wrapper, R.drawable.btn_select_download);
                    if (Build.VERSION.SDK_INT >= 23) {
                        holder.setTextAppearance2(R.id.tv_position, R.style.colorTextBlack);
                    } else {
                        holder.setTextColor2(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
                    }
                    holder.setVisibility2(R.id.iv_download_status, View.GONE);
                    break;
            }
        }
    }
}
