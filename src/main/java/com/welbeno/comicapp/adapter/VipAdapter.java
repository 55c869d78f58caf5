/*
 * Renders VIP plan options using one view type, 27, and highlights at most one row, chosen by
 * adapter position. The host reads and changes the highlight through getSelectedPosition and
 * setSelectedPosition. Taps on the row root reach the host through the adapter's child-click
 * listener. Prices come in hundredths and are shown divided by 100. setSelectedPosition does not
 * redraw anything, so the caller must notify afterwards; clearSelection resets the highlight and
 * refreshes every row itself.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.VipItemEntity;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class VipAdapter extends BaseMultiItemQuickAdapter<VipItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * -1 means no row is selected; convert compares this value against each holder's adapter
     * position.
     */
    private int selectedPosition = -1;  // 记录当前选中的位置

    public VipAdapter(List<VipItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(27, R.layout.item_select_vip);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipItemEntity item) {
        // Registers the root as a child-click target, so taps are delivered to the host's
        // child-click listener. Nothing here changes the selection.
        holder.addOnClickListener(R.id.rl_vip_root);
        switch (holder.getItemViewType()) {
            case 27:
                // Both branches below set the selected state explicitly, so a recycled row never
                // keeps a highlight left over from an earlier item.
                int currentPosition = holder.getAdapterPosition();
                // 设置选中状态
                if (currentPosition == selectedPosition) {
                    ((RelativeLayout) holder.getView(R.id.rl_vip_root)).setSelected(true);  // 选中状态
                } else {
                    ((RelativeLayout) holder.getView(R.id.rl_vip_root)).setSelected(false); // 未选中状态
                }
                ((TextView) holder.getView(R.id.tv_vip_name)).setText(item.getName());
                ((TextView) holder.getView(R.id.tv_price_sign)).setText("¥");

                ((TextView) holder.getView(R.id.tv_vip_price)).setText("" + item.getPrice_true() / 100.0);
                // Dividing by 100.0 gives a double, so a price of 1990 becomes "原价：¥19.9"; note
                // that the trailing zero is not padded.
                SpannableString targetPriceText = strikeThrough("原价：¥" + item.getPrice() / 100.0);
                ((TextView) holder.getView(R.id.tv_ori_price)).setText(targetPriceText);
                // An empty extra tip hides its view entirely; any other value makes the view
                // visible again and sets the text.
                if (Tools.isEmptyString(item.getExo())) {
                    ((TextView) holder.getView(R.id.tv_price_tip)).setVisibility(View.GONE);

                } else {
                    ((TextView) holder.getView(R.id.tv_price_tip)).setVisibility(View.VISIBLE);

                    ((TextView) holder.getView(R.id.tv_price_tip)).setText(item.getExo());
                }
                break;
            default:
                break;
        }
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the caller must call a notify method for the highlight to be redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    private SpannableString strikeThrough(String text) {
        SpannableString spannableString = new SpannableString(text);
        // The strikethrough covers the whole string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span
        // from growing over text inserted at either end.
        spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
