/*
 * Renders category filter options and highlights each option whose value equals the value selected
 * for its type. setSelectedValues replaces the whole selection map, keyed by item type, and
 * redraws every row. For a highlighted item, convert shows the title background and uses the white
 * text style; otherwise it hides the background and uses black. From API 23 up the color comes
 * from a text-appearance style; below that it comes from a color resource.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.base.BaseRecyclerAdapter;
import com.welbeno.comicapp.adapter.base.BaseRecyclerHolder;
import com.welbeno.comicapp.bean.comic.CategroyChannelModel;

import java.util.HashMap;
import java.util.Map;

public class CategoryAdapter extends BaseRecyclerAdapter<CategroyChannelModel> {

    /**
     * Maps an item's type to the value selected for that type. It starts empty, so at first no
     * item is highlighted.
     */
    private Map<String, Integer> selectedValues = new HashMap<>();

    public CategoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * The given map is stored as it is and every row is redrawn. Passing null makes every item
     * render unselected.
     */
    public void setSelectedValues(Map<String, Integer> values) {
        selectedValues = values;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CategroyChannelModel item, int position) {
        if (selectedValues != null && selectedValues.size() > 0) {
            //根据form和value判读是不是在选中的集合当中,若在，则把这个view给设置为选中的状态
            if (item.getValue()==selectedValues.get(item.getType())){
                holder.setVisibility2(R.id.iv_title_bg, View.VISIBLE);
                // TextView.setTextAppearance(int) exists only from API 23, so older devices set
                // the color directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.setTextAppearance2(R.id.tv_title, R.style.colorTextWhite);
                } else {
                    holder.setTextColor2(R.id.tv_title, ContextCompat.getColor(context, R.color.white));
                }
            }else {
                holder.setVisibility2(R.id.iv_title_bg, View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.setTextAppearance2(R.id.tv_title, R.style.colorTextBlack);
                } else {
                    holder.setTextColor2(R.id.tv_title, ContextCompat.getColor(context, R.color.colorTextBlack));
                }
            }
        } else {
            // With no selection at all, every row is explicitly reset to the unselected look,
            // because a recycled row may still show the highlight.
            holder.setVisibility2(R.id.iv_title_bg, View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.setTextAppearance2(R.id.tv_title, R.style.colorTextBlack);
            } else {
                holder.setTextColor2(R.id.tv_title, ContextCompat.getColor(context, R.color.colorTextBlack));
            }
        }
        holder.setTextOrGone(R.id.tv_title,item.getTitle());
    }
}
